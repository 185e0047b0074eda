/*
 * Builds the app's Material alert dialogs: fixed-text notices, retry and exit prompts,
 * single-choice pickers, and custom-view dialogs for preparation time, bill confirmation and
 * temperatures. Most methods go through createDialog and createBaseDialog, which fix
 * cancelability, title and message, and then add buttons. Most return a builder that has not been
 * shown, so the caller decides when to create or show it. Several pickers hold the current choice
 * in a one-element array or in the ListView's checked position, and their positive buttons pass
 * that choice to the caller's listener in the which slot instead of a button id. The only state
 * kept between calls is the context given at construction.
 */
package app.dialog;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import com.bumptech.glide.load.engine.GlideException;
import com.melrara.merchant.MerchantApplication;
import com.melrara.merchant.di.modules.service.PendingOrderService;
import com.melrara.merchant.live.R;

import app.adapter.AdapterCallbacks;
import app.adapter.BaseRecyclerAdapter;
import app.di.factory.SplashViewModel;
import app.image.ImageLoader;
import menumanager.MenuItemAdapter;
import model.TitledItem;
import model.CustomItemModel;
import app.reason.RejectReason;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import report.ExportOptionAdapter;
import temperature.TemperatureAdapter;
import temperature.TemperatureViewHolder;
import telbelix.TelbeLixController;
import com.bumptech.glide.load.DataSource;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import org.threeten.bp.Instant;

public class DialogFactoryImpl implements DialogUtil {
    /**
     * Context captured at construction. It is read only for the reject-reason title string and the
     * export adapter; every builder itself is created from the context passed to its method.
     */
    private Context mContext;

    public DialogFactoryImpl(Context mContext) {
        this.mContext = mContext;
    }

    @Override
    public MaterialAlertDialogBuilder createTechnicalIssueDialog(Context context, String msg) {
        // The dialog cannot be cancelled with the back key and gets no buttons here, so unless a
        // button is added to the returned builder, nothing on screen can close it.
        return createDialog(context, false, "Technical issue",
                msg);
    }

    @Override
    public MaterialAlertDialogBuilder createMessageDialog(Context context, String title, String msg) {
        // Cancelable, and the single button only dismisses the dialog.
        return createDialog(context, true, title, msg)
                .setPositiveButton("OK, GOT IT",
                        (dialog, which) -> dialog.dismiss());

    }

    @Override
    public MaterialAlertDialogBuilder createNetworkIssueDialog(Context context) {
        // Same button-less, non-cancelable shape as createTechnicalIssueDialog, with fixed title
        // and text.
        return createDialog(context, false, "Network Connection Issue", "Server connection failed. Please check your internet connection and try again.");
    }

    @Override
    public MaterialAlertDialogBuilder createVisibilityDialog(Context context, String msg) {
        // Cancelable, with one UNDERSTOOD button that only dismisses; the explanation text comes
        // from the caller.
        return createDialog(context, true, "Your visibility has been reduced",
                msg).setPositiveButton("UNDERSTOOD",
                (dialog, which) -> dialog.dismiss());
    }

    @Override
    public MaterialAlertDialogBuilder createPriceAmendmentDialog(Context context) {
        return createDialog(context, true, "Outlet Price Amendment",
                "The price has been amended by the outlet upon item availability.")
                .setPositiveButton("OK, GOT IT", (dialogInterface, i) -> dialogInterface.dismiss());
    }

    /**
     * Retry dismisses and hands the activity to MerchantApplication.restartApp. EXIT ends the
     * whole process at once with status 1, without dismissing first and without the subscription
     * cleanup that logoutAndExit performs.
     */
    public MaterialAlertDialogBuilder createTechnicalIssueRetryDialog(FragmentActivity context, AppCompatActivity activity, String msg) {
        return createDialog(context, false, "Technical Issue",
                msg).setPositiveButton(R.string.dialog_retry,
                (dialog, which) -> {
                    dialog.dismiss();
                    MerchantApplication.restartApp(activity);

                }
        ).setNegativeButton("EXIT", (dialog, which) -> System.exit(1));
    }

    @Override
    public MaterialAlertDialogBuilder createOkDialog(FragmentActivity context, String title, String message) {
        // A null or empty message is replaced with "N/A", so the dialog never shows an empty body.
        if (message == null || message.isEmpty())
            message = "N/A";
        return createDialog(context, true, title, message)
                .setPositiveButton("OK",
                        (dialog, which) -> dialog.dismiss());
    }

