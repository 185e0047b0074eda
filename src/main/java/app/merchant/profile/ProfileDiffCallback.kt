package app.merchant.profile

import merchant2.ListItem
import ui.ListDiffCallback

/**
 * Rows are compared by position within the old and new lists held by the base callback.
 */
class ProfileDiffCallback(oldList: List<ListItem>, newList: List<ListItem>):
    ListDiffCallback<ListItem>(oldList, newList) {

    /**
     * Called by the DiffUtil to decide whether two object represent the same Item.
     *
     * @param oldItemPosition The position of the item in the old list
     * @param newItemPosition The position of the item in the new list
     * @return True if the title and the section flag of both items are equal.
     */
    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val oldItem = oldItems[oldItemPosition]
        val newItem = newItems[newItemPosition]

        // Identity ignores the subtitle, so a row whose value changes stays the same item. Two
        // rows with equal title and section flag count as the same item.
        return oldItem.title == newItem.title &&
                oldItem.isSection == newItem.isSection
    }

    /**
     * Called by the DiffUtil when it wants to check whether two items have the same data.
     *
     * @param oldItemPosition The position of the item in the old list
     * @param newItemPosition The position of the item in the new list
     * which replaces the oldItem
     * @return True if the title, subtitle and section flag of both items are equal.
     */
    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
        oldItems[oldItemPosition].isSection == newItems[newItemPosition].isSection &&
                oldItems[oldItemPosition].title == newItems[newItemPosition].title &&
                oldItems[oldItemPosition].subtitle == newItems[newItemPosition].subtitle
}
