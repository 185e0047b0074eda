/*
 * Binds one SKU row and turns its clicks into listener calls. bind caches the row's views from the
 * binding, and bindItem then fills them from an item and attaches fresh click handlers, so bind
 * must run before bindItem. Selection state lives in the item itself and is mirrored by the
 * checkbox and the row background. The static selection-mode flag of SkuListViewModel decides
 * whether a tap toggles selection or is passed on to the listener.
 */
package sku2;

import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import app.adapter.AdapterCallbacks;
import app.adapter.BaseViewHolder;
import app.databinding.SkuManagerListItemBinding;
import app.format.MoneyFormatter;
import app.skus.SkuListViewModel;
import com.melrara.merchant.live.R;
import sku3.SkuItem;
import ui.SkuUiHelper;

public class SkuViewHolder extends BaseViewHolder<SkuItem, AdapterCallbacks<SkuItem>> {
    private final SkuUiHelper uiHelper;

    public ViewGroup container;

    public CheckBox selector;

    public TextView categoryName;

    public TextView name;

    public TextView price;

    public TextView refId;

    public TextView tagIndUnsellable;

    public TextView status;

    public View timelyAvailableIco;

    public TextView pxUnavailability;

    public TextView viewItem;

    public SkuViewHolder(ViewBinding viewBinding, AdapterCallbacks<SkuItem> listener) {
        super(viewBinding, listener);

        uiHelper = new SkuUiHelper();
    }

    @Override
    public void bind(ViewBinding viewBinding) {
        SkuManagerListItemBinding skuBinding = (SkuManagerListItemBinding) viewBinding;

        container = skuBinding.skuListItemContainer;
        selector = skuBinding.skuListItemCheckbox;
        categoryName = skuBinding.skuListItemTextCategoryName;
        name = skuBinding.skuListItemTextName;
        price = skuBinding.skuListItemTextPrice;
        refId = skuBinding.skuListItemTextRefId;
        tagIndUnsellable = skuBinding.skuListItemUnsellableTag;
        status = skuBinding.skuListItemTextStatus;
        timelyAvailableIco = skuBinding.skuListItemTimelyAvailable;
        pxUnavailability = skuBinding.skuListItemTextPxUnavailability;
        viewItem = skuBinding.skuListItemTextViewItem;
    }

    @Override
    public void bindItem(SkuItem item) {
        // The checkbox shows only while selection mode is on; its checked state comes from the
        // item, so it survives recycling.
        selector.setVisibility(SkuListViewModel.isSelectionModeEnabled() ? View.VISIBLE : View.GONE);
        selector.setChecked(item.isSelected());
        categoryName.setText(item.getCategory());
        name.setText(item.getName());
        price.setText(MoneyFormatter.getInstance().formatAmount(item.getPrice()));
        // The unsellable tag appears when the item is not individually sellable, and the Px
        // unavailability text appears when isPxAvailable is false.
        tagIndUnsellable.setVisibility(item.isIndividuallySellable() ? View.GONE : View.VISIBLE);
        timelyAvailableIco.setVisibility(item.isTimelyAvailable() ? View.VISIBLE : View.GONE);
        pxUnavailability.setVisibility(item.isPxAvailable() ? View.GONE : View.VISIBLE);

        uiHelper.showRefId(refId, item.getRefId());
        uiHelper.showStatus(status, item.getMerchantStatus());
        uiHelper.setBackground(container, item.isSelected()
                ? R.drawable.sku_list_item_ripple_selection
                : R.drawable.sku_list_item_ripple);

        // Handlers are set on every bind so that a recycled row acts on the item it now shows, not
        // on an earlier one.
        container.setOnClickListener(view -> onContainerClick(item, view));
        viewItem.setOnClickListener(view -> onViewItemClick(item, view));
        status.setOnClickListener(view -> onStatusClick(item, view));
        container.setOnLongClickListener(view -> onContainerLongClick(item, view));
        viewItem.setOnLongClickListener(view -> onViewItemLongClick(item, view));
        selector.setOnClickListener(view -> onSelectorClick(item, view));
    }

    private void onContainerClick(SkuItem item, View view) {
        handleItemClick(item);
    }

    private void onViewItemClick(SkuItem item, View view) {
        handleItemClick(item);
    }

    private void onStatusClick(SkuItem item, View view) {
        // Codes used with insertItem: 0 for a plain row tap, 1 for a status tap and 2 after a
        // selection change.
        getListener().insertItem(item, 1);
    }

    private boolean onContainerLongClick(SkuItem item, View view) {
        // The boolean from isItemMovable goes back to Android as whether the long click was
        // consumed; 0 marks the container and 1 the view-item text.
        return getListener().isItemMovable(item, 0);
    }

    private boolean onViewItemLongClick(SkuItem item, View view) {
        return getListener().isItemMovable(item, 1);
    }

    private void onSelectorClick(SkuItem item, View view) {
        toggleSelection(item);
    }

    public final void handleItemClick(SkuItem item) {
        if (SkuListViewModel.isSelectionModeEnabled()) {
            // A row tap flips the checkbox by hand before toggleSelection reads it, while a direct
            // checkbox tap has already flipped it.
            selector.setChecked(!selector.isChecked());
            toggleSelection(item);
        } else {
            getListener().insertItem(item, 0);
        }
    }

    public final void toggleSelection(SkuItem item) {
        boolean checked = selector.isChecked();
        // Writing the state into the item keeps it across rebinding, because bindItem reads
        // isSelected.
        item.setSelected(checked);
        uiHelper.setBackground(container, checked
                ? R.drawable.sku_list_item_ripple_selection
                : R.drawable.sku_list_item_ripple);
        getListener().insertItem(item, 2);
    }
}