    @Override
    public MaterialAlertDialogBuilder createConnectionTimeoutDialog(Context context) {
        return createDialog(context, false, "Connection Timeout",
                "Your internet connection is unstable. Please check your internet connection and try again.");
    }

    /**
     * Here msg fills the title slot and title fills the message slot of createDialog. EXIT
     * dismisses and finishes only the given activity, so the process keeps running, unlike the
     * System.exit path in createTechnicalIssueRetryDialog.
     */
    public MaterialAlertDialogBuilder createRetryExitDialog(FragmentActivity context, String msg, String title, AppCompatActivity activity) {
        return createDialog(context, false, msg,
                title).setPositiveButton(R.string.dialog_retry,
                (dialog, which) -> {
                    dialog.dismiss();
                    MerchantApplication.restartApp(activity);

                }
        ).setNegativeButton("EXIT", (dialog, which) -> {
            dialog.dismiss();
            activity.finish();
        });

    }

    @Override
    public MaterialAlertDialogBuilder createPrintPermissionDialog(Context context) {
        return createDialog(context, false, "Permission Denied",
                "Shopdesk needs permission to access and control bluetooth peripheral devices, since you have denied the required permissions the printing feature will be unavailable.");
    }

    @Override
    public MaterialAlertDialogBuilder createRejectReasonDialog(FragmentActivity context, List<RejectReason> rejectReasonList) {
        // Only a title and non-cancelability are set. The title string is resolved through the
        // factory's stored context, not the context argument.
        MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(context);
        builder.setTitle(mContext.getString(R.string.dialog_title_reject_reason));
        builder.setCancelable(false);
        return builder;

    }

    @Override
    public MaterialAlertDialogBuilder createTitleDialog(FragmentActivity context, String title) {
        // Bare non-cancelable builder with only a title, for callers that attach their own items
        // and buttons.
        MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(context);
        builder.setTitle(title);
        builder.setCancelable(false);
        return builder;

    }

    @Override
    public MaterialAlertDialogBuilder createPrintReceiptDialog(FragmentActivity context, int selItem, DialogInterface.OnClickListener invoiceListener, DialogInterface.OnClickListener printClickListener) {
        MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(context);
        builder.setTitle(R.string.dialog_print_receipt);
        builder.setCancelable(false);
        // selItem is the pre-checked row of R.array.print_options. invoiceListener fires on each
        // row tap with the row index, while the print button's listener gets the button id.
        builder.setSingleChoiceItems(R.array.print_options, selItem, invoiceListener);
        builder.setPositiveButton(R.string.print, printClickListener);
        return builder;

    }

    @Override
    public MaterialAlertDialogBuilder createSettingsDialog(FragmentActivity context, String title, String message, DialogInterface.OnClickListener settingsListener) {
        // Settings runs the caller's listener; EXIT here only dismisses the dialog and does not
        // leave the app.
        return createDialog(context, false, title,
                message).setPositiveButton("Settings",
                settingsListener
        ).setNegativeButton("EXIT", (dialog, which) -> dialog.dismiss());

    }

    public MaterialAlertDialogBuilder createExitDialog(FragmentActivity context, AppCompatActivity activity, String msg, String title, TelbeLixController telbeLix, SplashViewModel viewModel) {
        // As in createRetryExitDialog, msg becomes the title and title the message. The only
        // button is EXIT, which routes through logoutAndExit.
        return createDialog(context, false, msg,
                title).setNegativeButton("EXIT", (dialog, which) -> logoutAndExit(dialog));
    }

    public MaterialAlertDialogBuilder createContextDialog(FragmentActivity context, AppCompatActivity activity, String msg, String title, TelbeLixController telbeLix, SplashViewModel viewModel) {
        // Same non-cancelable dialog with msg as the title, but with no buttons; any actions must
        // be added to the returned builder.
        return createDialog(context, false, msg,
                title);

    }

