package com.app.wkzx.utils;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import androidx.annotation.CheckResult;
import androidx.annotation.DrawableRes;
import androidx.annotation.FloatRange;
import androidx.annotation.IntRange;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.load.b;
import com.bumptech.glide.q.a;

/**
 * 用于生成可重用的图片请求选项
 */

public final class GlideRequestOptions extends com.bumptech.glide.q.h_2 implements Cloneable {
    /**
     * These six instances are built on first request with l() applied last. From then on the same
     * object is returned to every caller of that method, so it is shared.
     */
    private static GlideRequestOptions centerCropCache;

    private static GlideRequestOptions circleCropCache;

    private static GlideRequestOptions noTransformCache;

    private static GlideRequestOptions noAnimationCache;

    private static GlideRequestOptions fitCenterCache;

    private static GlideRequestOptions centerInsideCache;

    /**
     * Factories without a cache build a new instance per call, so their results are never shared
     * between callers.
     */
    @CheckResult
    @NonNull
    public static GlideRequestOptions diskCacheStrategyOf(
            @NonNull com.bumptech.glide.load.p.j_2 strategy) {
        return new GlideRequestOptions().s(strategy);
    }

    /**
     * The 0.0–1.0 range is a lint annotation only; nothing here checks it at run time.
     */
    @CheckResult
    @NonNull
    public static GlideRequestOptions sizeMultiplierOf(
            @FloatRange(from = 0.0, to = 1.0) float sizeMultiplier) {
        return new GlideRequestOptions().G0(sizeMultiplier);
    }

    @CheckResult
    @NonNull
    public static GlideRequestOptions priorityOf(
            @NonNull com.bumptech.glide.i_2 priority) {
        return new GlideRequestOptions().z0(priority);
    }

    @CheckResult
    @NonNull
    public static GlideRequestOptions signatureOf(@NonNull com.bumptech.glide.load.g_2 signature) {
        return new GlideRequestOptions().F0(signature);
    }

    @CheckResult
    @NonNull
    public static GlideRequestOptions optionOf(@NonNull b option) {
        return new GlideRequestOptions().D(option);
    }

    /**
     * fitCenterOptions, centerCropOptions, circleCropOptions, dontTransformOptions,
     * dontAnimateOptions and centerInsideOptions all return a lazily cached, shared instance.
     */
    @CheckResult
    @NonNull
    public static GlideRequestOptions fitCenterOptions() {
        if (fitCenterCache == null) {
            fitCenterCache = new GlideRequestOptions().C().l();
        }
        return fitCenterCache;
    }

    @CheckResult
    @NonNull
    public static GlideRequestOptions centerCropOptions() {
        if (centerCropCache == null) {
            centerCropCache = new GlideRequestOptions().m().l();
        }
        return centerCropCache;
    }

    @CheckResult
    @NonNull
    public static GlideRequestOptions circleCropOptions() {
        if (circleCropCache == null) {
            circleCropCache = new GlideRequestOptions().o().l();
        }
        return circleCropCache;
    }

    @CheckResult
    @NonNull
    public static GlideRequestOptions dontTransformOptions() {
        if (noTransformCache == null) {
            noTransformCache = new GlideRequestOptions().u().l();
        }
        return noTransformCache;
    }

    @CheckResult
    @NonNull
    public static GlideRequestOptions transformOf(
            @NonNull com.bumptech.glide.load.n<Bitmap> transformation) {
        return new GlideRequestOptions().K0(transformation);
    }

    @CheckResult
    @NonNull
    public static GlideRequestOptions dontAnimateOptions() {
        if (noAnimationCache == null) {
            noAnimationCache = new GlideRequestOptions().t().l();
        }
        return noAnimationCache;
    }

    @CheckResult
    @NonNull
    public static <T> GlideRequestOptions setOptionOf(
            @NonNull com.bumptech.glide.load.i_2<T> key, @NonNull T value) {
        return new GlideRequestOptions().E0(key, value);
    }

    @CheckResult
    @NonNull
    public static GlideRequestOptions decodeTypeOf(@NonNull Class<?> clazz) {
        return new GlideRequestOptions().q(clazz);
    }

    @CheckResult
    @NonNull
    public static GlideRequestOptions downsampleOf(
            @NonNull com.bumptech.glide.load.r.d.p strategy) {
        return new GlideRequestOptions().v(strategy);
    }

