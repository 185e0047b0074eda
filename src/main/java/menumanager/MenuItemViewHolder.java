/*
 * Renders one MenuItem2 row in the menu manager list: name, category, formatted price, a schedule
 * line, an unavailable-option icon and a status chip. The constructor builds four chip colour
 * lists once per holder. bind copies the binding's views into public fields, and bindItem fills
 * those fields, so bind must have run first or the fields are still null. Because holders are
 * reused across items, bindItem resets most visibilities and texts it touches. Any exception
 * during binding is caught and logged with Timber, which leaves the row partly updated.
 */
package menumanager;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.chip.Chip;
import com.melrara.merchant.live.R;

import app.adapter.BaseViewHolder;
import app.adapter.ItemClickListener;

import app.databinding.ItemManagerMenuItemBinding;

import menu.MenuItem2;

import app.format.MoneyFormatter;

import app.ui.util.ToastLogger;

import timber.log.Timber;

public class MenuItemViewHolder extends BaseViewHolder<MenuItem2, ItemClickListener<MenuItem2>> {

    public TextView textViewSellableStatus;
    public TextView textViewItemCategory;
    public ImageView iconItemUnavailable;
    public TextView textViewItemPrice;
    public Chip chipItemStatus;
    public TextView textViewTimelyAvailableText;
    public ConstraintLayout constraintLayoutMenuManagerItem;
    public TextView textViewItemName;
    /**
     * Shared instance from TimelyAvailabilityFormatter.getInstance, used only to turn the item's
     * schedule list into the availability line.
     */
    private final ScheduleFormatter menuManagerMenuItemVHPresenter;

    private final ColorStateList menumanager_status_chip_available;
    private final ColorStateList menumanager_status_chip_unavailable;
    private final ColorStateList menumanager_status_chip_soldout;
    private final ColorStateList menumanager_status_chip_disabled;

    public MenuItemViewHolder(ViewBinding viewBinding, ItemClickListener<MenuItem2> listener) {
        super(viewBinding, listener);
        final View itemView = viewBinding.getRoot();
        menuManagerMenuItemVHPresenter = TimelyAvailabilityFormatter.getInstance(itemView.getContext());

        // The two state sets are matched in order. The first matches a disabled chip, because the
        // minus sign negates state_enabled, and the empty second set matches everything else. In
        // each colour array below, index 0 (white) is therefore drawn while the chip is disabled
        // and index 1 while it is enabled.
        int[][] states = new int[][] {
                new int[] { -android.R.attr.state_enabled},
                new int[] {}
        };

        int[] colors = new int[] {Color.WHITE, ContextCompat.getColor(itemView.getContext(), R.color.colorMerchantSpecialGreen)};
        int[] menumanager_status_chip_unavailable_colors = new int[]{Color.WHITE, ContextCompat.getColor(itemView.getContext(), R.color.colorMerchantSpecialRed)};
        int[] menumanager_status_chip_soldout_colors = new int[]{Color.WHITE, ContextCompat.getColor(itemView.getContext(), R.color.colorMerchantSecondary400)};
        int[] menumanager_status_chip_disabled_colors = new int[]{Color.WHITE, ContextCompat.getColor(itemView.getContext(), R.color.white)};

        // The lists are built once per holder so that bindItem can reuse them for every item it
        // binds.
        menumanager_status_chip_available = new ColorStateList(states, colors);
        menumanager_status_chip_unavailable = new ColorStateList(states, menumanager_status_chip_unavailable_colors);
        menumanager_status_chip_soldout = new ColorStateList(states, menumanager_status_chip_soldout_colors);
        menumanager_status_chip_disabled = new ColorStateList(states, menumanager_status_chip_disabled_colors);
    }

    @Override
    public void bind(ViewBinding viewBinding) {
        // The cast needs the holder to have been built with an ItemManagerMenuItemBinding, as
        // MenuItemRecyclerAdapter does; any other binding throws ClassCastException here.
        final ItemManagerMenuItemBinding itemManagerMenuItemBinding = (ItemManagerMenuItemBinding) viewBinding;
        this.textViewItemName = itemManagerMenuItemBinding.textViewItemName;
        this.textViewTimelyAvailableText = itemManagerMenuItemBinding.textViewTimelyAvailableText;
        this.chipItemStatus = itemManagerMenuItemBinding.chipItemStatus;
        this.textViewItemPrice = itemManagerMenuItemBinding.textViewItemPrice;
        this.textViewItemCategory = itemManagerMenuItemBinding.textViewItemCategory;
        this.constraintLayoutMenuManagerItem = itemManagerMenuItemBinding.constraintLayoutMenuManagerItem;
        this.textViewSellableStatus = itemManagerMenuItemBinding.textViewSellableStatus;
        this.iconItemUnavailable = itemManagerMenuItemBinding.iconItemUnavailable;
    }

