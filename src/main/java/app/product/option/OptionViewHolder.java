/*
 * Shows one SkuOption as a title strip with a chevron above a nested list of its SkuItem entries,
 * and a tap on the strip shows or hides that list. bind caches the layout's views, the constructor
 * then builds the nested SkuAdapter on the cached list, and bindItem fills each row and restores
 * its option's state. The option's areSkusCollapsed flag is the shared state: at rest, false means
 * the list is shown and true means it is hidden. toggleSkus both applies the flag and flips it.
 */
package app.product.option;

import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

import optionmodel.SkuOption;

import sku3.SkuItem;

import app.adapter.AdapterCallbacks;
import app.adapter.BaseViewHolder;

import app.databinding.IncludeSkuOptionBinding;

import app.ui.util.ToastLogger;

public class OptionViewHolder extends BaseViewHolder<SkuOption, AdapterCallbacks<SkuItem>> {
    private SkuAdapter skusAdapter;
    private TextView optionName;
    private View chevron;
    private View optionTitleStrip;
    private RecyclerView skusRecyclerView;

    public OptionViewHolder(ViewBinding itemView, AdapterCallbacks<SkuItem> listener) {
        super(itemView, listener);
        // This reads skusRecyclerView, which only bind assigns, so bind must already have run
        // during the super call. The fields have no initializers, so values set during super() are
        // not reset afterwards. Passing the same listener means taps on nested SKU rows reach the
        // outer list's callbacks.
        skusAdapter = new SkuAdapter(skusRecyclerView.getContext(), listener);
        skusRecyclerView.setAdapter(skusAdapter);
        skusRecyclerView.setLayoutManager(new LinearLayoutManager(skusRecyclerView.getContext()));
    }

    private void onTitleClick(SkuOption option, View view) {
        toggleSkus(option);
    }

    private boolean onTitleLongClick(SkuOption option, View view) {
        return logOptionId(option.getId());
    }

    @Override
    public void bind(ViewBinding viewBinding) {
        IncludeSkuOptionBinding binding = (IncludeSkuOptionBinding) viewBinding;
        optionName = binding.skuOptionName;
        chevron = binding.skuOptionChevron;
        optionTitleStrip = binding.skuOptionTitleStrip;
        skusRecyclerView = binding.skuOptionItems.getRoot();
    }

    @Override
    public void bindItem(SkuOption option) {
        optionName.setText(option.getName());
        optionTitleStrip.setOnClickListener(v -> onTitleClick(option, v));
        optionTitleStrip.setOnLongClickListener(v -> onTitleLongClick(option, v));

        skusAdapter.replaceItems(option.getSkus());
        // Pre-flips the flag so that toggleSkus, which flips it back, only re-applies the saved
        // state, and a recycled row shows this option as it was left. Example: false becomes true,
        // the list is made VISIBLE with the chevron at 180, and the flag ends false again.
        option.areSkusCollapsed = !option.areSkusCollapsed;
        toggleSkus(option);
    }

    /**
     * Returns false, so the long press is not consumed and Android may still deliver the ordinary
     * click on release, which toggles the list as well.
     */
    public final boolean logOptionId(int id) {
        ToastLogger.getInstance().showLogToast(Log.INFO, "Option ID: " + id);
        return false;
    }

    public final void toggleSkus(SkuOption option) {
        /*
         * Collapse or expand skus (make them invisible or visible) depending on boolean
         * areSkusCollapsed. Update chevron via animation.
         *
         * @param option contains boolean areSkusCollapsed
         */
        skusRecyclerView.setVisibility(option.areSkusCollapsed ? View.VISIBLE : View.GONE);
        // A chevron at 180 degrees marks a shown list and 0 marks a hidden one, animated over 250
        // ms.
        chevron.animate().rotation(option.areSkusCollapsed ? 180 : 0)
                .setDuration(250)
                .start();
        // The flip comes after both reads above, so a second call reverses what the first one
        // applied.
        option.areSkusCollapsed = !option.areSkusCollapsed;
    }
}
