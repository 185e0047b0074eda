/*
 * Supplies OrderOption rows to a RecyclerView, inflating an ItemOrderItemOptionBinding for each
 * holder. Each holder receives the base adapter's listener and the display mode fixed at
 * construction.
 */
package pendingorder2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.melrara.merchant.data.model.pending_order_detail.OrderOption;

import java.util.List;

import app.adapter.AdapterCallbacks;
import app.adapter.BaseRecyclerAdapter;

import app.databinding.ItemOrderItemOptionBinding;

/**
 * RecyclerView adapter for {@link OrderOption} items.
 */
public class OrderOptionAdapter extends BaseRecyclerAdapter<OrderOption, AdapterCallbacks<OrderOption>,
        OrderOptionViewHolder> {
    public int viewType;

    public OrderOptionAdapter(Context context, AdapterCallbacks<OrderOption> callbacks,int viewType) {
        super(context, callbacks);
        this.viewType = viewType;
    }

    @Override
    public void replaceItems(List<OrderOption> items) {
        super.replaceItems(items);
    }

    @Override
    public OrderOptionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The viewType parameter from RecyclerView is ignored. Every holder gets the adapter's own
        // viewType, which OrderOptionViewHolder hands on to its nested sub-option adapter.
        return new OrderOptionViewHolder(ItemOrderItemOptionBinding.inflate(
                LayoutInflater.from(parent.getContext()), parent, false), getListener(), this.viewType);
    }
}
