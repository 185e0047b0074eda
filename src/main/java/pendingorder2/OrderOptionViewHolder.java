/*
 * Shows one order option's name with a nested vertical list of its sub-options below it. Each
 * holder builds one layout manager and one OrderOptionValueAdapter at construction, then reuses
 * them on every bindItem, refilling the adapter with the option's values. The nested adapter's
 * callbacks forward showMessage to this holder's own listener, so a tapped status dot in a
 * sub-option reaches the OrderOption callbacks. Item changes are routed to AdapterNotifier.
 */
package pendingorder2;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.melrara.merchant.data.model.pending_order_detail.OrderOption;
import com.melrara.merchant.data.model.pending_order_detail.OrderOptionsValues;

import app.adapter.AdapterCallbacks;
import app.adapter.AdapterNotifier;
import app.adapter.BaseViewHolder;

import androidx.viewbinding.ViewBinding;

import app.databinding.ItemOrderItemOptionBinding;

import log.Logger;

/**
 * ViewHolder for an {@link OrderOption}.
 */
public class OrderOptionViewHolder extends BaseViewHolder<OrderOption, AdapterCallbacks<OrderOption>> {

    public TextView optionName;
    public RecyclerView subOptionList;

    /**
     * Created once per holder because a LinearLayoutManager can serve only one RecyclerView.
     * Rebinding reattaches the same pair to the same list.
     */
    private final LinearLayoutManager layoutManager;
    private final OrderOptionValueAdapter adapter;

    public OrderOptionViewHolder(ViewBinding binding, AdapterCallbacks<OrderOption> callback, int viewType) {
        super(binding, callback);
        Context context = binding.getRoot().getContext();

        layoutManager = new LinearLayoutManager(context, RecyclerView.VERTICAL, false);
        // viewType passes through unchanged, so the option list's mode also decides whether
        // sub-options show prices or status dots.
        adapter = new OrderOptionValueAdapter(context, new AdapterCallbacks<OrderOptionsValues>() {
            @Override
            public void showMessage(String message) {
                OrderOptionViewHolder.this.getListener().showMessage(message);
            }

            @Override
            public void insertItem(OrderOptionsValues model, int toPosition) {
                AdapterNotifier.notifyChanged(this, model, toPosition);
            }

            @Override
            public boolean isItemMovable(OrderOptionsValues model, int toPosition) {
                return AdapterNotifier.isEligible(this, model, toPosition);
            }

            @Override
            public void onItemAdded(OrderOptionsValues newItem) {
                AdapterNotifier.notifyAdded(this, newItem);
            }

            @Override
            public void onItemRemoved(int fromPosition) {
                AdapterNotifier.notifyRemoved(this, fromPosition);
            }

            @Override
            public void updateItemField(OrderOptionsValues model, int position, String fieldName) {
                AdapterNotifier.notifyChangedWithPayload(this, model, position, fieldName);
            }
        },viewType);
    }

    @Override
    public void bind(ViewBinding viewBinding) {
        final ItemOrderItemOptionBinding binding = (ItemOrderItemOptionBinding) viewBinding;
        optionName = binding.textViewOptionName;
        subOptionList = binding.recyclerViewSubOption;
    }

    @Override
    public void bindItem(final OrderOption option) {
        // A null option is skipped, leaving whatever text and list the recycled holder showed
        // before.
        if (option != null) {
            try {
                optionName.setText(option.getOrderOptionName());

                // A null or empty value list hides the nested list rather than showing an empty
                // one.
                if ((option.getOrderOptionsValues() != null) && !option.getOrderOptionsValues().isEmpty()) {
                    subOptionList.setLayoutManager(layoutManager);
                    subOptionList.setAdapter(adapter);

                    adapter.replaceItems(option.getOrderOptionsValues());
                    subOptionList.setVisibility(View.VISIBLE);
                } else {
                    subOptionList.setVisibility(View.GONE);
                }
            } catch (Exception e) {
                // Any exception while binding is logged and shown as ERROR! with the nested list
                // hidden, instead of propagating to the RecyclerView.
                Logger.d(e);
                optionName.setText("ERROR!");
                subOptionList.setVisibility(View.GONE);
            }
        }
    }
}
