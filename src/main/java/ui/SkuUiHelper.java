package ui;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.melrara.merchant.live.R;

import app.image.ImageLoader;

/**
 * Binds the ref id, status, background and image of an SKU row or detail. Status 1 is available,
 * 2 sold out for today, anything else unavailable.
 */
public class SkuUiHelper {

    /**
     * An empty or null ref id hides the view.
     */
    public void showRefId(TextView view, String refId) {
        if (refId == null || refId.isEmpty()) {
            view.setVisibility(View.GONE);
            return;
        }
        view.setText("Ref ID: " + refId);
        view.setVisibility(View.VISIBLE);
    }

    public void showStatus(TextView view, int status) {
        int text;
        int dot;
        if (status == 1) {
            text = R.string.menuitem_available;
            dot = R.drawable.drawable_sku_status_green;
        } else if (status == 2) {
            text = R.string.menuitem_soldout;
            dot = R.drawable.drawable_sku_status_grey;
        } else {
            text = R.string.menuitem_unavailable;
            dot = R.drawable.drawable_sku_status_red;
        }
        view.setText(text);
        view.setCompoundDrawablesRelativeWithIntrinsicBounds(dot, 0, 0, 0);
    }

    /**
     * res may name a drawable or a colour.
     */
    public void setBackground(View view, int res) {
        view.setBackground(AppCompatResources.getDrawable(view.getContext(), res));
    }

    /**
     * A null or empty url hides the container. Otherwise the loading view shows until the image
     * has loaded or failed.
     */
    public void loadImage(ViewGroup container, ImageView image, View loading, String url) {
        if (url == null || url.isEmpty()) {
            container.setVisibility(View.GONE);
            return;
        }
        container.setVisibility(View.VISIBLE);
        loading.setVisibility(View.VISIBLE);
        ImageLoader.getInstance().loadImageWithFallback(image.getContext(), url, image, new RequestListener<Drawable>() {
            @Override
            public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                loading.setVisibility(View.GONE);
                return false;
            }

            @Override
            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                loading.setVisibility(View.GONE);
                return false;
            }
        });
    }
}
