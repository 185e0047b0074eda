/*
 * Builds Glide image requests for views through one lazily created shared instance. loadImage and
 * loadImageWithFallback both go through loadImageWithOptions, which turns off disk and memory
 * caching and shows an error drawable when a load fails. The profile methods add a placeholder and
 * the caller's RequestOptions, and they ignore any exception. loadDrawableInto cross-fades an
 * already loaded drawable into a view.
 */
package app.image;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.melrara.merchant.live.R;

import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

public class ImageLoader {
    private static ImageLoader INSTANCE;

    /**
     * The static synchronized method and the inner block both lock the ImageLoader class object,
     * so the inner lock is re-entered. The first call creates the instance and every later call
     * returns the same one.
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

    public synchronized void loadImageWithOptions(Context context, String imageUrl, ImageView target, int placeholder, boolean returnOriginalSize, RequestListener<Drawable> callback) {
        // With no disk cache and skipMemoryCache(true), every call fetches the URL again. The
        // placeholder argument is used only as the error drawable, so nothing is shown while the
        // load is in progress.
        RequestBuilder<Drawable> request = (RequestBuilder<Drawable>) ((RequestBuilder<Drawable>) Glide.with(context).load(imageUrl).apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.NONE)).skipMemoryCache(true)).error(placeholder);
        if (callback != null) {
            request.listener(callback);
        }
        if (returnOriginalSize) {
            // In Glide, Integer.MIN_VALUE is the original-size value, so the image is decoded at
            // its source dimensions instead of being fitted to the view.
            request.override(Integer.MIN_VALUE);
        }
        request.into(target);
    }

    public void loadImageWithFallback(Context context, String imageUrl, ImageView target, RequestListener<Drawable> callback) {
        // The broken-image drawable is shown if the load fails.
        loadImage(context, imageUrl, target, R.drawable.ic_broken_image, callback);
    }

    public void loadProfileImage(Context context, String imageUrl, RequestOptions options, AppCompatImageView target) {
        loadProfileImageWithListener(context, imageUrl, options, target, null);
    }

    public void loadProfileImageWithListener(Context context, String imageUrl, RequestOptions options, AppCompatImageView target, RequestListener<Drawable> listener) {
        // An exception thrown while building or starting the request is swallowed, and the target
        // keeps whatever it was showing before. The listener may be null.
        try {
            ((RequestBuilder<Drawable>) Glide.with(context).load(imageUrl).addListener(listener).placeholder(R.drawable.ic_profile_placeholder)).apply(options).into(target);
        } catch (Exception unused) {
        }
    }

    public void loadDrawableInto(Context context, Drawable drawable, AppCompatImageView target) {
        Glide.with(context).load(drawable).transition(DrawableTransitionOptions.withCrossFade()).into(target);
    }
}
