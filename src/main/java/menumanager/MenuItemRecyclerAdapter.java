/*
 * Shows MenuItem2 objects in a RecyclerView through BaseRecyclerAdapter, creating a
 * MenuItemViewHolder for each row from an ItemManagerMenuItemBinding and passing it the click
 * listener given at construction.
 */
package menumanager;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import java.util.List;

import menu.MenuItem2;

import app.adapter.BaseRecyclerAdapter;
import app.adapter.BaseViewHolder;
import app.adapter.ItemClickListener;

import app.databinding.ItemManagerMenuItemBinding;

import app.menuitem.MenuItemDiffCallback;

public class MenuItemRecyclerAdapter extends BaseRecyclerAdapter<MenuItem2,
        ItemClickListener<MenuItem2>, BaseViewHolder<MenuItem2, ItemClickListener<MenuItem2>>> {

    public MenuItemRecyclerAdapter(Context context, ItemClickListener<MenuItem2> listener) {
        super(context, listener);
    }

    @NonNull
    @Override
    public BaseViewHolder<MenuItem2, ItemClickListener<MenuItem2>> onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new MenuItemViewHolder(ItemManagerMenuItemBinding.inflate(LayoutInflater.from(parent.getContext()),
                parent, false), getListener());
    }

    @Override
    public void replaceItems(List<MenuItem2> items) {
        // getItems is read before the base class applies the change, so the diff callback compares
        // the list currently shown with the incoming one.
        super.replaceItemsWithDiff(items, new MenuItemDiffCallback(getItems(), items));
    }
}
