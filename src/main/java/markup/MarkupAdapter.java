/*
 * Has a single view type, so onCreateViewHolder ignores viewType. Each holder gets a freshly
 * inflated MarkupItemBinding and the listener given to this adapter.
 */
package markup;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.melrara.merchant.data.model.order_history.Markups;
import app.databinding.MarkupItemBinding;
import app.adapter.AdapterCallbacks;
import app.adapter.BaseRecyclerAdapter;

/**
 * Rows of an order's markups (fees), one item_markup_item each. A tap reports the markup through
 * onItemAdded.
 */
public class MarkupAdapter extends BaseRecyclerAdapter<Markups, AdapterCallbacks<Markups>, MarkupViewHolder> {

    public MarkupAdapter(Context context, AdapterCallbacks<Markups> listener) {
        super(context, listener);
    }

    @NonNull
    @Override
    public MarkupViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflating with the parent but attachToParent false gives the row its layout params from
        // the RecyclerView, while leaving the attaching to the RecyclerView.
        return new MarkupViewHolder(
                MarkupItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false),
                getListener());
    }
}
