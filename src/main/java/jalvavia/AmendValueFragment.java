/*
 * Collects a new total bill for a pending order, checks it against zero and the session's limits,
 * and after the user confirms asks the shared PendingOrderDetailViewModel to update the order with
 * the signed difference from the current total. newInstance supplies the view model and order id.
 * The injector methods supply the service fields, and setCloseBtnAction supplies the close
 * handler. setupViews binds views from PendingPriceChangeBinding, and onCreateView and
 * onActivityCreated then fill them with the session's currency code. One DecimalFormat is shared:
 * grouping is off for text that is parsed back or sent, and on for text shown on screen or in
 * messages.
 */
package jalvavia;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import androidx.appcompat.widget.AppCompatImageButton;

import app.availability.PendingOrderDetailViewModel;
import app.databinding.PendingPriceChangeBinding;
import app.dialog.DialogUtil;
import app.network.SessionUtil;
import com.melrara.merchant.live.R;
import finance.export.FinanceExportView;
import log.Logger;
import ui.BaseMerchantFragment;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

public class AmendValueFragment extends BaseMerchantFragment {

    /**
     * US symbols keep the decimal separator as '.', which Double.parseDouble needs when it reads
     * this format's output back; the pattern rounds to two places, e.g. 7.5 gives 7.50 and
     * 1234.567 gives 1234.57 with grouping off.
     */
    private final DecimalFormat df = new DecimalFormat("0.00", DecimalFormatSymbols.getInstance(Locale.US));

    public FinanceExportView fragmentUtil;
    public DialogUtil dialogUtil;
    public SessionUtil sessionUtil;

    //data
    private PendingOrderDetailViewModel pendingOrderDetailViewModel;
    /**
     * Shown as the toolbar title and passed to updateOrderStatus; it is set only by newInstance.
     */
    private int orderId;
    /**
     * Current grand total parsed in onActivityCreated; the amendment is measured from it, and it
     * stays 0.0 if parsing fails on a new fragment.
     */
    private double subtotal;
    /**
     * Kept from onResume to onStop so that the keyboard shown on resume can be hidden on stop.
     */
    private InputMethodManager mInputMethodManager;

    @Deprecated
    public AmendValueFragment() {}

    /**
     * Assigns the view model and order id straight onto the new instance rather than through an
     * arguments Bundle.
     */
    public static AmendValueFragment newInstance(PendingOrderDetailViewModel pendingOrderDetailViewModel, int orderId) {
        AmendValueFragment amendValueFragment = new AmendValueFragment();
        amendValueFragment.pendingOrderDetailViewModel = pendingOrderDetailViewModel;
        amendValueFragment.orderId = orderId;
        return amendValueFragment;
    }

    private PendingPriceChangeBinding binding;

    @Override
    public void setupViews() {

        // onCreateView reads toolbarTitle and itemsTotalLbl right after initView, so these fields
        // have to be assigned by then.
        orderValue = binding.PODCPValue;
        toolbarTitle = binding.PODCPOrderId;
        currentTotal = binding.PODCPCurrentTotal;
        itemsTotalLbl = binding.PODCPItemsTotalLbl;
        updateLoadingSwitcher = binding.PODCPUpdateValueViewSwitcher;
        currentValueLbl = binding.PODCPCurrentValLbl;
        closeBtn = binding.PODCPBackBtn;

        // Update button action.
        binding.PODCPUpdateValueBtn.setOnClickListener(this::onUpdateClicked);

    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        try {
            // Any failure along the getter chain or in parsing is swallowed, so subtotal keeps its
            // previous value and the screen can show 0.00.
            subtotal = Double.parseDouble(pendingOrderDetailViewModel.getPendingOrderDetail().getJobData().getFareDetails().getMerchantGrandTotal());
        } catch (Exception ignored) {}
        // Grouping is on here from onCreateView, so a total of 1234.5 appears as 1,234.50 after
        // the currency code in parentheses.
        currentTotal.setText("("+sessionUtil.getCurrencyCode()+") " + df.format(subtotal));
        // Close button runs the supplied action.
        closeBtn.setOnClickListener(view -> onCloseClicked(view));

        if (!pendingOrderDetailViewModel.isCustomOrder()) {
            currentValueLbl.setTextColor(getResources().getColor(R.color.red60));
        }
    }

    private void onCloseClicked(View view) {
        // closeBtnAction comes only from setCloseBtnAction, so that must be called before the
        // close button can be tapped.
        closeBtnAction.onClick(view);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = PendingPriceChangeBinding.inflate(inflater, container, false);
        View contentView = initView(binding);
        toolbarTitle.setText("" + orderId);

        // Turns on comma grouping every three digits for displayed amounts; onUpdateClicked
        // switches it off and on again as it formats.
        df.setGroupingSize(3);
        df.setGroupingUsed(true);
        itemsTotalLbl.setText("Please enter the new total bill value (" + sessionUtil.getCurrencyCode() + ").");

        return contentView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        pendingOrderDetailViewModel = null;
    }

    @Override
    public void onResume() {
        super.onResume();
        try {
            orderValue.requestFocus();
            // Failures are swallowed, so mInputMethodManager can stay null; the catch in onStop
            // covers that case too.
            mInputMethodManager = (InputMethodManager) getBaseActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            mInputMethodManager.showSoftInput(orderValue, InputMethodManager.SHOW_IMPLICIT);
        } catch (Exception ignored) {}
    }

