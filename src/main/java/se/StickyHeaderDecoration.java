/*
 * Paints a copy of the current section's header over a StickyHeaderAdapter list after the items
 * are drawn. It takes the adapter position of the first child, asks the adapter for that section's
 * header, and binds one reused view holder to it. It measures and lays out that view at the list's
 * width, then shifts it up while the next section's header reaches it.
 */
package se;

import android.graphics.Canvas;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import recycler.StickyHeaderAdapter;

/**
 * Draws the header of the topmost visible section over the list, pushed up by the next header.
 */
public class StickyHeaderDecoration extends RecyclerView.ItemDecoration {

    private final StickyHeaderAdapter adapter;
    /**
     * Created on the first draw and rebound every frame; it is never added to the RecyclerView, so
     * it is measured, laid out and drawn by hand here.
     */
    private StickyHeaderAdapter.StatViewHolder header;

    public StickyHeaderDecoration(StickyHeaderAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onDrawOver(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        View top = parent.getChildAt(0);
        // An empty list, or a first child with no adapter position, draws no header.
        int position = top == null ? RecyclerView.NO_POSITION : parent.getChildAdapterPosition(top);
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        int headerPosition = adapter.getHeaderPosition(position);
        if (headerPosition < 0) {
            return;
        }
        if (header == null) {
            header = adapter.createViewHolder(parent, 0);
        }
        adapter.onBindViewHolder(header, headerPosition);
        View view = header.itemView;
        // Exactly the list's width, and as tall as the header's content needs.
        view.measure(View.MeasureSpec.makeMeasureSpec(parent.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());

        int offset = 0;
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int childPosition = parent.getChildAdapterPosition(child);
            if (childPosition > headerPosition && childPosition != RecyclerView.NO_POSITION
                    && adapter.getItemViewType(childPosition) == 0 && child.getTop() < view.getHeight()) {
                // With a header 48 px tall and the next header's top at 30 px, the offset is -18,
                // so the sticky header slides up 18 px as the next one pushes in.
                offset = Math.min(0, child.getTop() - view.getHeight());
                break;
            }
        }
        // Saving and restoring keeps the translation from reaching later drawing on the same
        // canvas.
        canvas.save();
        canvas.translate(0, offset);
        view.draw(canvas);
        canvas.restore();
    }
}