    @Override
    public MaterialAlertDialogBuilder createRingtoneDialog(Context context, String[] items, int selectedIndex,
                                    DialogInterface.OnClickListener ringtoneListener,
                                    DialogInterface.OnClickListener ringtoneSaveListener) {
        // The message is null because an AlertDialog shows its message instead of a choice list
        // when both are set. ringtoneListener sees each row tap, while Save forwards its own
        // click, so ringtoneSaveListener receives the button id rather than the row. Cancel uses
        // cancel(), so any cancel listener runs as well.
        return createDialog(context, false, "Ring Tones", null).setSingleChoiceItems(items, selectedIndex, ringtoneListener).setPositiveButton("Save",
                (dialog, which) -> ringtoneSaveListener.onClick(dialog, which)).setNegativeButton("Cancel",
                (dialog, which) -> dialog.cancel());
    }


    /**
     * Stops PendingOrderService's subscriptions before dismissing. The new Handler binds to the
     * calling thread's Looper, which for a button click is the main thread, so exitApp later runs
     * there.
     */
    private void logoutAndExit(DialogInterface dialog) {
        PendingOrderService.disposeAllSubscriptions();
        dialog.dismiss();
        // Exit the process shortly after the dialog has been dismissed
        new Handler().postDelayed(this::exitApp, 750L);
    }

    private void exitApp() {
        // Terminates the process with status 0, so the normal activity teardown callbacks do not
        // run.
        System.exit(0);
    }

    /**
     * Shared base for most dialogs here. When onBackClickable is false, the back key cannot cancel
     * the dialog. A null title or message leaves that part off. The method is final, so
     * implementations cannot change this shape.
     */
    @Override
    public final MaterialAlertDialogBuilder createDialog(Context context, boolean onBackClickable, String title, String message) {
        return createBaseDialog(context, onBackClickable)
                .setTitle(title)
                .setMessage(message);
    }

    /**
     * Builder that sets only cancelability, used where the caller sets the title or a custom view
     * itself.
     */
    public final MaterialAlertDialogBuilder createBaseDialog(final Context context, boolean onBackClickable) {
        return new MaterialAlertDialogBuilder(context)
                .setCancelable(onBackClickable);
    }


    @Override
    public MaterialAlertDialogBuilder createAvailabilityDialog(FragmentActivity context, String message, int status, DialogInterface.OnClickListener onOptionClickListener) {
        // The message text goes into the title and the message stays null, so the single-choice
        // list below is visible.
        MaterialAlertDialogBuilder builder = createDialog(context, false, message, null);
        List<CustomItemModel> items = new ArrayList<>();
        // The first constructor argument is the status code each row stands for. Position and
        // status differ: Unavailable is status 0 but sits at position 2.
        items.add(new CustomItemModel(1, "Available", R.color.colorMerchantSpecialGreen));
        items.add(new CustomItemModel(2, "Sold Out for Today", R.color.colorMerchantSecondary400));
        items.add(new CustomItemModel(0, "Unavailable", R.color.colorMerchantSpecialRed));

        // One-element array so the lambdas below can both update and read the current position,
        // since captured locals must be effectively final.
        final int[] which = new int[1];

        // Map the status value to its position in the option list
        if (status == 1) {
            which[0] = 0;
        } else if (status == 2) {
            which[0] = 1;
        } else {
            // Any other status, including 0 or an unknown value, falls to Unavailable at position
            // 2.
            which[0] = 2;
        }

        // Marks the starting row as selected in the model too, matching the checkedItem passed to
        // setSingleChoiceItems.
        items.get(which[0]).setSelected(true);

        final MenuItemAdapter adapter = new MenuItemAdapter(context, R.layout.list_item_single_choice_left, items);

        // Taps only move the selection, and nothing is reported until Apply. Example: status 2
        // opens with position 1 checked; tapping the first row sets which[0] to 0.
        builder.setSingleChoiceItems(adapter, which[0],
                (dialog, _which) -> onSingleChoiceChanged(which, items, adapter, dialog, _which));
        // Apply does not report the choice directly; it opens a confirmation dialog through
        // applyStatusChange.
        builder.setPositiveButton("Apply",
                (dialog, _which) ->
                        applyStatusChange(which, context, onOptionClickListener, dialog, _which));
        builder.setNegativeButton("Cancel",
                (dialog, _which) ->
                        onCancelDialog(dialog, _which));
        return builder;
    }

    private static void onCancelDialog(DialogInterface dialog, int _which) {
        dialog.dismiss();
    }

