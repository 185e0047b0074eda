/*
 * Lists order items as compact summary rows: each view holder inflates only OrderItemDetailBinding
 * and gets the adapter's listener. New lists are diffed against the current items with
 * OrderItemDiffCallback, the same rule the detail adapter uses.
 */
package orderitems;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.melrara.merchant.data.model.pending_order_detail.OrderItem;
import app.databinding.OrderItemDetailBinding;
import app.adapter.AdapterCallbacks;
import app.adapter.BaseRecyclerAdapter;

import java.util.List;

public class OrderItemSummaryAdapter extends BaseRecyclerAdapter<OrderItem, AdapterCallbacks<OrderItem>, OrderItemSummaryViewHolder> {

    public OrderItemSummaryAdapter(Context context, @Nullable AdapterCallbacks<OrderItem> listener) {
        super(context, listener);
    }

    @Override
    public void replaceItems(@NonNull List<OrderItem> newItems) {
        // Items are matched by id and name, and contents by reference, so a newly fetched list
        // rebinds every surviving row.
        super.replaceItemsWithDiff(newItems, new OrderItemDiffCallback(getItems(), newItems));
    }

    @NonNull
    @Override
    public OrderItemSummaryViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // This layout is the detail binding alone, which is why OrderItemSummaryViewHolder casts
        // its binding to OrderItemDetailBinding.
        return new OrderItemSummaryViewHolder(
                OrderItemDetailBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false),
                getListener()); 
    }
}
