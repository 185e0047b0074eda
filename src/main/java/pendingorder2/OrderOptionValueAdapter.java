/*
 * Supplies OrderOptionsValues sub-option rows to the nested RecyclerView inside each OrderOption
 * row, inflating an ItemOrderItemSuboptionBinding per holder. The display mode given at
 * construction reaches every holder and decides whether a row shows a price or a SKU status dot.
 */
package pendingorder2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.melrara.merchant.data.model.pending_order_detail.OrderOptionsValues;

import java.util.List;

import app.adapter.AdapterCallbacks;
import app.adapter.BaseRecyclerAdapter;

import app.databinding.ItemOrderItemSuboptionBinding;

/**
 * RecyclerView adapter for {@link OrderOptionsValues} items.
 */
public class OrderOptionValueAdapter
        extends BaseRecyclerAdapter<OrderOptionsValues, AdapterCallbacks<OrderOptionsValues>, OrderOptionValueViewHolder> {
    public int viewType;

    public OrderOptionValueAdapter(Context context, AdapterCallbacks<OrderOptionsValues> callbacks,
                                   int viewType) {
        super(context, callbacks);
        this.viewType = viewType;
    }

    @Override
    public void replaceItems(List<OrderOptionsValues> items) {
        super.replaceItems(items);
    }

    @Override
    public OrderOptionValueViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Uses the stored viewType rather than RecyclerView's parameter, so all rows in one list
        // share a mode. attachToParent is false because RecyclerView adds the view itself.
        return new OrderOptionValueViewHolder(ItemOrderItemSuboptionBinding.inflate(
                LayoutInflater.from(parent.getContext()), parent, false), getListener(), this.viewType);
    }
}
