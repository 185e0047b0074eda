/*
 * Fills the optional image area of an inbox item. A missing URL hides the whole container.
 * Otherwise the spinner is shown and the image is loaded through ImageLoader, and the spinner is
 * hidden when the load succeeds or fails.
 */
package app.inbox;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.load.engine.GlideException;
import com.melrara.merchant.live.R;

import app.image.ImageLoader;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.load.DataSource;

public class ImageViewHelper {
    public void bindImage(View imageContainer, ImageView imageView, View progressBar, String imageUrl) {
        // On a null or empty URL only the container is hidden, and the progress bar and image view
        // keep their current visibility.
        if (imageUrl == null || imageUrl.isEmpty()) {
            imageContainer.setVisibility(View.GONE);
            return;
        }
        imageContainer.setVisibility(View.VISIBLE);
        progressBar.setVisibility(View.VISIBLE);
        imageView.setVisibility(View.VISIBLE);
        // The no-image drawable is passed as the error drawable for failed loads.
        ImageLoader.getInstance().loadImage(imageView.getContext(), imageUrl, imageView, R.drawable.ic_no_notification_image, new RequestListener<Drawable>() {
            @Override
            public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                return hideLoading();
            }

            // Returning false lets Glide go on and set the loaded or error drawable on the view.
            // If hiding the spinner throws, it returns true, which tells Glide the event was
            // handled, and the view is not updated.
            public final boolean hideLoading() {
                try {
                    progressBar.setVisibility(View.GONE);
                    return false;
                } catch (Exception e) {
                    return true;
                }
            }

            @Override
            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                return hideLoading();
            }
        });
    }
}
