/*
 * Base holder that takes its root view from a ViewBinding and keeps an optional listener.
 * Subclasses render one item in bindItem.
 */
package app.adapter;

import androidx.recyclerview.widget.RecyclerView;

public abstract class BaseViewHolder<T, L extends BaseListener> extends RecyclerView.ViewHolder {

    private L listener;

    public BaseViewHolder(androidx.viewbinding.ViewBinding binding) {
        super(binding.getRoot());
        // bind runs inside the constructor, before subclass fields are initialized. With the
        // two-argument constructor it also runs before listener is set, so an override can read
        // neither.
        bind(binding);
    }

    public BaseViewHolder(androidx.viewbinding.ViewBinding binding, L listener) {
        this(binding);
        this.listener = listener;
    }

    public void bind(androidx.viewbinding.ViewBinding binding) {

    }

    public abstract void bindItem(T item);

    public L getListener() {
        return listener;
    }
}
