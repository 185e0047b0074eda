/*
 * View holder for the loading row whose only behavior is showing or hiding its root view.
 */
package sku2;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class ProgressViewHolder extends RecyclerView.ViewHolder {

    private final View view;

    public ProgressViewHolder(View view) {
        super(view);

        this.view = view;
    }

    public void setVisible(boolean shown) {
        // GONE takes the row out of layout instead of leaving blank space.
        view.setVisibility(shown ? View.VISIBLE : View.GONE);
    }
}
