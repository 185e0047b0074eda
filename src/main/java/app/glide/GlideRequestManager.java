package app.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import androidx.annotation.CheckResult;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.k_2;

import app.lifecycle.l_2;
import app.lifecycle.q_2;

import m3.f_2;

/**
 * Class-level suppression covers the unchecked casts of parent builders to GlideRequestBuilder
 * with a type argument.
 */
@SuppressWarnings("unchecked")
public class GlideRequestManager extends k_2 {
    public GlideRequestManager(@NonNull com.bumptech.glide.c_2 glide,
            @NonNull l_2 lifecycle,
            @NonNull q_2 requestManagerTreeNode,
            @NonNull Context context)
    {
        super(glide, lifecycle, requestManagerTreeNode, context);
    }

    /**
     * Only GlideRequestOptions are ever stored. Any other f_2 is first merged via b into a fresh
     * GlideRequestOptions, so later casts to that type hold.
     */
    @Override
    public void x(@NonNull f_2 toSet) {
        if (toSet instanceof GlideRequestOptions) {
            super.x(toSet);
        } else {
            super.x(new GlideRequestOptions().b(toSet));
        }
    }

    /**
     * Returning GlideRequestBuilder here is what the casts below depend on. They succeed only if
     * the parent creates its builders through d.
     */
    @NonNull
    @CheckResult
	@Override
	public <ResourceType> GlideRequestBuilder<ResourceType> d(@NonNull Class<ResourceType> resourceClass)
	{
        return new GlideRequestBuilder<>(glide, this, resourceClass, context);
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequestBuilder<Bitmap> e() {
        return (GlideRequestBuilder<Bitmap>) super.e();
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequestBuilder<Drawable> k() {
        return (GlideRequestBuilder<Drawable>) super.k();
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequestBuilder<h3.c_2> l() {
        return (GlideRequestBuilder<h3.c_2>) super.l();
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequestBuilder<Drawable> q(@Nullable Drawable p0) {
        return (GlideRequestBuilder<Drawable>) super.q(p0);
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequestBuilder<Drawable> r(
            @DrawableRes @Nullable Integer p0) {
        return (GlideRequestBuilder<Drawable>) super.r(p0);
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequestBuilder<Drawable> s(@Nullable String p0) {
        return (GlideRequestBuilder<Drawable>) super.s(p0);
    }
}
