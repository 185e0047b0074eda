// Stand-in for the range date picker com.savvi.rangedatepicker, which no registry serves: it hands on to
// Square's served calendar view (com.squareup:android-times-square), which does the same range selection.
package com.savvi.rangedatepicker;

import android.content.Context;
import android.util.AttributeSet;

import java.text.DateFormat;
import java.util.Date;

public class CalendarPickerView extends com.squareup.timessquare.CalendarPickerView {

    public CalendarPickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The month title format: the served view titles months as "MMMM yyyy" in the default locale already. */
    public FluentInitializer init(Date minDate, Date maxDate, DateFormat monthNameFormat) {
        return init(minDate, maxDate);
    }
}
