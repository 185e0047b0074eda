/*
 * Recycler adapter for the viewer's thumbnail strip. Each holder is an ImageViewHolder built from
 * an inflated thumbnail binding and given the adapter's listener, so thumbnail taps reach the
 * callbacks the fragment passes in. replaceItems only delegates to the base class.
 */
package imageviewer;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

import app.adapter.AdapterCallbacks;
import app.adapter.BaseRecyclerAdapter;
import app.databinding.ImageViewerThumbnailBinding;

public class ThumbnailAdapter extends BaseRecyclerAdapter<ThumbnailItem, AdapterCallbacks<View>, ImageViewHolder> {

    public ThumbnailAdapter(Context context, AdapterCallbacks<View> listener) {
        super(context, listener);
    }

    @Override
    public void replaceItems(List<ThumbnailItem> items) {
        super.replaceItems(items);
    }

    @Override
    public ImageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ImageViewHolder(
                ImageViewerThumbnailBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false),
                getListener());
    }

}