    /**
     * Closes the picker and then shows its own confirmation dialog. The caller's listener is
     * therefore called only after a second confirm, and it receives the confirmation dialog rather
     * than the picker.
     */
    private void applyStatusChange(int[] which, FragmentActivity context, DialogInterface.OnClickListener onOptionClickListener, DialogInterface dialog, int _which) {
        // Map the selected list position back to its status value
        int newStatus;
        if (which[0] == 0) {
            newStatus = 1;
        } else if (which[0] == 1) {
            newStatus = 2;
        } else {
            // Position 2 maps back to status 0. For example, position 1 yields status 2, and
            // position 0 yields status 1.
            newStatus = 0;
        }
        // The picker is dismissed before the confirmation is shown, so Cancel on the confirmation
        // does not reopen the picker.
        dialog.dismiss();
        createDialog(context, false, "Confirm Change",
                "Please note that this status change may of effect already linked items.")
                .setPositiveButton("Confirm Change", (_dialog, confirmWhich) -> onConfirmListenerClicked(onOptionClickListener, newStatus, _dialog, confirmWhich))
                .setNegativeButton("Cancel", (_dialog, cancelWhich) -> onCancelStatusChange(_dialog, cancelWhich))
                .show();
    }

    private static void onCancelStatusChange(DialogInterface _dialog, int cancelWhich) {
        _dialog.dismiss();
    }

    /**
     * newStatus travels in the which slot, so the listener must read it as a status code (0, 1 or
     * 2), not as a button constant such as BUTTON_POSITIVE.
     */
    private static void onConfirmListenerClicked(DialogInterface.OnClickListener onOptionClickListener, int newStatus, DialogInterface _dialog, int confirmWhich) {
        onOptionClickListener.onClick(_dialog, newStatus);
        _dialog.dismiss();
    }

    /**
     * Keeps each item's selected flag in step with the tapped position before asking the adapter
     * to redraw. For example, tapping position 2 leaves the flags false, false, true.
     */
    private static void onSingleChoiceChanged(int[] which, List<CustomItemModel> items, MenuItemAdapter adapter, DialogInterface dialog, int _which) {
        which[0] = _which;
        for (int count = 0; count < items.size(); count++) {
            items.get(count).setSelected(_which == count);
        }
        adapter.notifyDataSetChanged();
    }


    /**
     * Returns an already created AlertDialog rather than a builder. The title resource is shared
     * with createFinanceTransferDialog.
     */
    @Override
    public androidx.appcompat.app.AlertDialog createUnderstoodDialog(Activity context, DialogInterface.OnClickListener understoodClickListener) {
        MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(context);
        builder.setTitle(R.string.dialog_confirm_finance_transfer_title);
        builder.setMessage("");
        builder.setCancelable(false);
        builder.setPositiveButton(R.string.dialog_understood, understoodClickListener);
        return builder.create();
    }


