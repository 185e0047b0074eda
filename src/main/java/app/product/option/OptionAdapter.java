/*
 * Creates the row view holders for a RecyclerView of SkuOption entries. Each row is inflated from
 * the option layout and gets this adapter's listener, which the row hands on to its nested list of
 * SkuItem rows.
 */
package app.product.option;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import optionmodel.SkuOption;

import sku3.SkuItem;

import app.adapter.AdapterCallbacks;
import app.adapter.BaseRecyclerAdapter;

import app.databinding.IncludeSkuOptionBinding;

public class OptionAdapter extends BaseRecyclerAdapter<SkuOption, AdapterCallbacks<SkuItem>, OptionViewHolder> {
    public OptionAdapter(Context context, AdapterCallbacks<SkuItem> listener) {
        super(context, listener);
    }

    @Override
    public OptionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToParent is false because RecyclerView adds the row to its parent itself.
        IncludeSkuOptionBinding binding = IncludeSkuOptionBinding.inflate(
                LayoutInflater.from(parent.getContext()), parent, false);
        return new OptionViewHolder(binding, getListener());
    }
}
