/*
 * Shows the minimal row for an order whose action is still processing, with only its id and
 * creation time. A click on the row reports its adapter position through onItemRemoved. The
 * constructor registers that handler once, and only when a listener exists.
 */
package app.pendingorders.ui;

import android.view.View;
import android.widget.TextView;

import com.melrara.merchant.data.model.pending_order_list.PendingOrder;

import app.adapter.AdapterCallbacks;

import app.databinding.OrderProcessingItemBinding;

public class ProcessingOrderHolder extends PendingOrderHolder {
    public TextView textViewPendOrderNewOrderId;
    public TextView textViewPendingOrderNewOrderTime;

    public ProcessingOrderHolder(androidx.viewbinding.ViewBinding binding, AdapterCallbacks listener) {
        super(binding, listener);
        setupClick();
    }

    /**
     * Registered only when getListener is non-null, so no null check is needed here.
     */
    private void onOrderClicked(View view) {
        getListener().onItemRemoved(getAdapterPosition());
    }

    @Override
    public void bind(androidx.viewbinding.ViewBinding binding) {
        OrderProcessingItemBinding poNewBinding = (OrderProcessingItemBinding) binding;
        textViewPendOrderNewOrderId = poNewBinding.textViewPendOrderNewOrderId;
        textViewPendingOrderNewOrderTime = poNewBinding.textViewPendingOrderNewOrderTime;
    }

    @Override
    public void bindItem(PendingOrder item) {
        try {
            bindOrderId(textViewPendOrderNewOrderId, item);
            bindOrderTime(textViewPendingOrderNewOrderTime, item);
        } catch (Exception e){
            e.printStackTrace();
        }
    }

    public final void setupClick() {
        if (getListener() != null) {
            itemView.setOnClickListener(this::onOrderClicked);
        }
    }
}
