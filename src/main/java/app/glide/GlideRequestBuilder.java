/*
 * Wraps Glide's RequestBuilder so that each chained configuration call returns GlideRequestBuilder
 * instead of the base type, which lets callers keep calling methods declared here without casting.
 * Each override forwards to the same method on RequestBuilder and casts the result back. The cast
 * relies on the inherited call handing back an object whose runtime type is this class, which
 * holds when it returns this builder or a clone of it. Instances are created by
 * GlideRequestManager.as, which the manager's typed shortcuts reach.
 */
package app.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import androidx.annotation.CheckResult;
import androidx.annotation.DrawableRes;
import androidx.annotation.FloatRange;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;

import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;

import com.bumptech.glide.request.RequestListener;

import com.bumptech.glide.load.Option;

/**
 * Request builder whose chained calls return this type.
 *
 * @param <TranscodeType> The type of resource that Glide should attempt to decode the data to.
 */
public class GlideRequestBuilder<TranscodeType> extends RequestBuilder<TranscodeType> {
    /**
     * Takes the same four collaborators as RequestBuilder and passes them on unchanged;
     * GlideRequestManager.as supplies itself as the request manager, together with its own glide
     * and context.
     */
    public GlideRequestBuilder(@NonNull com.bumptech.glide.Glide glide, RequestManager requestManager,
            Class<TranscodeType> transcodeClass, Context context) {
        super(glide, requestManager, transcodeClass, context);
    }

    /**
     * Adds p0 next to any listeners already set, whereas listener below replaces them; both return
     * this builder type, so either can be chained.
     */
    @NonNull
    @CheckResult
    @Override
    public GlideRequestBuilder<TranscodeType> addListener(@Nullable RequestListener<TranscodeType> p0) {
        return (GlideRequestBuilder<TranscodeType>) super.addListener(p0);
    }

    /**
     * Merges p0 into this builder's options; p0 may be any BaseRequestOptions, for example a
     * GlideRequestOptions built elsewhere.
     */
    @NonNull
    @CheckResult
    @Override
    public GlideRequestBuilder<TranscodeType> apply(@NonNull com.bumptech.glide.request.BaseRequestOptions<?> p0) {
        return (GlideRequestBuilder<TranscodeType>) super.apply(p0);
    }

