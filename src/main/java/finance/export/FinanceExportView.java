/*
 * Declares UI helpers for finance export: toast variants that differ in duration and background,
 * checkbox and swipe-refresh setters, date formatting, and an export-type list that the
 * implementation leaves empty until loadExportTypes fills it.
 */
package finance.export;

import android.content.Context;
import android.widget.CheckBox;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import java.util.List;

import app.reason.RejectReason;

public interface FinanceExportView {

    void refreshCheckBox(CheckBox checkBox, boolean after);

    void showToast(Context context, Boolean isDialog, String msg, boolean shortLength);

    void setRefreshing(SwipeRefreshLayout layout, boolean state);


    /**
     * The implementation treats month as zero-based, as java.util.Calendar does, and returns text
     * in yyyy-MM-dd form.
     */
    String formatDate(int year, int month, int day);

    void showShortToast(Context context, Boolean isDialog, String msg);

    List<RejectReason> getExportTypes();

    void loadExportTypes();

    void showToastNow(Context context, Boolean isDialog, String msg);

    /**
     * Toast on the red warning background.
     */
    void showErrorToast(Context context, Boolean isDialog, String msg);
}
