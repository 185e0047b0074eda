/*
 * PagingDataAdapter for SKU rows: the DiffUtil callback passed in decides item identity, and one
 * shared listener is handed to every row holder it creates.
 */
package sku2;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.DiffUtil;

import app.adapter.AdapterCallbacks;
import app.databinding.SkuManagerListItemBinding;
import androidx.paging.PagingDataAdapter;
import sku3.SkuItem;

public class SkuListAdapter extends PagingDataAdapter<SkuItem, SkuViewHolder> {

    private final AdapterCallbacks<SkuItem> listener;

    public SkuListAdapter(DiffUtil.ItemCallback<SkuItem> diffCallback, AdapterCallbacks<SkuItem> listener) {
        super(diffCallback);

        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(SkuViewHolder holder, int position) {
        // Positions outside the current item count are ignored.
        if (position >= 0 && position < getItemCount()) {
            SkuItem item = getItem(position);

            // Paging returns null for a placeholder that is not loaded yet; the row then keeps
            // whatever it showed before.
            if (item == null) {
                return;
            }

            holder.bindItem(item);
        }
    }

    @Override
    public SkuViewHolder onCreateViewHolder(ViewGroup parent, int position) {
        return new SkuViewHolder(
                SkuManagerListItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false), listener);
    }
}
