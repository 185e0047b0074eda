/*
 * Declares the builders for the app's dialogs, so screens get each dialog through this one
 * interface. Where a method takes reactions, they arrive as DialogInterface.OnClickListener
 * arguments, except createTemperatureDialog, which takes AdapterCallbacks, and
 * createDatePickerDialog, which takes an OnDateSetListener. Twenty-five of the twenty-nine methods
 * return a MaterialAlertDialogBuilder, which leaves the caller to create or show the dialog.
 * createUnderstoodDialog and createFinanceTransferDialog return a finished AlertDialog,
 * createExportDialog returns an AppCompat AlertDialog.Builder and createDatePickerDialog returns a
 * DatePickerDialog.
 */
package app.dialog;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.DialogInterface;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentActivity;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import java.util.List;

import app.adapter.AdapterCallbacks;
import app.di.factory.SplashViewModel;
import model.TitledItem;
import app.reason.RejectReason;
import telbelix.TelbeLixController;

/**
 * Builds the app's dialogs; implemented by DialogFactoryImpl.
 */
public interface DialogUtil {
    MaterialAlertDialogBuilder createTechnicalIssueDialog(Context context, String msg);
    MaterialAlertDialogBuilder createMessageDialog(Context context, String title, String msg);
    MaterialAlertDialogBuilder createNetworkIssueDialog(Context context);
    MaterialAlertDialogBuilder createVisibilityDialog(Context context, String msg);
    MaterialAlertDialogBuilder createPriceAmendmentDialog(Context context);
    /**
     * Needs both a FragmentActivity and an AppCompatActivity. Since AppCompatActivity extends
     * FragmentActivity, one AppCompatActivity can be passed for both.
     */
    MaterialAlertDialogBuilder createTechnicalIssueRetryDialog(FragmentActivity context, AppCompatActivity activity, String msg);
    MaterialAlertDialogBuilder createOkDialog(FragmentActivity context, String title, String message);
    MaterialAlertDialogBuilder createConnectionTimeoutDialog(Context context);
    /**
     * Argument order here is message, then title, unlike createMessageDialog and createOkDialog,
     * which take the title first. Both are String, so swapping them still compiles and only shows
     * up on screen.
     */
    MaterialAlertDialogBuilder createRetryExitDialog(FragmentActivity context, String msg, String title, AppCompatActivity activity);
    MaterialAlertDialogBuilder createPrintPermissionDialog(Context context);
    MaterialAlertDialogBuilder createRejectReasonDialog(FragmentActivity context, List<RejectReason> rejectReasonList);
    MaterialAlertDialogBuilder createTitleDialog(FragmentActivity context, String title);
    MaterialAlertDialogBuilder createPrintReceiptDialog(FragmentActivity context, int selItem, DialogInterface.OnClickListener invoiceListener, DialogInterface.OnClickListener printClickListener);
    MaterialAlertDialogBuilder createSettingsDialog(FragmentActivity context, String title, String message, DialogInterface.OnClickListener settingsListener);
    MaterialAlertDialogBuilder createExitDialog(FragmentActivity context, AppCompatActivity activity, String msg, String title, TelbeLixController telbeLix, SplashViewModel viewModel);
    /**
     * Has exactly the same parameter list as createExitDialog, including the controller and
     * SplashViewModel, so calling the wrong one of the two still compiles.
     */
    MaterialAlertDialogBuilder createContextDialog(FragmentActivity context, AppCompatActivity activity, String msg, String title, TelbeLixController telbeLix, SplashViewModel viewModel);
    MaterialAlertDialogBuilder createRingtoneDialog(Context context, String[] items, int selectedIndex, DialogInterface.OnClickListener ringtoneListener, DialogInterface.OnClickListener ringtoneSaveListener);
    MaterialAlertDialogBuilder createDialog(Context context, boolean onBackClickable, String title, String message);
    MaterialAlertDialogBuilder createAvailabilityDialog(FragmentActivity context, String message, int status, DialogInterface.OnClickListener onOptionClickListener);
    androidx.appcompat.app.AlertDialog createUnderstoodDialog(Activity context, DialogInterface.OnClickListener understoodClickListener);
    MaterialAlertDialogBuilder createPrepTimeExtenderDialog(Activity context, String title, String msg, TitledItem[] options, int selOpPos, String opName, DialogInterface.OnClickListener listener);
    MaterialAlertDialogBuilder createIncreasePrepTimeDialog(FragmentActivity context, String[] items, int selOpPos, String msg, DialogInterface.OnClickListener listener);
    MaterialAlertDialogBuilder createPrepTimeDialog(Activity context, String title, String msg, String[] items, int selOpPos, String opName, DialogInterface.OnClickListener listener);
    MaterialAlertDialogBuilder createBillConfirmDialog(FragmentActivity context, String price, String currency, DialogInterface.OnClickListener listener);
    androidx.appcompat.app.AlertDialog createFinanceTransferDialog(Activity context, DialogInterface.OnClickListener confirmClickListener);
    MaterialAlertDialogBuilder createDebugToastLevelDialog(FragmentActivity context, DialogInterface.OnClickListener applyListener);
    /**
     * The result is the AppCompat builder, not the Material one, so Material-specific builder
     * methods can't be chained on it.
     */
    androidx.appcompat.app.AlertDialog.Builder createExportDialog(Activity context, DialogInterface.OnClickListener adapterListener, DialogInterface.OnClickListener positiveListener, List<RejectReason> rejectReasonList);
    MaterialAlertDialogBuilder createTemperatureDialog(FragmentActivity context, List<String> items, AdapterCallbacks listener);
    DatePickerDialog createDatePickerDialog(Activity context, int year, int month, int day, DatePickerDialog.OnDateSetListener listener);
}
