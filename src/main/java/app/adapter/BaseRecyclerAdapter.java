/*
 * Base RecyclerView adapter that holds one list of items and a listener. Subclasses create the
 * holders, and each position is bound by calling the holder's bindItem. Items change only through
 * setItems, which refills the same list object in place. It either sends a full
 * notifyDataSetChanged or stays silent for callers that send their own updates.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.RequestManager;

import finance.export.FinanceExportView;

import java.util.ArrayList;
import java.util.List;

import app.orders.factory.OrderViewFactory;

public abstract class BaseRecyclerAdapter<T, L extends BaseListener, VH extends
        BaseViewHolder<T, L>> extends RecyclerView.Adapter<VH> {

    /**
     * The list object is created once and refilled rather than replaced. A reference taken from
     * getItems() therefore keeps seeing the current contents until clearReferences sets this field
     * to null.
     */
    private List<T> items;
    private L listener;
    private LayoutInflater layoutInflater;
    private RequestManager requestManager;
    private FinanceExportView fragmentUtil;
    private OrderViewFactory recyclerViewUtil;

    public BaseRecyclerAdapter(Context context, L listener) {
        this.listener = listener;
        this.items = new ArrayList<>();
        this.layoutInflater = LayoutInflater.from(context);
    }

    @Override
    public abstract VH onCreateViewHolder(ViewGroup parent, int viewType);

    public T getItem(int position) {
        return items.get(position);
    }

    @Override
    public void onBindViewHolder(VH holder, int position) {
        // A position at or past the list size returns without binding and leaves the holder's
        // earlier content. For example, with 3 items, position 3 is skipped.
        if(items.size() <=position){
            return;
        }
        holder.bindItem(items.get(position));
    }

    public List<T> getItems() {
        return items;
    }

    public L getListener(){
        return listener;
    }

    /**
     * After this call getItemCount answers 0 because it checks items for null. The adapter no
     * longer holds the list, the listener or the inflater.
     */
    public void clearReferences() {
        this.items = null;
        this.listener = null;
        this.layoutInflater = null;
        this.requestManager = null;
        this.fragmentUtil = null;
        this.recyclerViewUtil = null;
    }

    /**
     * null means empty. The given list is copied before the current items are cleared, so the
     * list from getItems() may be passed back.
     */
    public void setItems(List<T> items, boolean withNotify) throws IllegalArgumentException {
        List<T> list = items == null ? new ArrayList<>() : new ArrayList<>(items);
        this.items.clear();
        this.items.addAll(list);
        if (withNotify) {
            notifyDataSetChanged();
        }
    }

    public void setItems(List<T> items) {
        setItems(items, true);
    }

    public void replaceItems(List<T> items) {
        setItems(items, false);
    }

    public void replaceItemsWithDiff(List<T> newItems, DiffUtil.Callback callback) {
        // The diff is computed before setItems changes the list, so the callback can still read
        // the old contents, and move detection is off. dispatchUpdatesTo then sends granular
        // notifications, which is why setItems runs without notifyDataSetChanged.
        DiffUtil.DiffResult result = DiffUtil.calculateDiff(callback, false);
        this.setItems(newItems, false);
        result.dispatchUpdatesTo(this);
    }

    @Override
    public int getItemCount() {
        return items != null ? items.size() : 0;
    }
}