    @Override
    public synchronized MaterialAlertDialogBuilder createPrepTimeExtenderDialog(Activity context, String title, String msg,
                                                         TitledItem[] options, int selOpPos, String opName,
                                                         DialogInterface.OnClickListener listener) {

        LayoutInflater inflater = context.getLayoutInflater();
        // The view is inflated with a null parent, so layout params on its root are not applied;
        // the dialog supplies the container through setView.
        View dialogView = inflater.inflate(R.layout.dialog_custom_preptime_extender, null);

        TextView message = dialogView.findViewById(R.id.PTExDialog_message);
        message.setText(msg);

        ListView opList = dialogView.findViewById(R.id.PTExDialog_opList);
        // Each row shows an icon, title and description from a TitledItem. Icons load
        // asynchronously and are kept in drawableMap, keyed by item code.
        ArrayAdapter<TitledItem> adapter = new ArrayAdapter<TitledItem>(context,
                R.layout.list_item_single_choice_custom_view_1, Arrays.asList(options)) {

            // Cache of loaded icons by item code. A row whose icon has not arrived yet gets a null
            // background.
            public final HashMap<String, Drawable> drawableMap = new HashMap<>();
            public final TitledItem[] items = options;

            // Reads the position stored in the radio button's tag, checks that row in the
            // ListView, and rebinds so each row's radio button reflects the one checked position.
            private void checkItem(ListView listView, View view) {
                int item = (Integer) view.getTag();
                listView.setItemChecked(item, true);
                notifyDataSetChanged();
            }

            @Override
            public View getView(int position, View _convertView, ViewGroup parent) {
                // A load starts only when a new row view is inflated; a recycled view skips this
                // block and relies on whatever drawableMap already holds.
                if (_convertView == null) {
                    _convertView = inflater.inflate(R.layout.list_item_single_choice_custom_view_1,
                            parent, false);
                    ImageLoader.getInstance().loadImage(context, items[position].getCode(),
                            (ImageView)_convertView.findViewById(R.id.item_img),
                            R.drawable.ic_broken_image_grey,
                            new RequestListener<Drawable>() {
                        @Override
                        public boolean onResourceReady(Drawable resource, Object model,
                                         Target<Drawable> target,
                                         DataSource dataSource, boolean isFirstResource) {
                            // Returning true marks the resource as handled under Glide's listener
                            // contract, so the icon reaches the row through drawableMap and the
                            // rebind that notifyDataSetChanged triggers.
                            drawableMap.put(items[position].getCode(), resource);
                            notifyDataSetChanged();
                            return true;
                        }

                        @Override
                        public boolean onLoadFailed(GlideException e, Object model,
                                         Target<Drawable> target,
                                         boolean isFirstResource) {
                            // On failure no map entry is made, so that row's background stays
                            // null.
                            return true;
                        }
                    });
                }

                TextView title = _convertView.findViewById(R.id.item_title);
                title.setText(items[position].getTitle());

                TextView desc = _convertView.findViewById(R.id.item_desc);
                desc.setText(items[position].getDescription());

                _convertView.findViewById(R.id.item_img).setBackground(
                        drawableMap.get(items[position].getCode()));

                AppCompatRadioButton itemCheck = _convertView.findViewById(R.id.item_check);
                // The radio state is always taken from the ListView's checked position, not from
                // the recycled view, so the rebind after checkItem updates every visible row.
                itemCheck.setChecked(position == opList.getCheckedItemPosition());
                // The tag carries the position so that the shared click handler knows which row
                // was tapped.
                itemCheck.setTag(position);
                itemCheck.setOnClickListener((v) -> checkItem(opList, v));

                return _convertView;
            }
        };
        opList.setAdapter(adapter);
        // An out-of-range selOpPos, including -1, leaves no row pre-checked.
        if (selOpPos >= 0 && selOpPos < options.length) {
            opList.setItemChecked(selOpPos, true);
        }

        return createBaseDialog(context, false)
                .setTitle(title)
                .setView(dialogView)
                .setPositiveButton(opName,
                        (dialog, which) -> onPrepTimeIncreaseClicked(listener, opList, dialog, which))
                .setNegativeButton("DISMISS",
                        (dialog, which) -> onPrepTimeDismissClicked(dialog, which));
    }

