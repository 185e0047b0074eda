/*
 * Creates view holders for a vertical list of SkuItem rows, each inflated from the SKU list-item
 * layout and given this adapter's listener. OptionViewHolder builds one of these per option row
 * and fills it through replaceItems.
 */
package app.product.option;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import sku2.SkuViewHolder;

import sku3.SkuItem;

import app.adapter.AdapterCallbacks;
import app.adapter.BaseRecyclerAdapter;

import app.databinding.SkuManagerListItemBinding;

public class SkuAdapter extends BaseRecyclerAdapter<SkuItem, AdapterCallbacks<SkuItem>, SkuViewHolder> {
    public SkuAdapter(Context context, AdapterCallbacks<SkuItem> listener) {
        super(context, listener);
    }

    @Override
    public SkuViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToParent is false because RecyclerView attaches the inflated row to the parent
        // itself.
        SkuManagerListItemBinding binding = SkuManagerListItemBinding.inflate(
                LayoutInflater.from(parent.getContext()), parent, false);
        return new SkuViewHolder(binding, getListener());
    }
}
