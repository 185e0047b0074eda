package sku2;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import app.databinding.ItemListLoadingBinding;
import l1.a0_2;
import l1.z_2;

/**
 * Footer row holding a loading view. Its visibility follows the load state passed to P.
 */
public class ProgressLoadStateAdapter extends a0_2<ProgressViewHolder> {
    @Override
    public void P(ProgressViewHolder holder, z_2 loadState) {
        holder.setVisible(!loadState.a());
    }

    @Override
    public ProgressViewHolder Q(ViewGroup parent, z_2 loadState) {
        // Every load state gets the same layout, inflated without attaching it to the parent.
        return new ProgressViewHolder(ItemListLoadingBinding
                .inflate(LayoutInflater.from(parent.getContext()), parent, false).getRoot());
    }
}
