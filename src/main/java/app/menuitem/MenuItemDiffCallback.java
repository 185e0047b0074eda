/*
 * Diff callback for menu item lists that reads the old and new lists from its generic base class
 * and compares entries by position.
 */
package app.menuitem;

import java.util.List;

import menu.MenuItem2;

import ui.ListDiffCallback;

public class MenuItemDiffCallback extends ListDiffCallback<MenuItem2> {

    public MenuItemDiffCallback(List<MenuItem2> newMrchantOrderItemList, List<MenuItem2> oldMrchantOrderItemList) {
        super(newMrchantOrderItemList, oldMrchantOrderItemList);
    }

    /**
     * Entries count as the same item only when both id and status are equal, so a status change
     * makes the old and new entries different items.
     */
    @Override
    public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
        return getOldItems().get(oldItemPosition).getItemId().equals(getNewItems().get(newItemPosition).getItemId()) &&
                getOldItems().get(oldItemPosition).getItemStatus().equals(getNewItems().get(newItemPosition).getItemStatus());
    }

    /**
     * MenuItem2 has no equals(), so a refreshed item always counts as changed and its row rebinds.
     */
    @Override
    public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
        return getOldItems().get(oldItemPosition).equals(getNewItems().get(newItemPosition));
    }
}