    private static void onPrepTimeDismissClicked(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    private static void onPrepTimeIncreaseClicked(DialogInterface.OnClickListener listener, ListView opList, DialogInterface dialog, int which) {
        // The listener gets the checked row position in the which slot. It is -1
        // (ListView.INVALID_POSITION) when no row is checked.
        listener.onClick(dialog, opList.getCheckedItemPosition());
        dialog.dismiss();
    }

    /**
     * Uses the same layout as createPrepTimeExtenderDialog, but with plain string rows, a fixed
     * title and an INCREASE button.
     */
    @Override
    public MaterialAlertDialogBuilder createIncreasePrepTimeDialog(FragmentActivity context, String[] items, int selOpPos, String msg,
                                            DialogInterface.OnClickListener listener) {

        LayoutInflater inflater = context.getLayoutInflater();
        View dialogView = inflater.inflate(R.layout.dialog_custom_preptime_extender, null);

        TextView message = dialogView.findViewById(R.id.PTExDialog_message);
        message.setText(msg);

        ListView opList = dialogView.findViewById(R.id.PTExDialog_opList);
        ArrayAdapter adapter = new ArrayAdapter(context, R.layout.list_item_single_choice_left, Arrays.asList(items));
        opList.setAdapter(adapter);
        if (selOpPos >= 0 && selOpPos < items.length) {
            opList.setItemChecked(selOpPos, true);
        }

        return createBaseDialog(context, false)
                .setTitle("Increase Preparation Time")
                .setView(dialogView)
                .setPositiveButton("INCREASE", (dialog, which) -> onIncreaseClicked(listener, opList, dialog, which))
                .setNegativeButton("DISMISS", (dialog, which) -> onIncreaseDismissClicked(dialog, which));
    }

    private static void onIncreaseDismissClicked(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    private static void onIncreaseClicked(DialogInterface.OnClickListener listener, ListView opList, DialogInterface dialog, int which) {
        listener.onClick(dialog, opList.getCheckedItemPosition());
        dialog.dismiss();
    }

    /**
     * Matches createIncreasePrepTimeDialog, except that the title and the positive label come from
     * the caller; the checked position still reaches listener through which.
     */
    @Override
    public final MaterialAlertDialogBuilder createPrepTimeDialog(Activity context, String title, String msg,
                                          String[] items, int selOpPos, String opName,
                                          DialogInterface.OnClickListener listener) {

        LayoutInflater inflater = context.getLayoutInflater();
        View dialogView = inflater.inflate(R.layout.dialog_custom_preptime_extender, null);

        TextView message = dialogView.findViewById(R.id.PTExDialog_message);
        message.setText(msg);

        ListView opList = dialogView.findViewById(R.id.PTExDialog_opList);
        ArrayAdapter adapter = new ArrayAdapter(context, R.layout.list_item_single_choice_left, Arrays.asList(items));
        opList.setAdapter(adapter);
        if (selOpPos >= 0 && selOpPos < items.length) {
            opList.setItemChecked(selOpPos, true);
        }

        return createBaseDialog(context, false)
                .setTitle(title)
                .setView(dialogView)
                .setPositiveButton(opName, (dialog, which) -> onListPositiveClicked(listener, opList, dialog, which))
                .setNegativeButton("DISMISS", (dialog, which) -> onListDismissClicked(dialog, which));
    }

    private static void onListDismissClicked(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    private static void onListPositiveClicked(DialogInterface.OnClickListener listener, ListView opList, DialogInterface dialog, int which) {
        listener.onClick(dialog, opList.getCheckedItemPosition());
        dialog.dismiss();
    }

    @Override
    public final MaterialAlertDialogBuilder createBillConfirmDialog(FragmentActivity context, String price, String currency, DialogInterface.OnClickListener listener) {
        LayoutInflater inflater = context.getLayoutInflater();
        View dialogView = inflater.inflate(R.layout.dialog_bill_value_confirm, null, false);

        TextView itemTotal = dialogView.findViewById(R.id.cpDialog_itemTotal);
        // Price and currency are joined with a space, so "12.50" and "USD" show as "12.50 USD".
        itemTotal.setText(price + " " + currency);

        // There is no title or message; the custom view carries the content. CONFIRM hands the
        // button id to listener, while CHANGE only dismisses.
        return createDialog(context, false, null, null)
                .setView(dialogView)
                .setPositiveButton("CONFIRM", listener)
                .setNegativeButton("CHANGE", (dialog, which) -> onChangeClicked(dialog, which));
    }

    private static void onChangeClicked(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    @Override
    public androidx.appcompat.app.AlertDialog createFinanceTransferDialog(Activity context,
                                                                  DialogInterface.OnClickListener confirmClickListener) {
        MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(context);
        builder.setTitle(R.string.dialog_confirm_finance_transfer_title);
        builder.setMessage(R.string.dialog_confirm_finance_transfer_msg);
        builder.setCancelable(false);
        // Both buttons share confirmClickListener, so it must tell Yes from No through the which
        // argument (BUTTON_POSITIVE or BUTTON_NEGATIVE).
        builder.setPositiveButton(R.string.dialog_yes, confirmClickListener);
        builder.setNegativeButton(R.string.dialog_no, confirmClickListener);
        return builder.create();
    }

    @Override
    public MaterialAlertDialogBuilder createDebugToastLevelDialog(FragmentActivity context,
                                           DialogInterface.OnClickListener applyListener) {

        // Holds the highlighted row index between taps, starting from the current level.
        final int[] selIndex = new int[1];

        // Maps the current Log level to a row of the labels below. For example, Log.ERROR opens
        // with row 1, "Error", checked, while DEBUG, ASSERT or any other value falls to row 0,
        // "Disabled".
        switch (MerchantApplication.getDebugToastLevel()) {
            case Log.VERBOSE: {
                selIndex[0] = 4;
            }
            break;

            case Log.INFO: {
                selIndex[0] = 3;
            }
            break;

            case Log.WARN: {
                selIndex[0] = 2;
            }
            break;

            case Log.ERROR: {
                selIndex[0] = 1;
            }
            break;

            default: {
                selIndex[0] = 0;
            }
        }

        return createBaseDialog(context, false)
                .setTitle("Debug Toast Level")
                .setSingleChoiceItems(new String[]{"Disabled (Default)", "Error", "Warn", "Info", "Verbose"},
                        selIndex[0],
                        (dialog, which) -> onDebugLevelSelected(selIndex, dialog, which))
                .setPositiveButton("APPLY", (dialog, which) -> onDebugLevelApplied(applyListener, selIndex, dialog, which))
                .setNegativeButton("CANCEL", (dialog, which) -> onDebugLevelCancelled(dialog, which))
                .setOnDismissListener((dialog) -> showDebugToast(context, dialog));
    }

    /**
     * Runs on every dismissal, whether from APPLY or CANCEL, and reads the level again. The toast
     * therefore reports whatever level is in effect after applyListener ran; cancelling while Warn
     * is set shows "Debug Toast: WARN".
     */
    private static void showDebugToast(FragmentActivity context, DialogInterface dialog) {
        String level;
        switch (MerchantApplication.getDebugToastLevel()) {
            case Log.VERBOSE: {
                level = "VERBOSE";
                break;
            }

            case Log.INFO: {
                level = "INFO";
                break;
            }

            case Log.WARN: {
                level = "WARN";
                break;
            }

            case Log.ERROR: {
                level = "ERROR";
                break;
            }

            default: {
                level = "OFF";
            }
        }
        Toast.makeText(context.getBaseContext(), "Debug Toast: " + level, Toast.LENGTH_SHORT).show();
    }

    private static void onDebugLevelCancelled(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    /**
     * Passes the row index (0 to 4), not a Log constant, to applyListener. The dialog still
     * closes, because AlertDialog buttons dismiss it after their listener runs.
     */
    private static void onDebugLevelApplied(DialogInterface.OnClickListener applyListener, int[] selIndex, DialogInterface dialog, int which) {
        applyListener.onClick(dialog, selIndex[0]);
    }

    private static void onDebugLevelSelected(int[] selIndex, DialogInterface dialog, int which) {
        // Only records the tapped row; nothing is applied until APPLY.
        selIndex[0] = which;
    }

    /**
     * Declared as the AppCompat AlertDialog.Builder, which MaterialAlertDialogBuilder extends.
     */
    @Override
    public androidx.appcompat.app.AlertDialog.Builder createExportDialog(Activity context,
                                                             final DialogInterface.OnClickListener adapterListener,
                                                             DialogInterface.OnClickListener positiveListener, List<RejectReason> rejectReasonList) {

        MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(context);

        builder.setTitle(R.string.dialog_export_as_title);
        builder.setCancelable(false);
        // The adapter is built from the factory's stored context and the reject-reason list.
        ExportOptionAdapter arrayAdapter = new ExportOptionAdapter(mContext, R.layout.list_item_single_choice_left, rejectReasonList);
        // A checkedItem of -1 leaves no option pre-selected; adapterListener sees each tap.
        builder.setSingleChoiceItems(arrayAdapter, -1, adapterListener);
        builder.setPositiveButton(R.string.dialog_excel_report_positive, positiveListener);

        return builder;
    }

    @Override
    public final MaterialAlertDialogBuilder createTemperatureDialog(FragmentActivity context, List<String> items,
                                                       AdapterCallbacks listener) {
        LayoutInflater inflater = context.getLayoutInflater();
        View dialogView = inflater.inflate(R.layout.dialog_temperature, null, false);

        RecyclerView recyclerView =
                dialogView.findViewById(R.id.tempDialog_recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        BaseRecyclerAdapter<String, AdapterCallbacks,
                TemperatureViewHolder> adapter = new TemperatureAdapter(context, listener);
        recyclerView.setAdapter(adapter);
        // Items are set after the adapter is attached. The dialog is cancelable and has no
        // buttons, so the back key closes it unless a button is added.
        adapter.setItems(items);

        return createDialog(context, true,
                "Driver Temperature",
                null)
                .setView(dialogView);
    }

    @Override
    public DatePickerDialog createDatePickerDialog(Activity context, int year, int month, int day, DatePickerDialog.OnDateSetListener listener) {
        DatePickerDialog dialog = new DatePickerDialog(context, listener, year, month, day);
        // Caps selectable dates at the current instant, so no future date can be picked. month
        // follows DatePickerDialog's zero-based numbering, where 0 is January.
        dialog.getDatePicker().setMaxDate(Instant.now().toEpochMilli());
        return dialog;
    }
}
