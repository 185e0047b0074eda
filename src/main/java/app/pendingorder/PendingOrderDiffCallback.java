/*
 * Compares two pending order lists, matching items by job id while reporting every matched pair as
 * changed in content.
 */
package app.pendingorder;

import com.melrara.merchant.data.model.pending_order_list.PendingOrder;

import java.util.List;

import ui.ListDiffCallback;

public class PendingOrderDiffCallback extends ListDiffCallback<PendingOrder> {
    public PendingOrderDiffCallback(List<PendingOrder> oldItems, List<PendingOrder> newItems) {
        super(oldItems, newItems);
    }

    @Override
    public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
        // Returning false for every pair means an order whose job id still matches is counted as
        // changed, even when nothing in it differs.
        return false;
    }

    @Override
    public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
        // Uses equals on the job id objects, so a null job id on the old item throws
        // NullPointerException.
        return getOldItems().get(oldItemPosition).getJobId().equals(getNewItems().get(newItemPosition).getJobId());
    }
}
