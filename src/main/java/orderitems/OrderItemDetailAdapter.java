/*
 * Lists order items as full detail rows: each view holder inflates the whole OrderItemBinding
 * layout and receives the adapter's listener. Replacing the list diffs it against the current
 * items with OrderItemDiffCallback, so rows are matched by item id and name.
 */
package orderitems;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.melrara.merchant.data.model.pending_order_detail.OrderItem;
import app.databinding.OrderItemBinding;
import app.adapter.AdapterCallbacks;
import app.adapter.BaseRecyclerAdapter;

import java.util.List;

public class OrderItemDetailAdapter extends BaseRecyclerAdapter<OrderItem, AdapterCallbacks<OrderItem>, OrderItemDetailViewHolder> {

    public OrderItemDetailAdapter(Context context, @Nullable AdapterCallbacks<OrderItem> listener) {
        super(context, listener);
    }

    @Override
    public void replaceItems(@NonNull List<OrderItem> newItems) {
        // The diff runs between the current list and the new one; because content equality
        // compares references, every row from a freshly fetched list is rebound even when its
        // values did not change.
        super.replaceItemsWithDiff(newItems, new OrderItemDiffCallback(getItems(), newItems));
    }

    @NonNull
    @Override
    public OrderItemDetailViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new OrderItemDetailViewHolder(
                OrderItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false),
                getListener()); 
    }
}
