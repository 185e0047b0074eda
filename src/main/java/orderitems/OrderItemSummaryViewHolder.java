/*
 * Shows an order item as a summary row with its name and quantity, a coloured SKU status dot and
 * its option list. The constructor builds one layout manager, one option adapter and three status
 * drawables per holder, and bindItem reuses them for each item the holder shows. Messages from the
 * option list, and clicks on the status dot, go to the holder's listener only when one is set.
 * Exceptions while binding an item are logged and stop the rest of that bind.
 */
package orderitems;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.melrara.merchant.data.model.pending_order_detail.OrderItem;
import com.melrara.merchant.live.R;
import androidx.core.content.ContextCompat;
import app.databinding.OrderItemDetailBinding;
import app.databinding.SkuStatusBinding;
import androidx.viewbinding.ViewBinding;
import log.Logger;
import pendingorder2.OrderOptionAdapter;
import app.adapter.AdapterCallbacks;
import app.adapter.BaseViewHolder;

public class OrderItemSummaryViewHolder extends BaseViewHolder<OrderItem, AdapterCallbacks<OrderItem>> {

    private final LinearLayoutManager layoutManager;
    private final OrderOptionAdapter adapter;

    public TextView textViewOrderItemRowName;
    public RecyclerView recyclerViewOptionalValues;
    public LinearLayout skuStatusContainer;
    public ImageView imageItemStatusDot;

    /**
     * Index 0 holds the red drawable, 1 the green one and 2 the grey one; updateStatus selects
     * among them.
     */
    private final Drawable[] drawableStatuses = new Drawable[3];

    public OrderItemSummaryViewHolder(@NonNull ViewBinding binding, @Nullable AdapterCallbacks<OrderItem> listener) {
        super(binding, listener);
        Context context = binding.getRoot().getContext();

        layoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);

        // The listener is looked up when a message arrives, not when the adapter is built, and
        // messages are dropped if it is null.
        adapter = new OrderOptionAdapter(context, new AdapterCallbacks() {
            @Override
            public void showMessage(String message) { if (getListener() != null) getListener().showMessage(message); }
        }, 2);

        drawableStatuses[0] = ContextCompat.getDrawable(context, R.drawable.drawable_sku_status_red);
        drawableStatuses[1] = ContextCompat.getDrawable(context, R.drawable.drawable_sku_status_green);
        drawableStatuses[2] = ContextCompat.getDrawable(context, R.drawable.drawable_sku_status_grey);
    }

    @Override 
    public void bind(@NonNull ViewBinding binding) {
        OrderItemDetailBinding itemRowBinding = (OrderItemDetailBinding) binding;
        textViewOrderItemRowName = itemRowBinding.textViewOrderItemRowName;
        recyclerViewOptionalValues = itemRowBinding.recyclerViewOptionalValues;

        SkuStatusBinding skuStatusBinding = itemRowBinding.viewStatus;
        skuStatusContainer = skuStatusBinding.skuStatusContainer;
        imageItemStatusDot = skuStatusBinding.imageViewStatusDot;
    } 

    @Override
    public void bindItem(@NonNull OrderItem item) {
        try {
            textViewOrderItemRowName.setText(String.format("(%sx) %s", item.getQty(), item.getName()));
            // The status is updated before the options, so a failure in the option list still
            // leaves the right dot showing.
            updateStatus(item);
            if (item.getOrderOptions() != null && !item.getOrderOptions().isEmpty()) {
                // The holder's own layout manager and adapter are reattached, and replaceItems
                // swaps in this item's options.
                recyclerViewOptionalValues.setLayoutManager(layoutManager);
                recyclerViewOptionalValues.setAdapter(adapter);
                adapter.replaceItems(item.getOrderOptions());
                recyclerViewOptionalValues.setVisibility(View.VISIBLE);
            } else {
                recyclerViewOptionalValues.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            Logger.logError(e);
        }
    }

    /**
     * A null SKU status hides the whole status container. Otherwise the dot is coloured, for
     * example status 3 gives red, and clicking the container reports the item.
     */
    public final void updateStatus(OrderItem item) {
        int skuStatus = 0;
        Integer skuStatusVal = item.getSkuStatus();
        if (skuStatusVal == null) {
            skuStatusContainer.setVisibility(View.GONE);
        } else {
            skuStatus = skuStatusVal;
            // 1 = green, 2 = grey, anything else = red
            imageItemStatusDot.setImageDrawable(skuStatus == 1 ? drawableStatuses[1] : skuStatus == 2 ? drawableStatuses[2] : drawableStatuses[0]);
            skuStatusContainer.setVisibility(View.VISIBLE);
            // The lambda captures this item, so a click reports the id of the item bound most
            // recently.
            skuStatusContainer.setOnClickListener(view -> onSkuClicked(item, view));
        }
    }

    /**
     * The item id is sent as the message, and nothing happens when no listener is set.
     */
    private void onSkuClicked(OrderItem item, View view) {
        AdapterCallbacks<OrderItem> listener = getListener();
        if (listener != null) {
            listener.showMessage(item.getItemId());
        }
    }
}