    /**
     * Returns a copy typed as this class, so one configured builder can serve as a template and be
     * changed without altering the original.
     */
    @NonNull
    @CheckResult
    @Override
    public GlideRequestBuilder<TranscodeType> clone() {
        return (GlideRequestBuilder<TranscodeType>) super.clone();
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequestBuilder<TranscodeType> decode(@NonNull Class<?> p0) {
        return (GlideRequestBuilder<TranscodeType>) super.decode(p0);
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequestBuilder<TranscodeType> diskCacheStrategy(@NonNull com.bumptech.glide.load.engine.DiskCacheStrategy p0) {
        return (GlideRequestBuilder<TranscodeType>) super.diskCacheStrategy(p0);
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequestBuilder<TranscodeType> downsample(@NonNull DownsampleStrategy p0) {
        return (GlideRequestBuilder<TranscodeType>) super.downsample(p0);
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequestBuilder<TranscodeType> error(@DrawableRes int p0) {
        return (GlideRequestBuilder<TranscodeType>) super.error(p0);
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequestBuilder<TranscodeType> listener(@Nullable RequestListener<TranscodeType> p0) {
        return (GlideRequestBuilder<TranscodeType>) super.listener(p0);
    }

    /**
     * Separate Drawable, Integer, Object and String overloads keep every load call returning this
     * type whichever model is passed; each accepts a null p0.
     */
    @NonNull
    @CheckResult
    @Override
    public GlideRequestBuilder<TranscodeType> load(@Nullable Drawable p0) {
        return (GlideRequestBuilder<TranscodeType>) super.load(p0);
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequestBuilder<TranscodeType> load(
            @Nullable Integer p0) {
        return (GlideRequestBuilder<TranscodeType>) super.load(p0);
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequestBuilder<TranscodeType> load(
            @Nullable Object p0) {
        return (GlideRequestBuilder<TranscodeType>) super.load(p0);
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequestBuilder<TranscodeType> load(@Nullable String p0) {
        return (GlideRequestBuilder<TranscodeType>) super.load(p0);
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequestBuilder<TranscodeType> optionalCenterCrop() {
        return (GlideRequestBuilder<TranscodeType>) super.optionalCenterCrop();
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequestBuilder<TranscodeType> optionalCenterInside() {
        return (GlideRequestBuilder<TranscodeType>) super.optionalCenterInside();
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequestBuilder<TranscodeType> optionalCircleCrop() {
        return (GlideRequestBuilder<TranscodeType>) super.optionalCircleCrop();
    }

    @NonNull
    @CheckResult
    @Override public GlideRequestBuilder<TranscodeType> optionalFitCenter() {
        return (GlideRequestBuilder<TranscodeType>) super.optionalFitCenter();
    }

    /**
     * A single size p0 is used for both width and height, so override(200) asks for a 200 by 200
     * target, the same as override(200, 200) below.
     */
    @NonNull
    @CheckResult
    @Override
    public GlideRequestBuilder<TranscodeType> override(int p0) {
        return (GlideRequestBuilder<TranscodeType>) super.override(p0);
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequestBuilder<TranscodeType> override(int p0, int p1) {
        return (GlideRequestBuilder<TranscodeType>) super.override(p0, p1);
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequestBuilder<TranscodeType> placeholder(int p0) {
        return (GlideRequestBuilder<TranscodeType>) super.placeholder(p0);
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequestBuilder<TranscodeType> priority(@NonNull Priority p0) {
        return (GlideRequestBuilder<TranscodeType>) super.priority(p0);
    }

    /**
     * The type parameter Y ties the value p1 to the Option p0, so a value of the wrong type fails
     * to compile.
     */
    @NonNull
    @CheckResult
    @Override
    public <Y> GlideRequestBuilder<TranscodeType> set(@NonNull Option<Y> p0, @NonNull Y p1) {
        return (GlideRequestBuilder<TranscodeType>) super.set(p0, p1);
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequestBuilder<TranscodeType> signature(@NonNull com.bumptech.glide.load.Key p0) {
        return (GlideRequestBuilder<TranscodeType>) super.signature(p0);
    }

    /**
     * p0 is annotated to lie between 0.0 and 1.0 and scales the target size; with 0.5, a 400 by
     * 300 target loads at 200 by 150.
     */
    @NonNull
    @CheckResult
    @Override
    public GlideRequestBuilder<TranscodeType> sizeMultiplier(
            @FloatRange(from = 0.0,to = 1.0) float p0) {
        return (GlideRequestBuilder<TranscodeType>) super.sizeMultiplier(p0);
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequestBuilder<TranscodeType> skipMemoryCache(boolean p0) {
        return (GlideRequestBuilder<TranscodeType>) super.skipMemoryCache(p0);
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequestBuilder<TranscodeType> transform(@NonNull com.bumptech.glide.load.Transformation<Bitmap> p0) {
        return (GlideRequestBuilder<TranscodeType>) super.transform(p0);
    }

    /**
     * The unchecked suppression covers the wildcard types of the transition options; the result is
     * still cast back to this builder like the other overrides.
     */
    @NonNull
    @CheckResult
    @SuppressWarnings({"unchecked"})
    @Override
    public GlideRequestBuilder<TranscodeType> transition(@NonNull com.bumptech.glide.TransitionOptions<?, ? super TranscodeType> p0) {
        return (GlideRequestBuilder<TranscodeType>) super.transition(p0);
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequestBuilder<TranscodeType> useAnimationPool(boolean p0) {
        return (GlideRequestBuilder<TranscodeType>) super.useAnimationPool(p0);
    }
}
