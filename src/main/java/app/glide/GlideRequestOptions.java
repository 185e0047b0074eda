/*
 * Subclasses Glide's RequestOptions so that each chained option call returns GlideRequestOptions
 * and fluent chains stay on this type. Every override delegates to RequestOptions and casts the
 * result back. That cast relies on the inherited call returning this object or a copy of the same
 * runtime class. GlideRequestManager depends on this type: it converts any other options it
 * receives into an instance of this class before storing them. Because the class is final, the
 * casts never meet a further subclass.
 */
package app.glide;

import android.graphics.Bitmap;

import androidx.annotation.CheckResult;
import androidx.annotation.DrawableRes;
import androidx.annotation.FloatRange;
import androidx.annotation.NonNull;

import com.bumptech.glide.Priority;

import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;

import com.bumptech.glide.request.RequestOptions;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Transformation;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

/**
 * Request options whose chained calls return this type.
 */
@SuppressWarnings("rawtypes")
public final class GlideRequestOptions extends RequestOptions {
    private static GlideRequestOptions fitCenterTransform0;

    private static GlideRequestOptions centerInsideTransform1;

    private static GlideRequestOptions centerCropTransform2;

    private static GlideRequestOptions circleCropTransform3;

    private static GlideRequestOptions noTransformation4;

    private static GlideRequestOptions noAnimation5;

    /**
     * The optional transforms apply only to resource types that have a registered transformation
     * and skip the others instead of failing, unlike centerCrop and transform below.
     */
    @NonNull
    @CheckResult
    @Override
    public GlideRequestOptions optionalCenterCrop() {
        return (GlideRequestOptions) super.optionalCenterCrop();
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequestOptions optionalCenterInside() {
        return (GlideRequestOptions) super.optionalCenterInside();
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequestOptions optionalCircleCrop() {
        return (GlideRequestOptions) super.optionalCircleCrop();
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequestOptions optionalFitCenter() {
        return (GlideRequestOptions) super.optionalFitCenter();
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequestOptions optionalTransform(@NonNull Transformation<Bitmap> p0) {
        return (GlideRequestOptions) super.optionalTransform(p0);
    }

    /**
     * p0 is the width and p1 the height in pixels, so override(120, 80) requests a 120 by 80 load.
     */
    @NonNull
    @CheckResult
    @Override
    public GlideRequestOptions override(int p0, int p1) {
        return (GlideRequestOptions) super.override(p0, p1);
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequestOptions placeholder(int p0) {
        return (GlideRequestOptions) super.placeholder(p0);
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequestOptions priority(@NonNull Priority p0) {
        return (GlideRequestOptions) super.priority(p0);
    }

    @NonNull
    @CheckResult
    @Override
    public <Y> GlideRequestOptions set(@NonNull com.bumptech.glide.load.Option<Y> p0, @NonNull Y p1) {
        return (GlideRequestOptions) super.set(p0, p1);
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequestOptions signature(@NonNull Key p0) {
        return (GlideRequestOptions) super.signature(p0);
    }

    /**
     * This override only forwards p0; any range checking beyond the 0.0 to 1.0 annotation is left
     * to RequestOptions.
     */
    @NonNull
    @CheckResult
    @Override
    public GlideRequestOptions sizeMultiplier(@FloatRange(from = 0.0,to = 1.0) float p0) {
        return (GlideRequestOptions) super.sizeMultiplier(p0);
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequestOptions skipMemoryCache(boolean p0) {
        return (GlideRequestOptions) super.skipMemoryCache(p0);
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequestOptions transform(@NonNull Transformation<Bitmap> p0) {
        return (GlideRequestOptions) super.transform(p0);
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequestOptions useAnimationPool(boolean p0) {
        return (GlideRequestOptions) super.useAnimationPool(p0);
    }

    /**
     * Accepts any com.bumptech.glide.request.BaseRequestOptions, including options of other subclasses. The result is still cast back to
     * this type.
     */
    @NonNull
    @CheckResult
    @Override
    public GlideRequestOptions apply(@NonNull com.bumptech.glide.request.BaseRequestOptions<?> p0) {
        // For example, applying a plain RequestOptions that has a placeholder set copies that
        // placeholder into this instance; GlideRequestManager.setRequestOptions relies on this
        // merge.
        return (GlideRequestOptions) super.apply(p0);
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequestOptions centerCrop() {
        return (GlideRequestOptions) super.centerCrop();
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequestOptions centerInside() {
        return (GlideRequestOptions) super.centerInside();
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequestOptions clone() {
        // Yields a separate copy typed as this class, so a shared option set can be branched
        // without altering the original.
        return (GlideRequestOptions) super.clone();
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequestOptions decode(@NonNull Class<?> p0) {
        return (GlideRequestOptions) super.decode(p0);
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequestOptions diskCacheStrategy(@NonNull DiskCacheStrategy p0) {
        return (GlideRequestOptions) super.diskCacheStrategy(p0);
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequestOptions downsample(@NonNull DownsampleStrategy p0) {
        return (GlideRequestOptions) super.downsample(p0);
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequestOptions error(@DrawableRes int p0) {
        // p0 is the drawable resource id shown when the load fails, whereas placeholder above
        // takes the id shown while loading.
        return (GlideRequestOptions) super.error(p0);
    }
}