    @Override
    public void bindItem(MenuItem2 clazz) {
        try {
            // Click handlers are attached only when a listener exists. The row and the chip both
            // report this call's item, so rebinding replaces the captured item.
            if (getListener() != null) {
                final ItemClickListener<MenuItem2> menuItemViewHolderItemClickListener = getListener();
                itemView.setOnClickListener(v -> menuItemViewHolderItemClickListener.onItemClick(clazz));
                itemView.setOnLongClickListener(v -> {
                    // The boolean returned by showLogToast becomes the long-click result, which
                    // decides whether the press counts as handled.
                    return ToastLogger.getInstance().showLogToast(Log.INFO, "ID: " + clazz.getId());
                });
                this.chipItemStatus.setOnClickListener(v -> menuItemViewHolderItemClickListener.onItemClick(clazz));
            }

            textViewItemCategory.setText(String.format("%s", clazz.getCategory()));
            textViewItemName.setText(clazz.getName());
            // Only the literal category "uncategorized" shows the sellable-status label. Every
            // other category hides it, which also clears it on a reused row.
            if (clazz.getCategory().equals("uncategorized")) {
                textViewSellableStatus.setVisibility(View.VISIBLE);
            } else {
                textViewSellableStatus.setVisibility(View.GONE);
            }

            // Formats the raw price with a MoneyFormatter obtained from the price view's context.
            textViewItemPrice.setText(MoneyFormatter.getInstanceWithContext(textViewItemPrice.getContext())
                    .formatAmount(clazz.getPrice()));

            if (clazz.getSchedules() != null) {
                menuManagerMenuItemVHPresenter.format(clazz.getSchedules());
            }

            // Reset to the available look first so that a reused row does not keep the icon from
            // an earlier item.
            iconItemUnavailable.setVisibility(View.GONE);
            textViewTimelyAvailableText.setVisibility(View.VISIBLE);

            // A null schedule list would make format throw, so the text is cleared instead.
            textViewTimelyAvailableText.setText(clazz.getSchedules() != null
                    ? menuManagerMenuItemVHPresenter.format(clazz.getSchedules()) : "");
            // When the item's option is unavailable, this fixed message overwrites the schedule
            // text set just above and the icon is shown.
            if (!clazz.isOptionAvailable()) {
                textViewTimelyAvailableText.setText("Not available due to the unavailability of the option assigned to this item");
                iconItemUnavailable.setVisibility(View.VISIBLE);
            }

            // TODO: chip status is using hardcoded values
            chipItemStatus.setFocusable(false);
            chipItemStatus.setClickable(false);

            // An empty status skips both the chip and the background, so they keep whatever a
            // previous item set. Codes "0" to "3" each set a label, an enabled flag and a colour
            // list. Any other non-empty code leaves the chip as it was but still sets the
            // background below.
            if (!clazz.getStatus().isEmpty()) {
                switch (clazz.getStatus()) {
                    case "0": // Not Available
                        chipItemStatus.setText(chipItemStatus.getContext().getString(R.string.menuitem_unavailable));
                        chipItemStatus.setEnabled(true);
                        chipItemStatus.setChipBackgroundColor(menumanager_status_chip_unavailable);

                        break;

                    case "1": // Available
                        chipItemStatus.setText(chipItemStatus.getContext().getString(R.string.menuitem_available));
                        chipItemStatus.setEnabled(true);
                        chipItemStatus.setChipBackgroundColor(menumanager_status_chip_available);

                        break;

                    case "2": // Sold Out
                        chipItemStatus.setText(chipItemStatus.getContext().getString(R.string.menuitem_soldout));
                        chipItemStatus.setEnabled(true);
                        chipItemStatus.setChipBackgroundColor(menumanager_status_chip_soldout);

                        break;

                    case "3": // Disabled
                        chipItemStatus.setText(chipItemStatus.getContext().getString(R.string.menuitem_disabled));
                        // Disabling the chip makes it match the first state set, so it draws index
                        // 0 of the disabled list, which is white.
                        chipItemStatus.setEnabled(false);
                        chipItemStatus.setChipBackgroundColor(menumanager_status_chip_disabled);

                        break;
                }

                // The background follows the same code: "3" gets the disabled ripple selector and
                // every other non-empty status gets the normal ripple.
                if("3".equals(clazz.getStatus())){
                    constraintLayoutMenuManagerItem.setBackground(AppCompatResources.getDrawable(constraintLayoutMenuManagerItem.getContext(), R.drawable.selector_listitem_menumanager_disabled_ripple));
                } else {
                    constraintLayoutMenuManagerItem.setBackground(AppCompatResources.getDrawable(constraintLayoutMenuManagerItem.getContext(), R.drawable.selector_listitem_ripple));
                }
            }

        } catch (Exception e) {
            // A null category or status also ends up here, after the views handled before the
            // failing call have already been updated.
            Timber.e(e);
        }
    }
}
