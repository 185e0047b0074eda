/*
 * Binds one thumbnail in the image viewer strip. bind caches the views from the inflated binding
 * and wires the click, and bindItem connects the item's border view, reapplies its selection and
 * loads the image while a progress bar shows. A tap reports the holder's adapter position to the
 * listener through insertItem.
 */
package imageviewer;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.bumptech.glide.load.engine.GlideException;
import com.melrara.merchant.live.R;

import app.adapter.AdapterCallbacks;
import app.adapter.BaseViewHolder;
import app.databinding.ImageViewerThumbnailBinding;
import app.image.ImageLoader;

public class ImageViewHolder extends BaseViewHolder<ThumbnailItem, AdapterCallbacks<View>> {

    public ImageView imgView;
    public FrameLayout selectedBorder;
    public FrameLayout thumbnail;
    public ProgressBar loading;

    public ImageViewHolder(androidx.viewbinding.ViewBinding binding, AdapterCallbacks<View> listener) {
        super(binding, listener);
    }

    private void onItemClick(View view) {
        if (getListener() != null) {
            // The adapter position, not the item, is passed, so the listener can map the tap to
            // the page with the same index.
            getListener().insertItem(itemView, getAdapterPosition());
        }
    }

    @Override
    public void bind(androidx.viewbinding.ViewBinding binding) {
        ImageViewerThumbnailBinding thumbnailBinding = (ImageViewerThumbnailBinding) binding;
        imgView = thumbnailBinding.imageViewerThumbnailImg;
        selectedBorder = thumbnailBinding.imageViewerSelectedBorder;
        thumbnail = thumbnailBinding.thumbnail;
        loading = thumbnailBinding.progressBar;

        imgView.setOnClickListener(this::onItemClick);
        imgView.setClipToOutline(true);
    }

    @Override
    public void bindItem(ThumbnailItem item) {
        // Holders are reused, so the item is given this holder's border view and its stored flag
        // is reapplied to show or hide that border.
        item.setSelectedBorder(selectedBorder);
        item.setSelected(item.isSelected());

        ImageLoader.getInstance().loadImage(imgView.getContext(), item.getUrl(), imgView,
                R.drawable.ic_broken_image_grey, new com.bumptech.glide.request.RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, com.bumptech.glide.request.target.Target<Drawable> target, boolean isFirstResource) {
                        // Returning false lets Glide go on to update the image view; true, used
                        // when no progress bar is bound, tells Glide the result was handled and
                        // leaves the view untouched.
                        if (loading == null) {
                            return true;
                        }
                        loading.setVisibility(View.GONE);
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, com.bumptech.glide.request.target.Target<Drawable> target, com.bumptech.glide.load.DataSource dataSource, boolean isFirstResource) {
                        if (loading == null) {
                            return true;
                        }
                        loading.setVisibility(View.GONE);
                        return false;
                    }
                });
    }
}
