package orderitems;

import com.melrara.merchant.data.model.pending_order_detail.OrderItem;
import ui.ListDiffCallback;

import java.util.List;

public class OrderItemDiffCallback extends ListDiffCallback<OrderItem> {
    public OrderItemDiffCallback(List<OrderItem> oldItems, List<OrderItem> newItems) {
        super(oldItems, newItems);
    }

    @Override public boolean areItemsTheSame(int oldPos, int newPos) { 
        OrderItem oldItem = getOldItems().get(oldPos);
        OrderItem newItem = getNewItems().get(newPos);
        // Rows match only when both id and name are equal. A null id or name on the old item
        // throws here.
        return oldItem.getItemId().equals(newItem.getItemId()) && oldItem.getName().equals(newItem.getName());
    }

    @Override public boolean areContentsTheSame(int oldPos, int newPos) {
        OrderItem oldItem = getOldItems().get(oldPos);
        OrderItem newItem = getNewItems().get(newPos);
        // OrderItem has no equals, so this compares references: any item from a new fetch counts
        // as changed and is rebound.
        return oldItem.equals(newItem);
    }
}
