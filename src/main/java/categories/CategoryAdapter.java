/*
 * Each CategoryItem is shown in a plain TextView built in code rather than from a layout file. The
 * view holder gets a lambda ViewBinding whose root is that TextView. The listener given to the
 * constructor reaches every holder through getListener, and each bind sets a fresh click handler
 * for the row's current item.
 */
package categories;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import app.adapter.AdapterCallbacks;
import app.adapter.BaseRecyclerAdapter;
import app.adapter.BaseViewHolder;
import categoryitems.CategoryItem;

/**
 * Lists category names; a tap hands the category and its position to insertItem.
 */
public class CategoryAdapter extends BaseRecyclerAdapter<CategoryItem, AdapterCallbacks<CategoryItem>, CategoryAdapter.CategoryViewHolder> {

    public CategoryAdapter(Context context, AdapterCallbacks<CategoryItem> listener) {
        super(context, listener);
    }

    @Override
    public CategoryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        TextView row = new TextView(parent.getContext());
        // The lambda serves as ViewBinding.getRoot, so the holder's itemView is this TextView;
        // every holder created gets its own new row.
        return new CategoryViewHolder(() -> row, getListener());
    }

    public static class CategoryViewHolder extends BaseViewHolder<CategoryItem, AdapterCallbacks<CategoryItem>> {

        public CategoryViewHolder(ViewBinding binding, AdapterCallbacks<CategoryItem> listener) {
            super(binding, listener);
        }

        @Override
        public void bindItem(CategoryItem item) {
            ((TextView) itemView).setText(item.getName());
            // The click listener is replaced on each bind, so a recycled row never reports its
            // former item. The position is read at tap time, so it reflects moves made after
            // binding; it is RecyclerView.NO_POSITION (-1) while the row is being removed.
            itemView.setOnClickListener(v -> getListener().insertItem(item, getAdapterPosition()));
        }
    }
}