    /**
     * The annotated minimum of 0 is checked by lint, not at run time. The same holds for the
     * ranges on frameOf and encodeQualityOf.
     */
    @CheckResult
    @NonNull
    public static GlideRequestOptions timeoutOf(@IntRange(from = 0L) int value) {
        return new GlideRequestOptions().J0(value);
    }

    @CheckResult
    @NonNull
    public static GlideRequestOptions frameOf(@IntRange(from = 0L) long value) {
        return new GlideRequestOptions().E(value);
    }

    @CheckResult
    @NonNull
    public static GlideRequestOptions encodeQualityOf(
            @IntRange(from = 0L, to = 100L) int value) {
        return new GlideRequestOptions().x(value);
    }

    @CheckResult
    @NonNull
    public static GlideRequestOptions encodeFormatOf(@NonNull Bitmap.CompressFormat format) {
        return new GlideRequestOptions().w(format);
    }

    @CheckResult
    @NonNull
    public static GlideRequestOptions skipMemoryCacheOf(boolean skip) {
        return new GlideRequestOptions().H0(skip);
    }

    @CheckResult
    @NonNull
    public static GlideRequestOptions overrideOf(int value) {
        return new GlideRequestOptions().v0(value);
    }

    @CheckResult
    @NonNull
    public static GlideRequestOptions overrideSizeOf(int width, int height) {
        return new GlideRequestOptions().w0(width, height);
    }

    @CheckResult
    @NonNull
    public static GlideRequestOptions placeholderResOf(@DrawableRes int drawableRes) {
        return new GlideRequestOptions().x0(drawableRes);
    }

    @CheckResult
    @NonNull
    public static GlideRequestOptions placeholderOf(@Nullable Drawable drawable) {
        return new GlideRequestOptions().y0(drawable);
    }

    @CheckResult
    @NonNull
    public static GlideRequestOptions fallbackResOf(@DrawableRes int drawableRes) {
        return new GlideRequestOptions().y(drawableRes);
    }

    @CheckResult
    @NonNull
    public static GlideRequestOptions fallbackOf(@Nullable Drawable drawable) {
        return new GlideRequestOptions().z(drawable);
    }

    @CheckResult
    @NonNull
    public static GlideRequestOptions centerInsideOptions() {
        if (centerInsideCache == null) {
            centerInsideCache = new GlideRequestOptions().n().l();
        }
        return centerInsideCache;
    }

