package app.image;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.melrara.merchant.live.R;

import f3.ImageTransforms;
import m3.RequestListener;
import m3.RequestOptions;
import w2.DiskCacheStrategy;

public class ImageLoader {
    private static ImageLoader INSTANCE;

    /**
     * Lazily creates one shared instance. The method and the block both lock ImageLoader.class,
     * which is reentrant.
     */
    public static synchronized ImageLoader getInstance() {
        ImageLoader imageLoader;
        synchronized (ImageLoader.class) {
            if (INSTANCE == null) {
                INSTANCE = new ImageLoader();
            }
            imageLoader = INSTANCE;
        }
        return imageLoader;
    }

    public void loadImage(Context context, String imageUrl, ImageView target, int placeholder, RequestListener<Drawable> callback) {
        loadImageWithOptions(context, imageUrl, target, placeholder, false, callback);
    }

    /**
     * Synchronized on the instance, so requests are built one thread at a time.
     */
    public synchronized void loadImageWithOptions(Context context, String imageUrl, ImageView target, int placeholder, boolean returnOriginalSize, RequestListener<Drawable> callback) {
        RequestBuilder<Drawable> request = (RequestBuilder<Drawable>) ((RequestBuilder<Drawable>) Glide.with(context).load(imageUrl).apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.c)).i0(true)).j(placeholder);
        // The listener is attached only when one is given.
        if (callback != null) {
            request.C0(callback);
        }
        if (returnOriginalSize) {
            // Integer.MIN_VALUE is the value of Glide's Target.SIZE_ORIGINAL.
            request.Y(Integer.MIN_VALUE);
        }
        request.into(target);
    }

    /**
     * Passes ic_broken_image as the placeholder argument.
     */
    public void loadImageWithFallback(Context context, String imageUrl, ImageView target, RequestListener<Drawable> callback) {
        loadImage(context, imageUrl, target, R.drawable.ic_broken_image, callback);
    }

    public void loadProfileImage(Context context, String imageUrl, RequestOptions options, AppCompatImageView target) {
        loadProfileImageWithListener(context, imageUrl, options, target, null);
    }

    public void loadProfileImageWithListener(Context context, String imageUrl, RequestOptions options, AppCompatImageView target, RequestListener<Drawable> listener) {
        // Any exception while building or starting the request is caught and ignored. The listener
        // is null when called from loadProfileImage.
        try {
            ((RequestBuilder<Drawable>) Glide.with(context).load(imageUrl).o0(listener).a0(R.drawable.ic_profile_placeholder)).apply(options).into(target);
        } catch (Exception unused) {
        }
    }

    public void loadDrawableInto(Context context, Drawable drawable, AppCompatImageView target) {
        Glide.with(context).load(drawable).J0(ImageTransforms.withCrossFade()).into(target);
    }
}
