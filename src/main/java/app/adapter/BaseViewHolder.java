package app.adapter;

import androidx.recyclerview.widget.RecyclerView;

public abstract class BaseViewHolder<T, L extends BaseListener> extends RecyclerView.ViewHolder {

    private L listener;

    /**
     * bind runs inside the constructor, before subclass fields are set. In the two-argument form
     * it also runs before listener is assigned, so getListener() is null there.
     */
    public BaseViewHolder(a2.a_2 binding) {
        super(binding.getRoot());
        bind(binding);
    }

    public BaseViewHolder(a2.a_2 binding, L listener) {
        this(binding);
        this.listener = listener;
    }

    public void bind(a2.a_2 binding) {

    }

    public abstract void bindItem(T item);

    public L getListener() {
        return listener;
    }
}