    /**
     * Each override only calls super and casts, narrowing the return type so chained calls keep
     * GlideRequestOptions. A superclass result of another type would throw ClassCastException
     * here.
     */
    @Override
    @CheckResult
    @NonNull
    public GlideRequestOptions o() {
        return (GlideRequestOptions) super.o();
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequestOptions G0(@FloatRange(from = 0.0, to = 1.0) float sizeMultiplier) {
        return (GlideRequestOptions) super.G0(sizeMultiplier);
    }

    /**
     * This uses the same cast as the other overrides, so a clone keeps this type for further
     * chaining.
     */
    @Override
    @CheckResult
    public GlideRequestOptions clone() {
        return (GlideRequestOptions) super.clone();
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequestOptions H0(boolean enabled) {
        return (GlideRequestOptions) super.H0(enabled);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequestOptions q(@NonNull Class<?> resourceClass) {
        return (GlideRequestOptions) super.q(resourceClass);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequestOptions I0(@Nullable Resources.Theme theme) {
        return (GlideRequestOptions) super.I0(theme);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequestOptions r() {
        return (GlideRequestOptions) super.r();
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequestOptions J0(@IntRange(from = 0L) int value) {
        return (GlideRequestOptions) super.J0(value);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequestOptions s(@NonNull com.bumptech.glide.load.p.j_2 strategy) {
        return (GlideRequestOptions) super.s(strategy);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequestOptions K0(@NonNull com.bumptech.glide.load.n<Bitmap> transformation) {
        return (GlideRequestOptions) super.K0(transformation);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequestOptions t() {
        return (GlideRequestOptions) super.t();
    }

    @Override
    @CheckResult
    @NonNull
    public <Y> GlideRequestOptions N0(@NonNull Class<Y> resourceClass, @NonNull com.bumptech.glide.load.n<Y> transformation) {
        return (GlideRequestOptions) super.N0(resourceClass, transformation);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequestOptions u() {
        return (GlideRequestOptions) super.u();
    }

    @Override
    @SafeVarargs
    @CheckResult
    @NonNull
    public final GlideRequestOptions P0(@NonNull com.bumptech.glide.load.n<Bitmap>... transformations) {
        return (GlideRequestOptions) super.P0(transformations);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequestOptions v(@NonNull com.bumptech.glide.load.r.d.p strategy) {
        return (GlideRequestOptions) super.v(strategy);
    }

    @Override
    @Deprecated
    @SafeVarargs
    @CheckResult
    @NonNull
    public final GlideRequestOptions Q0(@NonNull com.bumptech.glide.load.n<Bitmap>... transformations) {
        return (GlideRequestOptions) super.Q0(transformations);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequestOptions R0(boolean enabled) {
        return (GlideRequestOptions) super.R0(enabled);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequestOptions w(@NonNull Bitmap.CompressFormat format) {
        return (GlideRequestOptions) super.w(format);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequestOptions S0(boolean enabled) {
        return (GlideRequestOptions) super.S0(enabled);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequestOptions x(@IntRange(from = 0L, to = 100L) int value) {
        return (GlideRequestOptions) super.x(value);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequestOptions y(@DrawableRes int drawableRes) {
        return (GlideRequestOptions) super.y(drawableRes);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequestOptions z(@Nullable Drawable drawable) {
        return (GlideRequestOptions) super.z(drawable);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequestOptions A(@DrawableRes int drawableRes) {
        return (GlideRequestOptions) super.A(drawableRes);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequestOptions B(@Nullable Drawable drawable) {
        return (GlideRequestOptions) super.B(drawable);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequestOptions C() {
        return (GlideRequestOptions) super.C();
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequestOptions D(@NonNull b option) {
        return (GlideRequestOptions) super.D(option);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequestOptions E(@IntRange(from = 0L) long value) {
        return (GlideRequestOptions) super.E(value);
    }

    @Override
    @NonNull
    public GlideRequestOptions l0() {
        return (GlideRequestOptions) super.l0();
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequestOptions m0(boolean enabled) {
        return (GlideRequestOptions) super.m0(enabled);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequestOptions n0() {
        return (GlideRequestOptions) super.n0();
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequestOptions o0() {
        return (GlideRequestOptions) super.o0();
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequestOptions p0() {
        return (GlideRequestOptions) super.p0();
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequestOptions q0() {
        return (GlideRequestOptions) super.q0();
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequestOptions s0(@NonNull com.bumptech.glide.load.n<Bitmap> transformation) {
        return (GlideRequestOptions) super.s0(transformation);
    }

    @Override
    @CheckResult
    @NonNull
    public <Y> GlideRequestOptions u0(@NonNull Class<Y> resourceClass, @NonNull com.bumptech.glide.load.n<Y> transformation) {
        return (GlideRequestOptions) super.u0(resourceClass, transformation);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequestOptions v0(int size) {
        return (GlideRequestOptions) super.v0(size);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequestOptions w0(int width, int height) {
        return (GlideRequestOptions) super.w0(width, height);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequestOptions x0(@DrawableRes int drawableRes) {
        return (GlideRequestOptions) super.x0(drawableRes);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequestOptions y0(@Nullable Drawable drawable) {
        return (GlideRequestOptions) super.y0(drawable);
    }

    /**
     * The argument type a<?> is the options base class imported from com.bumptech.glide.q.
     */
    @Override
    @CheckResult
    @NonNull
    public GlideRequestOptions k(@NonNull a<?> options) {
        return (GlideRequestOptions) super.k(options);
    }

    @Override
    @NonNull
    public GlideRequestOptions l() {
        return (GlideRequestOptions) super.l();
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequestOptions z0(@NonNull com.bumptech.glide.i_2 priority) {
        return (GlideRequestOptions) super.z0(priority);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequestOptions m() {
        return (GlideRequestOptions) super.m();
    }

    @Override
    @CheckResult
    @NonNull
    public <Y> GlideRequestOptions E0(@NonNull com.bumptech.glide.load.i_2<Y> option, @NonNull Y value) {
        return (GlideRequestOptions) super.E0(option, value);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequestOptions n() {
        return (GlideRequestOptions) super.n();
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequestOptions F0(@NonNull com.bumptech.glide.load.g_2 key) {
        return (GlideRequestOptions) super.F0(key);
    }
}
