package app.glide;

import android.graphics.Bitmap;

import androidx.annotation.CheckResult;
import androidx.annotation.DrawableRes;
import androidx.annotation.FloatRange;
import androidx.annotation.NonNull;

import com.bumptech.glide.h_2;

import d3.l_2;

import m3.f_2;

import u2.e_2;
import u2.k_2;

import w2.j_2;

/**
 * Request options whose chained calls return this type.
 */
@SuppressWarnings("rawtypes")
public final class GlideRequestOptions extends f_2 {
    private static GlideRequestOptions fitCenterTransform0;

    private static GlideRequestOptions centerInsideTransform1;

    private static GlideRequestOptions centerCropTransform2;

    private static GlideRequestOptions circleCropTransform3;

    private static GlideRequestOptions noTransformation4;

    private static GlideRequestOptions noAnimation5;

    /**
     * Every override here only calls the parent and casts the result to this type. That lets
     * chained calls keep returning GlideRequestOptions. If the parent ever returns another
     * subtype, the cast throws ClassCastException.
     */
    @NonNull
    @CheckResult
    @Override
    public GlideRequestOptions P() {
        return (GlideRequestOptions) super.P();
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequestOptions R() {
        return (GlideRequestOptions) super.R();
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequestOptions S() {
        return (GlideRequestOptions) super.S();
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequestOptions U() {
        return (GlideRequestOptions) super.U();
    }

    /**
     * Unlike l0, which has the same signature, X is a separate override. Both just delegate and
     * cast.
     */
    @NonNull
    @CheckResult
    @Override
    public GlideRequestOptions X(@NonNull k_2<Bitmap> p0) {
        return (GlideRequestOptions) super.X(p0);
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequestOptions Z(int p0, int p1) {
        return (GlideRequestOptions) super.Z(p0, p1);
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequestOptions a0(int p0) {
        return (GlideRequestOptions) super.a0(p0);
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequestOptions b0(@NonNull h_2 p0) {
        return (GlideRequestOptions) super.b0(p0);
    }

    /**
     * The type parameter Y ties the value to the key's type, so a mismatched pair fails to
     * compile.
     */
    @NonNull
    @CheckResult
    @Override
    public <Y> GlideRequestOptions f0(@NonNull u2.f_2<Y> p0, @NonNull Y p1) {
        return (GlideRequestOptions) super.f0(p0, p1);
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequestOptions g0(@NonNull e_2 p0) {
        return (GlideRequestOptions) super.g0(p0);
    }

    /**
     * The 0.0 to 1.0 range is only an annotation. Lint flags constants outside it, but nothing
     * here checks at runtime.
     */
    @NonNull
    @CheckResult
    @Override
    public GlideRequestOptions h0(@FloatRange(from = 0.0,to = 1.0) float p0) {
        return (GlideRequestOptions) super.h0(p0);
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequestOptions i0(boolean p0) {
        return (GlideRequestOptions) super.i0(p0);
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequestOptions l0(@NonNull k_2<Bitmap> p0) {
        return (GlideRequestOptions) super.l0(p0);
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequestOptions n0(boolean p0) {
        return (GlideRequestOptions) super.n0(p0);
    }

    /**
     * Accepts any m3.a_2, including options of other subclasses. The result is still cast back to
     * this type.
     */
    @NonNull
    @CheckResult
    @Override
    public GlideRequestOptions b(@NonNull m3.a_2<?> p0) {
        return (GlideRequestOptions) super.b(p0);
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequestOptions d() {
        return (GlideRequestOptions) super.d();
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequestOptions e() {
        return (GlideRequestOptions) super.e();
    }

    /**
     * clone is narrowed to this type so a copy can keep chaining without a cast.
     */
    @NonNull
    @CheckResult
    @Override
    public GlideRequestOptions clone() {
        return (GlideRequestOptions) super.clone();
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequestOptions g(@NonNull Class<?> p0) {
        return (GlideRequestOptions) super.g(p0);
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequestOptions h(@NonNull j_2 p0) {
        return (GlideRequestOptions) super.h(p0);
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequestOptions i(@NonNull l_2 p0) {
        return (GlideRequestOptions) super.i(p0);
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequestOptions j(@DrawableRes int p0) {
        return (GlideRequestOptions) super.j(p0);
    }
}
