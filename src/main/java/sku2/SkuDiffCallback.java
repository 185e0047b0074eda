package sku2;

import androidx.recyclerview.widget.DiffUtil;

import sku3.SkuItem;

public class SkuDiffCallback extends DiffUtil.ItemCallback<SkuItem> {

    @Override
    public boolean areContentsTheSame(SkuItem oldItem, SkuItem newItem) {
        // SkuItem has no equals(), so this holds only for the same instance: after a reload every
        // row is rebound to the new items, and its listeners act on the items now in the list.
        return oldItem.getId() == newItem.getId() && oldItem.getMerchantStatus() == newItem.getMerchantStatus()
                && oldItem.equals(newItem);
    }

    @Override
    public boolean areItemsTheSame(SkuItem oldItem, SkuItem newItem) {
        return oldItem.getId() == newItem.getId();
    }
}
