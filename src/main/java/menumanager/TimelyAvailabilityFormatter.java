/*
 * Builds the availability line for a schedule list. Empty input gives an empty string, exactly
 * seven entries give the everyday text, and any other size lists the entries' day names.
 * getInstance hands out one shared instance.
 */
package menumanager;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;

import model.SkuListener;

import java.util.ArrayList;
import java.util.List;


public class TimelyAvailabilityFormatter implements ScheduleFormatter {

    private static TimelyAvailabilityFormatter INSTANCE;

    /**
     * Creates the instance on the first call. Later calls return that same object no matter which
     * context they pass.
     */
    public static TimelyAvailabilityFormatter getInstance(Context context) {
        if (INSTANCE == null) {
            INSTANCE = new TimelyAvailabilityFormatter(context);
        }

        return INSTANCE;
    }

    public TimelyAvailabilityFormatter(Context context) {
    }

    private static void addDayName(List<String> names, SkuListener day) {
        names.add(day.getDayName());
    }

    @SuppressLint("StringFormatInvalid")
    @Override
    public String format(List<SkuListener> skuListenerList) {
        String availableString = "";

        if (!skuListenerList.isEmpty()) {
            // The everyday case is chosen by list size alone; the day names are not checked.
            if (skuListenerList.size() == 7) {
                availableString = String.format("%s", "timely available - everyday");
            } else {
                List<String> names = new ArrayList<>();
                skuListenerList.stream().forEach(skuListener -> addDayName(names, (SkuListener) skuListener));
                // For example, entries named "Mon" and "Fri" give "timely available - Mon, Fri",
                // and a single "Mon" entry gives "timely available - Mon".
                final String daysStr = names.size() == 1
                        ? (String) names.stream().findFirst().get() : TextUtils.join(", ", names);
                availableString = String.format("%s - %s", "timely available", daysStr);
            }
        }

        return availableString;
    }
}