    @Override
    public void onStop() {
        try {
            mInputMethodManager.hideSoftInputFromWindow(orderValue.getWindowToken(), 0);
        } catch (Exception ignored) {}
        // Cleared so that the next onResume looks the service up again.
        mInputMethodManager = null;
        super.onStop();
    }

    @Override
    public void releaseResources() {
        // Clear bindings.
        orderValue = null;
        toolbarTitle = null;
        currentTotal = null;
        itemsTotalLbl = null;
        updateLoadingSwitcher = null;
        currentValueLbl = null;
        closeBtn = null;
        binding = null;
    }


    //UI
    public EditText orderValue;
    public TextView toolbarTitle;
    public TextView currentTotal;
    public TextView itemsTotalLbl;
    public ViewSwitcher updateLoadingSwitcher;
    public TextView currentValueLbl;
    public AppCompatImageButton closeBtn;

    /**
     * Validates the typed value, works out the amendment and opens a confirmation dialog; the
     * order is updated only from that dialog's callback. It returns with no effect while
     * checkTapLock reports true or the field is empty.
     */
    public void onUpdateClicked(View view) {
        if (checkTapLock()) {
            return;
        }
        if (orderValue.getText() == null || orderValue.getText().length() <= 0) {
            return;
        }

        String fee;
        String value;
        try {
            // Grouping must be off before formatting a value that will be parsed, because
            // Double.parseDouble rejects a comma as in 1,234.57.
            df.setGroupingUsed(false);
            // Rounds the input to two decimals by formatting and parsing it back, e.g. 1234.567
            // becomes 1234.57. This local double shadows the EditText field, which is why the
            // input is read through this.orderValue.
            double orderValue = Double.parseDouble(df.format(Double.parseDouble(this.orderValue.getText().toString())));

            // Zero and negative values are rejected, including input such as 0.001 that rounds to
            // 0.00 above.
            if (orderValue <= (double) 0) {
                fragmentUtil.showShortToast(getContext(), true, "Total bill value cannot be " + sessionUtil.getCurrencyCode() + " 0");
                return;
            }

            df.setGroupingUsed(true);
            // Custom orders are capped at an absolute value from getCoMaxTotal. The grouping turned
            // back on is used by the messages.
            if (pendingOrderDetailViewModel.isCustomOrder() && orderValue > sessionUtil.getCoMaxTotal()) {
                fragmentUtil.showShortToast(getContext(), true, "Total bill value cannot exceed " + sessionUtil.getCurrencyCode() + " " + df.format(sessionUtil.getCoMaxTotal()));
                return;
            }

            // BigDecimal.valueOf starts from each double's shortest decimal string, so 10.1 minus
            // 10.0 gives exactly 0.1, where plain double subtraction gives 0.09999999999999964.
            double amends = BigDecimal
                    .valueOf(orderValue)
                    .subtract(BigDecimal.valueOf(subtotal))
                    .doubleValue();

            // For other orders only an increase over the subtotal is capped by getOtcMaxAddable. A
            // negative amendment always passes.
            if (!pendingOrderDetailViewModel.isCustomOrder() && amends > sessionUtil.getOtcMaxAddable()) {
                fragmentUtil.showShortToast(getContext(), true, "Amendment cannot be more than " + sessionUtil.getCurrencyCode() + " " + df.format(sessionUtil.getOtcMaxAddable()) + " of the current bill value.");
                return;
            }

            // fee is the new total with grouping, used only for display in the confirmation
            // dialog, e.g. 1250.0 becomes 1,250.00.
            fee = df.format(orderValue);

            df.setGroupingUsed(false);
            // value is the signed amendment without grouping; with a subtotal of 1000.00, a new
            // total of 1250.00 gives 250.00 and a new total of 900.00 gives -100.00.
            value = df.format(amends);

        } catch (Exception tr) {
            // Here orderValue is the EditText field again because the local double is out of
            // scope; unparsable input lands here, which clears the field and shows the exception
            // message as a toast.
            orderValue.setText(null);
            Logger.logException(tr);
            fragmentUtil.showShortToast(getContext(), true, tr.getMessage());
            return;
        }

        // The positive handler carries the ungrouped amendment string, while the formatted fee is
        // only shown to the user.
        dialogUtil.createBillConfirmDialog(getActivity(),
                sessionUtil.getCurrencyCode(),
                fee,
                (dialog, which) -> onAmendConfirmed(value, dialog, which))
                .show();

    }

    private void onAmendConfirmed(String amends, DialogInterface dialog, int which) {
        // Switches to the ViewSwitcher's second child while the update request runs.
        updateLoadingSwitcher.setDisplayedChild(1);
        // Sends the amendment rather than the new total, together with the order id and status
        // code 3.
        pendingOrderDetailViewModel.updateOrderStatus(orderId, 3, amends);
        dialog.dismiss();
    }

    /**
     * Set through setCloseBtnAction, which returns this so the call can be chained after
     * newInstance.
     */
    private View.OnClickListener closeBtnAction;
    public AmendValueFragment setCloseBtnAction(View.OnClickListener closeBtnAction) {
        this.closeBtnAction = closeBtnAction;
        return this;
    }
}
