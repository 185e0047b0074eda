/*
 * Keeps an empty view and an optional listener in step with a RecyclerView's item count. Each
 * change callback re-reads the count from the RecyclerView's current adapter and reports whether
 * it is zero.
 */
package recycler;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Shows the empty view while the RecyclerView's adapter has no items and hides it otherwise.
 */
public class RecyclerViewEmptyObserver extends RecyclerView.AdapterDataObserver {

    public interface EmptyListener {
        void onEmptyStateChanged(boolean isEmpty);
    }

    private final RecyclerView recyclerView;
    private final View emptyView;
    private final EmptyListener emptyListener;

    public RecyclerViewEmptyObserver(RecyclerView recyclerView, View emptyView) {
        this(recyclerView, emptyView, null);
    }

    public RecyclerViewEmptyObserver(RecyclerView recyclerView, View emptyView, EmptyListener emptyListener) {
        this.recyclerView = recyclerView;
        this.emptyView = emptyView;
        this.emptyListener = emptyListener;
    }

    /**
     * No check runs at construction, so the empty view keeps its visibility until the first change
     * event arrives.
     */
    private void checkIfEmpty() {
        RecyclerView.Adapter<?> adapter = recyclerView.getAdapter();
        // While the RecyclerView has no adapter, neither the view nor the listener is touched.
        if (adapter == null) {
            return;
        }
        boolean isEmpty = adapter.getItemCount() == 0;
        if (emptyView != null) {
            emptyView.setVisibility(isEmpty ? View.VISIBLE : View.GONE);
        }
        // The listener hears every check, even an unchanged state: inserting 3 rows into a list of
        // 5 reports false again.
        if (emptyListener != null) {
            emptyListener.onEmptyStateChanged(isEmpty);
        }
    }

    @Override
    public void onChanged() {
        checkIfEmpty();
    }

    @Override
    public void onItemRangeInserted(int positionStart, int itemCount) {
        checkIfEmpty();
    }

    @Override
    public void onItemRangeRemoved(int positionStart, int itemCount) {
        checkIfEmpty();
    }
}
