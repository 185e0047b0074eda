/*
 * Renders one pending order as a row of the completed-order layout and forwards taps on the row to
 * the item click listener. bind() caches the layout's text views in public fields, and bindOrder()
 * depends on them: if bind() has not run, the fields are null and the resulting exception is
 * caught and logged. bindItem() sets the click handler for the current order, then fills the
 * fields through bindOrder().
 */
package pendingorder;

import android.view.View;
import android.widget.TextView;

import com.melrara.merchant.data.model.pending_order_list.PendingOrder;

import app.adapter.BaseViewHolder;
import app.adapter.ItemClickListener;
import app.databinding.CompletedOrderItemBinding;
import app.format.MoneyFormatter;
import app.order.view.OrderFormatter;
import app.ui.util.ToastLogger;

import androidx.viewbinding.ViewBinding;

import log.Logger;

public class PendingOrderViewHolder extends BaseViewHolder<PendingOrder, ItemClickListener<PendingOrder>> {


    /**
     * Draws the order count badge into textViewNthOrder.
     */
    private ToastLogger mUiHelper;


    /**
     * This and the following view fields are null until bind() assigns them from the binding.
     */
    public TextView textViewCompletedOrderId;
    public TextView textViewCompletedOrderConfirmOrderStatus;
    public TextView textViewCompletedOrderConfirmOrderTime;
    public TextView textViewCompletedOrderConfirmOrderItemCount;
    public TextView textViewCompletedOrderConfirmOrderItemTotal;
    public TextView textViewOrderType;
    public TextView textViewNthOrder;
    public TextView textViewCancelReason;
    public TextView txtCancelOwner;

    public PendingOrderViewHolder(ViewBinding pViewBinding,
                                  ItemClickListener<PendingOrder> pItemClickListener, ToastLogger uiHelper)
    {
        super(pViewBinding, pItemClickListener);
        mUiHelper = uiHelper;
    }

    /**
     * The tapped view is ignored; only the order reaches the listener from the base class.
     */
    private void handleItemClick(PendingOrder pPendingOrder, View pView) {
        getListener().onItemClick(pPendingOrder);
    }


    @Override
    public void bind(ViewBinding pViewBinding)
    {
        CompletedOrderItemBinding binding = (CompletedOrderItemBinding) pViewBinding;
        textViewCompletedOrderId = binding.textViewCompletedOrderId;
        textViewCompletedOrderConfirmOrderTime = binding.textViewCompletedOrderConfirmOrderTime;
        textViewCompletedOrderConfirmOrderItemCount = binding.textViewCompletedOrderConfirmOrderItemCount;
        textViewCompletedOrderConfirmOrderItemTotal = binding.textViewCompletedOrderConfirmOrderItemTotal;
        textViewCompletedOrderConfirmOrderStatus = binding.textViewCompletedOrderConfirmOrderStatus;
        textViewOrderType = binding.textViewOrderType;
        textViewNthOrder = binding.textViewNthOrder;
        // This field maps to the layout's textViewCompletedOrderCancelReason.
        textViewCancelReason = binding.textViewCompletedOrderCancelReason;
        txtCancelOwner = binding.txtCancelOwner;
    }

    @Override
    public void bindItem(final PendingOrder pendingOrder)
    {
        // A fresh listener is set on every bind, so a recycled row reports the order it currently
        // shows rather than an earlier one.
        itemView.setOnClickListener(view -> handleItemClick(pendingOrder, view));
        bindOrder(pendingOrder);
    }


    public final void bindOrder(PendingOrder order) {
        try
        {
            // With a null order nothing is updated, and a recycled row keeps the text of the order
            // it last showed.
            if (order != null)
            {

                textViewCompletedOrderId.setText(order.getJobId().toString());

                textViewCompletedOrderConfirmOrderTime.setText(OrderFormatter.getInstance()
                        .formatDateTime(textViewCompletedOrderConfirmOrderTime.getContext(),
                                order.getCreatedAt()));



                textViewCompletedOrderConfirmOrderItemCount.setText(OrderFormatter
                        .getInstance().formatItemCount(order.getNumItem()));

                // The merchant grand total arrives as a string. A non-numeric or null value throws
                // here, the outer catch logs it, and the badge, status, type and cancel fields are
                // left as they were.
                double number2 = Double.parseDouble(order.getMerchantGrandTotal());

                // Negative totals are clamped, so "-3.5" is shown as a formatted zero.
                if (number2 < 0)
                    number2 = 0;
                textViewCompletedOrderConfirmOrderItemTotal
                        .setText(MoneyFormatter.getInstanceWithContext(textViewCompletedOrderConfirmOrderItemTotal.getContext()).formatAmount(number2));

                mUiHelper.bindOrderCountBadge(textViewNthOrder, order.getOrderCount());

                OrderFormatter.getInstance().setStatus(textViewCompletedOrderConfirmOrderStatus, order.getStatus());

                // If the delivery flag is a null Boolean, unboxing it throws; catching that here
                // still lets the cancel fields below be set.
                try {

                    // Delivery orders hide the order-type label, and any other order shows it.
                    if (order.getIsOrderDelivery()) {

                        textViewOrderType.setVisibility(View.GONE);

                    } else {

                        textViewOrderType.setVisibility(View.VISIBLE);
                    }

                } catch (Exception e) {

                    e.printStackTrace();
                }


                String cancelReason=   order.getCancelReasonText();

                // Visibility is set in both branches because rows are recycled; an empty string
                // still makes the view visible.
                if (cancelReason!=null) {
                    textViewCancelReason.setText(cancelReason);

                    textViewCancelReason.setVisibility(View.VISIBLE);

                } else {
                    textViewCancelReason.setVisibility(View.GONE);

                }

                String cancelOwner=order.getCancelOwner();

                // Handled the same way as the cancel reason: a null owner hides the view, and any
                // other value is shown.
                if (cancelOwner!=null) {
                    txtCancelOwner.setText(cancelOwner);

                    txtCancelOwner.setVisibility(View.VISIBLE);

                } else {
                    txtCancelOwner.setVisibility(View.GONE);

                }


            }
        }catch (Exception e){

            // A failure partway leaves the row partly updated with the previous order's values.
            Logger.logException(e);
        }
    }


}
