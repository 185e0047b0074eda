package sku2;

import androidx.recyclerview.widget.DiffUtil;

import sku3.SkuItem;

public class SkuDiffCallback extends DiffUtil.ItemCallback<SkuItem> {

    @Override
    public boolean areContentsTheSame(SkuItem oldItem, SkuItem newItem) {
        // A row with the same id is redrawn only when its merchant status changes. Edits to any
        // other field are not picked up.
        return oldItem.getId() == newItem.getId() && oldItem.getMerchantStatus() == newItem.getMerchantStatus();
    }

    @Override
    public boolean areItemsTheSame(SkuItem oldItem, SkuItem newItem) {
        return oldItem.getId() == newItem.getId();
    }
}
