/*
 * Subclasses Glide's RequestManager so that the request builders it creates are
 * GlideRequestBuilder and its stored default options are GlideRequestOptions. as() is the one
 * place here where a builder is constructed. asBitmap, asDrawable, asGif and the load overloads
 * forward to the inherited versions and cast the result, relying on those versions building their
 * request through as().
 */
package app.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import androidx.annotation.CheckResult;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.RequestManager;

import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerTreeNode;

import com.bumptech.glide.request.RequestOptions;

@SuppressWarnings("unchecked")
public class GlideRequestManager extends RequestManager {
    public GlideRequestManager(@NonNull com.bumptech.glide.Glide glide,
            @NonNull Lifecycle lifecycle,
            @NonNull RequestManagerTreeNode requestManagerTreeNode,
            @NonNull Context context)
    {
        super(glide, lifecycle, requestManagerTreeNode, context);
    }

    /**
     * Only GlideRequestOptions are ever stored. Any other RequestOptions is first merged via b into a fresh
     * GlideRequestOptions, so later casts to that type hold.
     */
    @Override
    public void setRequestOptions(@NonNull RequestOptions toSet) {
        // Example: a plain RequestOptions with centerCrop set is copied onto a new
        // GlideRequestOptions, which then holds centerCrop and is the object that gets stored.
        if (toSet instanceof GlideRequestOptions) {
            super.setRequestOptions(toSet);
        } else {
            super.setRequestOptions(new GlideRequestOptions().apply(toSet));
        }
    }

    @NonNull
    @CheckResult
	@Override
	public <ResourceType> GlideRequestBuilder<ResourceType> as(@NonNull Class<ResourceType> resourceClass)
	{
        // Passes this manager plus the inherited glide and context fields to the builder, so every
        // typed request starts from this manager's state.
        return new GlideRequestBuilder<>(glide, this, resourceClass, context);
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequestBuilder<Bitmap> asBitmap() {
        return (GlideRequestBuilder<Bitmap>) super.asBitmap();
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequestBuilder<Drawable> asDrawable() {
        return (GlideRequestBuilder<Drawable>) super.asDrawable();
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequestBuilder<com.bumptech.glide.load.resource.gif.GifDrawable> asGif() {
        return (GlideRequestBuilder<com.bumptech.glide.load.resource.gif.GifDrawable>) super.asGif();
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequestBuilder<Drawable> load(@Nullable Drawable p0) {
        return (GlideRequestBuilder<Drawable>) super.load(p0);
    }

    /**
     * Unlike the builder's Integer overload, this one marks p0 as a drawable resource id; the
     * result is a Drawable request.
     */
    @NonNull
    @CheckResult
    @Override
    public GlideRequestBuilder<Drawable> load(
            @DrawableRes @Nullable Integer p0) {
        return (GlideRequestBuilder<Drawable>) super.load(p0);
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequestBuilder<Drawable> load(@Nullable String p0) {
        return (GlideRequestBuilder<Drawable>) super.load(p0);
    }
}
