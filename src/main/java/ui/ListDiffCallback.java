/*
 * DiffUtil callback base that keeps the old and new lists and reports their sizes. Subclasses
 * still supply the item and content comparisons, which DiffUtil calls with positions into these
 * lists. The lists are held by reference, so changing them during a diff changes the result.
 */
package ui;

import androidx.recyclerview.widget.DiffUtil;

import java.util.List;

public abstract class ListDiffCallback<T> extends DiffUtil.Callback {
    private List<T> oldItems;
    private List<T> newItems;

    public ListDiffCallback(List<T> oldItems, List<T> newItems) {
        this.oldItems = oldItems;
        this.newItems = newItems;
    }

    @Override
    public Object getChangePayload(int oldItemPosition, int newItemPosition) {
        // Defers to the DiffUtil default, which returns null, meaning no partial-change payload.
        return super.getChangePayload(oldItemPosition, newItemPosition);
    }

    @Override
    public int getNewListSize() {
        return newItems.size();
    }

    @Override
    public int getOldListSize() {
        return oldItems.size();
    }

    public List<T> getNewItems() {
        return newItems;
    }

    public List<T> getOldItems() {
        return oldItems;
    }
}
