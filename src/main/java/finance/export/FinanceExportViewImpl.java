/*
 * Implements the finance export view helpers on Android widgets. Every toast is built by
 * createToast, which inflates the custom toast layout, sets the message, pins it full-width at the
 * top (pushed below the action bar height for dialogs) and defaults to a long duration. showToast
 * may then shorten it and always paints the warning background, while showToastNow shows it
 * exactly as built. The export-type list belongs to each instance and stays empty until
 * loadExportTypes fills it.
 */
package finance.export;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.melrara.merchant.live.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import app.reason.RejectReason;

public class FinanceExportViewImpl implements FinanceExportView {


    private final Context mContext;
    /**
     * getExportTypes returns this same list instance, so callers see entries that loadExportTypes
     * adds later.
     */
    private List<RejectReason> myFinanceExportSingleChoiceList = new ArrayList<>();

    public FinanceExportViewImpl(Context context) {
        mContext = context;
    }

    @Override
    public void refreshCheckBox(final CheckBox checkBox, boolean on_off) {
        checkBox.invalidate();
        checkBox.setChecked(on_off);
    }

    @Override
    public void showToast(Context context, Boolean isDialog, String msg, boolean shortLength) {
        Toast toast = createToast(context, isDialog, msg);

        // Without this branch the toast keeps the long duration set in createToast; showErrorToast
        // passes false and showShortToast passes true.
        if (shortLength) {
            toast.setDuration(Toast.LENGTH_SHORT);
        }
        // The background is applied on both duration paths, so showShortToast and showErrorToast
        // both show it.
        applyToastBackground(context, toast);

        toast.show();
    }

    @Override
    public void setRefreshing(SwipeRefreshLayout layout, boolean state) {
        layout.setRefreshing(state);
    }

    @Override
    public String formatDate(int year, int month, int days) {
        SimpleDateFormat f = createDateFormat();
        // Calendar.set takes a zero-based month and the lenient calendar rolls overflow forward,
        // so month 0 with day 32 prints as day 1 of month 1; the current time of day is kept but
        // not formatted.
        Calendar c = createCalendar(year, month, days);

        return f.format(c.getTime());
    }

    @Override
    public void showShortToast(Context context, Boolean isDialog, String msg) {
        showToast(context, isDialog, msg, true);
    }

    @Override
    public List<RejectReason> getExportTypes() {
        return myFinanceExportSingleChoiceList;
    }

    @Override
    public void loadExportTypes() {
        // The guard stops repeated calls from adding the two entries twice; on the first fill, ids
        // 0 and 1 match the list positions.
        if (myFinanceExportSingleChoiceList.isEmpty()) {
            myFinanceExportSingleChoiceList.add(new RejectReason(0, mContext.getResources().getString(R.string.my_finance_export_type_pdf)));
            myFinanceExportSingleChoiceList.add(new RejectReason(1, mContext.getResources().getString(R.string.my_finance_export_type_csv)));
        }
    }

    @Override
    public void showToastNow(Context context, Boolean isDialog, String msg) {
        Toast toast = createToast(context, isDialog, msg);
        toast.show();
    }

    @Override
    public void showErrorToast(Context context, Boolean isDialog, String msg) {
        showToast(context, isDialog, msg, false);
    }

    public final SimpleDateFormat createDateFormat() {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
    }

    public final Calendar createCalendar(int year, int month, int days) {
        Calendar c = Calendar.getInstance();
        c.set(year, month, days);

        return c;
    }

    public final Toast createToast(Context context, Boolean isDialog, String msg) {
        // The context is cast to Activity to look up the container, so it must be an Activity, and
        // the inflated layout must contain textViewCustomToastMessage.
        View toastLayout = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(
                R.layout.custom_toast,
                (ViewGroup) ((Activity) context).findViewById(R.id.custom_toast_container)
        );

        TextView text = toastLayout.findViewById(R.id.textViewCustomToastMessage);
        text.setText(msg);

        Toast toast = new Toast(context);
        // isDialog is unboxed here, so it must not be null; dialogs get a vertical offset equal to
        // the theme's action bar height.
        if (isDialog) {
            toast.setGravity(Gravity.TOP | Gravity.FILL_HORIZONTAL, 0, getActionBarSize(context));
        } else {
            toast.setGravity(Gravity.TOP | Gravity.FILL_HORIZONTAL, 0, 0);
        }
        toast.setDuration(Toast.LENGTH_LONG);
        toast.setView(toastLayout);
        return toast;
    }

    public final int getActionBarSize(Context context) {
        int[] attrs = {androidx.appcompat.R.attr.actionBarSize};
        TypedArray ta = context.obtainStyledAttributes(attrs);
        // Falls back to -1 when the theme defines no actionBarSize; recycle releases the
        // TypedArray after the single read.
        int actionBarSize = ta.getDimensionPixelSize(0, -1);
        ta.recycle();

        return actionBarSize;
    }

    public final void applyToastBackground(Context context, Toast toast) {
        View toastView = toast.getView();
        // Expects the toast view to contain custom_toast_container; the color is resolved from
        // colorWarningRed against the given context.
        ConstraintLayout toastMessage = toastView.findViewById(R.id.custom_toast_container);
        toastMessage.setBackgroundColor(androidx.core.content.ContextCompat.getColor(context, R.color.colorWarningRed));
        toast.setView(toastView);
    }
}
