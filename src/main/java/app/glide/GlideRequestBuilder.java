package app.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import androidx.annotation.CheckResult;
import androidx.annotation.DrawableRes;
import androidx.annotation.FloatRange;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.h_2;
import com.bumptech.glide.j_2;
import com.bumptech.glide.k_2;

import d3.l_2;

import m3.e_2;

import u2.f_2;

/**
 * Request builder whose chained calls return this type.
 *
 * @param <TranscodeType> The type of resource that Glide should attempt to decode the data to.
 */
public class GlideRequestBuilder<TranscodeType> extends j_2<TranscodeType> {
    /**
     * Arguments go to the parent unchanged. GlideRequestManager.d is what creates instances, using
     * its own glide and context.
     */
    public GlideRequestBuilder(@NonNull com.bumptech.glide.c_2 glide, k_2 requestManager,
            Class<TranscodeType> transcodeClass, Context context) {
        super(glide, requestManager, transcodeClass, context);
    }

    /**
     * Like every override in this class, this casts the parent's result so chains keep
     * GlideRequestBuilder and its type argument. The generic cast is unchecked, and a different
     * runtime type from the parent fails with ClassCastException.
     */
    @NonNull
    @CheckResult
    @Override
    public GlideRequestBuilder<TranscodeType> o0(@Nullable e_2<TranscodeType> p0) {
        return (GlideRequestBuilder<TranscodeType>) super.o0(p0);
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequestBuilder<TranscodeType> b(@NonNull m3.a_2<?> p0) {
        return (GlideRequestBuilder<TranscodeType>) super.b(p0);
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequestBuilder<TranscodeType> clone() {
        return (GlideRequestBuilder<TranscodeType>) super.clone();
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequestBuilder<TranscodeType> g(@NonNull Class<?> p0) {
        return (GlideRequestBuilder<TranscodeType>) super.g(p0);
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequestBuilder<TranscodeType> h(@NonNull w2.j_2 p0) {
        return (GlideRequestBuilder<TranscodeType>) super.h(p0);
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequestBuilder<TranscodeType> i(@NonNull l_2 p0) {
        return (GlideRequestBuilder<TranscodeType>) super.i(p0);
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequestBuilder<TranscodeType> j(@DrawableRes int p0) {
        return (GlideRequestBuilder<TranscodeType>) super.j(p0);
    }

    /**
     * The argument may be null. It is passed on as is, with no check here.
     */
    @NonNull
    @CheckResult
    @Override
    public GlideRequestBuilder<TranscodeType> C0(@Nullable e_2<TranscodeType> p0) {
        return (GlideRequestBuilder<TranscodeType>) super.C0(p0);
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequestBuilder<TranscodeType> D0(@Nullable Drawable p0) {
        return (GlideRequestBuilder<TranscodeType>) super.D0(p0);
    }

    /**
     * E0, F0 and G0 all take nullable values: an Integer, an Object and a String. Null reaches the
     * parent unchanged.
     */
    @NonNull
    @CheckResult
    @Override
    public GlideRequestBuilder<TranscodeType> E0(
            @Nullable Integer p0) {
        return (GlideRequestBuilder<TranscodeType>) super.E0(p0);
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequestBuilder<TranscodeType> F0(
            @Nullable Object p0) {
        return (GlideRequestBuilder<TranscodeType>) super.F0(p0);
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequestBuilder<TranscodeType> G0(@Nullable String p0) {
        return (GlideRequestBuilder<TranscodeType>) super.G0(p0);
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequestBuilder<TranscodeType> P() {
        return (GlideRequestBuilder<TranscodeType>) super.P();
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequestBuilder<TranscodeType> R() {
        return (GlideRequestBuilder<TranscodeType>) super.R();
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequestBuilder<TranscodeType> S() {
        return (GlideRequestBuilder<TranscodeType>) super.S();
    }

    @NonNull
    @CheckResult
    @Override public GlideRequestBuilder<TranscodeType> U() {
        return (GlideRequestBuilder<TranscodeType>) super.U();
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequestBuilder<TranscodeType> Y(int p0) {
        return (GlideRequestBuilder<TranscodeType>) super.Y(p0);
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequestBuilder<TranscodeType> Z(int p0, int p1) {
        return (GlideRequestBuilder<TranscodeType>) super.Z(p0, p1);
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequestBuilder<TranscodeType> a0(int p0) {
        return (GlideRequestBuilder<TranscodeType>) super.a0(p0);
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequestBuilder<TranscodeType> b0(@NonNull h_2 p0) {
        return (GlideRequestBuilder<TranscodeType>) super.b0(p0);
    }

    /**
     * Y binds the value to the key's type, so a key and a value of different types are rejected at
     * compile time.
     */
    @NonNull
    @CheckResult
    @Override
    public <Y> GlideRequestBuilder<TranscodeType> f0(@NonNull f_2<Y> p0, @NonNull Y p1) {
        return (GlideRequestBuilder<TranscodeType>) super.f0(p0, p1);
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequestBuilder<TranscodeType> g0(@NonNull u2.e_2 p0) {
        return (GlideRequestBuilder<TranscodeType>) super.g0(p0);
    }

    /**
     * The range on h0's argument is checked only by lint, never at runtime.
     */
    @NonNull
    @CheckResult
    @Override
    public GlideRequestBuilder<TranscodeType> h0(
            @FloatRange(from = 0.0,to = 1.0) float p0) {
        return (GlideRequestBuilder<TranscodeType>) super.h0(p0);
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequestBuilder<TranscodeType> i0(boolean p0) {
        return (GlideRequestBuilder<TranscodeType>) super.i0(p0);
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequestBuilder<TranscodeType> l0(@NonNull u2.k_2<Bitmap> p0) {
        return (GlideRequestBuilder<TranscodeType>) super.l0(p0);
    }

    /**
     * The suppression covers the generic cast. The argument's second type must be TranscodeType or
     * a supertype of it.
     */
    @NonNull
    @CheckResult
    @SuppressWarnings({"unchecked"})
    @Override
    public GlideRequestBuilder<TranscodeType> J0(@NonNull com.bumptech.glide.l_2<?, ? super TranscodeType> p0) {
        return (GlideRequestBuilder<TranscodeType>) super.J0(p0);
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequestBuilder<TranscodeType> n0(boolean p0) {
        return (GlideRequestBuilder<TranscodeType>) super.n0(p0);
    }
}
