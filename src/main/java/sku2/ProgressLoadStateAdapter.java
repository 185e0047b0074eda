/*
 * Paging footer adapter that inflates a loading row and shows it only while more data may still
 * arrive.
 */
package sku2;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import app.databinding.ItemListLoadingBinding;
import androidx.paging.LoadStateAdapter;
import androidx.paging.LoadState;

public class ProgressLoadStateAdapter extends LoadStateAdapter<ProgressViewHolder> {
    @Override
    public void onBindViewHolder(ProgressViewHolder holder, LoadState loadState) {
        // The row is hidden once the end is reached or on an error, so NotLoading with
        // endOfPaginationReached true gives GONE; otherwise, such as while Loading, it is visible.
        holder.setVisible(!loadState.getEndOfPaginationReached() && !(loadState instanceof LoadState.Error));
    }

    @Override
    public ProgressViewHolder onCreateViewHolder(ViewGroup parent, LoadState loadState) {
        return new ProgressViewHolder(ItemListLoadingBinding
                .inflate(LayoutInflater.from(parent.getContext()), parent, false).getRoot());
    }
}
