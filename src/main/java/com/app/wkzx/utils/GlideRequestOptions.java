/*
 * Gives Glide RequestOptions a subclass whose chainable methods return GlideRequestOptions, plus
 * static factories that start a chain. Most factories build a new instance and apply one setting,
 * so the caller owns it; the no-argument ones for fit center, center crop, circle crop, no
 * transform, no animation and center inside hand out cached instances. Each override calls the
 * base method and casts: the base returns this object, or under autoClone a clone of it, and both
 * keep the runtime class, so the cast holds.
 */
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

import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.request.BaseRequestOptions;

/**
 * 用于生成可重用的图片请求选项
 */

public final class GlideRequestOptions extends com.bumptech.glide.request.RequestOptions implements Cloneable {
    /**
     * These six instances are built on first request with autoClone() applied last. From then on the same
     * object is returned to every caller of that method, so it is shared.
     */
    private static GlideRequestOptions centerCropCache;

    private static GlideRequestOptions circleCropCache;

    private static GlideRequestOptions noTransformCache;

    private static GlideRequestOptions noAnimationCache;

    private static GlideRequestOptions fitCenterCache;

    private static GlideRequestOptions centerInsideCache;

    /**
     * Each call returns a new instance, so further chained settings change only the caller's copy.
     */
    @CheckResult
    @NonNull
    public static GlideRequestOptions diskCacheStrategyOf(
            @NonNull com.bumptech.glide.load.engine.DiskCacheStrategy strategy) {
        return new GlideRequestOptions().diskCacheStrategy(strategy);
    }

    /**
     * The annotation limits the multiplier to 0.0 to 1.0, a fraction of the target size: 0.5 loads
     * at half width and half height.
     */
    @CheckResult
    @NonNull
    public static GlideRequestOptions sizeMultiplierOf(
            @FloatRange(from = 0.0, to = 1.0) float sizeMultiplier) {
        return new GlideRequestOptions().sizeMultiplier(sizeMultiplier);
    }

    @CheckResult
    @NonNull
    public static GlideRequestOptions priorityOf(
            @NonNull com.bumptech.glide.Priority priority) {
        return new GlideRequestOptions().priority(priority);
    }

    @CheckResult
    @NonNull
    public static GlideRequestOptions signatureOf(@NonNull com.bumptech.glide.load.Key signature) {
        return new GlideRequestOptions().signature(signature);
    }

    @CheckResult
    @NonNull
    public static GlideRequestOptions optionOf(@NonNull DecodeFormat option) {
        return new GlideRequestOptions().format(option);
    }

    @CheckResult
    @NonNull
    public static GlideRequestOptions fitCenterOptions() {
        if (fitCenterCache == null) {
            // Because the instance is in auto-clone mode, a chain such as
            // centerCropOptions().placeholder(id) gets a modified clone while the cached object
            // keeps only its crop setting.
            fitCenterCache = new GlideRequestOptions().fitCenter().autoClone();
        }
        return fitCenterCache;
    }

    @CheckResult
    @NonNull
    public static GlideRequestOptions centerCropOptions() {
        if (centerCropCache == null) {
            centerCropCache = new GlideRequestOptions().centerCrop().autoClone();
        }
        return centerCropCache;
    }

    @CheckResult
    @NonNull
    public static GlideRequestOptions circleCropOptions() {
        if (circleCropCache == null) {
            // circleCrop here uses the override below, so the chain stays typed as
            // GlideRequestOptions before autoClone.
            circleCropCache = new GlideRequestOptions().circleCrop().autoClone();
        }
        return circleCropCache;
    }

    @CheckResult
    @NonNull
    public static GlideRequestOptions dontTransformOptions() {
        if (noTransformCache == null) {
            noTransformCache = new GlideRequestOptions().dontTransform().autoClone();
        }
        return noTransformCache;
    }

    @CheckResult
    @NonNull
    public static GlideRequestOptions transformOf(
            @NonNull com.bumptech.glide.load.Transformation<Bitmap> transformation) {
        return new GlideRequestOptions().transform(transformation);
    }

    @CheckResult
    @NonNull
    public static GlideRequestOptions dontAnimateOptions() {
        if (noAnimationCache == null) {
            // dontAnimate stops decoding animated resources, so an animated source such as a GIF
            // yields a static image.
            noAnimationCache = new GlideRequestOptions().dontAnimate().autoClone();
        }
        return noAnimationCache;
    }

    @CheckResult
    @NonNull
    public static <T> GlideRequestOptions setOptionOf(
            @NonNull com.bumptech.glide.load.Option<T> key, @NonNull T value) {
        // The value type T must match the Option's type parameter, so a mismatched value fails at
        // compile time.
        return new GlideRequestOptions().set(key, value);
    }

    @CheckResult
    @NonNull
    public static GlideRequestOptions decodeTypeOf(@NonNull Class<?> clazz) {
        // decode sets the resource class the load produces, for example Bitmap.class.
        return new GlideRequestOptions().decode(clazz);
    }

    @CheckResult
    @NonNull
    public static GlideRequestOptions downsampleOf(
            @NonNull com.bumptech.glide.load.resource.bitmap.DownsampleStrategy strategy) {
        return new GlideRequestOptions().downsample(strategy);
    }

    @CheckResult
    @NonNull
    public static GlideRequestOptions timeoutOf(@IntRange(from = 0L) int value) {
        // timeout is in milliseconds and must be zero or more per the annotation.
        return new GlideRequestOptions().timeout(value);
    }

    @CheckResult
    @NonNull
    public static GlideRequestOptions frameOf(@IntRange(from = 0L) long value) {
        // frame is the video frame time in microseconds.
        return new GlideRequestOptions().frame(value);
    }

    @CheckResult
    @NonNull
    public static GlideRequestOptions encodeQualityOf(
            @IntRange(from = 0L, to = 100L) int value) {
        // Quality 0 to 100 applies when Glide encodes a transformed bitmap into its disk cache.
        return new GlideRequestOptions().encodeQuality(value);
    }

    @CheckResult
    @NonNull
    public static GlideRequestOptions encodeFormatOf(@NonNull Bitmap.CompressFormat format) {
        return new GlideRequestOptions().encodeFormat(format);
    }

    @CheckResult
    @NonNull
    public static GlideRequestOptions skipMemoryCacheOf(boolean skip) {
        return new GlideRequestOptions().skipMemoryCache(skip);
    }

    @CheckResult
    @NonNull
    public static GlideRequestOptions overrideOf(int value) {
        // A single size sets both width and height, so overrideOf(200) equals overrideSizeOf(200,
        // 200).
        return new GlideRequestOptions().override(value);
    }

    @CheckResult
    @NonNull
    public static GlideRequestOptions overrideSizeOf(int width, int height) {
        return new GlideRequestOptions().override(width, height);
    }

    @CheckResult
    @NonNull
    public static GlideRequestOptions placeholderResOf(@DrawableRes int drawableRes) {
        return new GlideRequestOptions().placeholder(drawableRes);
    }

    @CheckResult
    @NonNull
    public static GlideRequestOptions placeholderOf(@Nullable Drawable drawable) {
        return new GlideRequestOptions().placeholder(drawable);
    }

    @CheckResult
    @NonNull
    public static GlideRequestOptions fallbackResOf(@DrawableRes int drawableRes) {
        // fallback shows when the model passed to load is null, as distinct from a failed load.
        return new GlideRequestOptions().fallback(drawableRes);
    }

    @CheckResult
    @NonNull
    public static GlideRequestOptions fallbackOf(@Nullable Drawable drawable) {
        return new GlideRequestOptions().error(drawable);
    }

    @CheckResult
    @NonNull
    public static GlideRequestOptions centerInsideOptions() {
        if (centerInsideCache == null) {
            centerInsideCache = new GlideRequestOptions().centerInside().autoClone();
        }
        return centerInsideCache;
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequestOptions circleCrop() {
        return (GlideRequestOptions) super.circleCrop();
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequestOptions sizeMultiplier(@FloatRange(from = 0.0, to = 1.0) float sizeMultiplier) {
        return (GlideRequestOptions) super.sizeMultiplier(sizeMultiplier);
    }

    @Override
    @CheckResult
    public GlideRequestOptions clone() {
        // Object.clone keeps the runtime class, so the result is a GlideRequestOptions carrying
        // the same settings; autoClone relies on this for every mutating override.
        return (GlideRequestOptions) super.clone();
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequestOptions skipMemoryCache(boolean enabled) {
        // skipMemoryCache(true) bypasses the in-memory cache only; the disk cache is governed by
        // diskCacheStrategy.
        return (GlideRequestOptions) super.skipMemoryCache(enabled);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequestOptions decode(@NonNull Class<?> resourceClass) {
        return (GlideRequestOptions) super.decode(resourceClass);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequestOptions theme(@Nullable Resources.Theme theme) {
        // theme is used when resolving placeholder, error and fallback drawable resource ids.
        return (GlideRequestOptions) super.theme(theme);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequestOptions disallowHardwareConfig() {
        // disallowHardwareConfig keeps decoded bitmaps out of Bitmap.Config.HARDWARE, so their
        // pixels remain readable.
        return (GlideRequestOptions) super.disallowHardwareConfig();
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequestOptions timeout(@IntRange(from = 0L) int value) {
        return (GlideRequestOptions) super.timeout(value);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequestOptions diskCacheStrategy(@NonNull com.bumptech.glide.load.engine.DiskCacheStrategy strategy) {
        // The strategy decides whether the source data, the transformed result, both or neither
        // are written to disk.
        return (GlideRequestOptions) super.diskCacheStrategy(strategy);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequestOptions transform(@NonNull com.bumptech.glide.load.Transformation<Bitmap> transformation) {
        return (GlideRequestOptions) super.transform(transformation);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequestOptions dontAnimate() {
        return (GlideRequestOptions) super.dontAnimate();
    }

    @Override
    @CheckResult
    @NonNull
    public <Y> GlideRequestOptions transform(@NonNull Class<Y> resourceClass, @NonNull com.bumptech.glide.load.Transformation<Y> transformation) {
        // Unlike the Bitmap-only overloads, this one binds a transformation to a given resource
        // class.
        return (GlideRequestOptions) super.transform(resourceClass, transformation);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequestOptions dontTransform() {
        return (GlideRequestOptions) super.dontTransform();
    }

    @Override
    @SafeVarargs
    @CheckResult
    @NonNull
    public final GlideRequestOptions transform(@NonNull com.bumptech.glide.load.Transformation<Bitmap>... transformations) {
        return (GlideRequestOptions) super.transform(transformations);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequestOptions downsample(@NonNull com.bumptech.glide.load.resource.bitmap.DownsampleStrategy strategy) {
        // downsample chooses how the source is scaled down during decode, before any
        // transformation runs.
        return (GlideRequestOptions) super.downsample(strategy);
    }

    @Override
    @Deprecated
    @SafeVarargs
    @CheckResult
    @NonNull
    public final GlideRequestOptions transforms(@NonNull com.bumptech.glide.load.Transformation<Bitmap>... transformations) {
        // transforms is deprecated in Glide; the varargs transform above takes the same arguments.
        return (GlideRequestOptions) super.transforms(transformations);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequestOptions useAnimationPool(boolean enabled) {
        return (GlideRequestOptions) super.useAnimationPool(enabled);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequestOptions encodeFormat(@NonNull Bitmap.CompressFormat format) {
        // encodeFormat is the compression used when writing transformed bitmaps to the disk cache;
        // encodeQuality applies to it.
        return (GlideRequestOptions) super.encodeFormat(format);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequestOptions useUnlimitedSourceGeneratorsPool(boolean enabled) {
        return (GlideRequestOptions) super.useUnlimitedSourceGeneratorsPool(enabled);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequestOptions encodeQuality(@IntRange(from = 0L, to = 100L) int value) {
        return (GlideRequestOptions) super.encodeQuality(value);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequestOptions error(@DrawableRes int drawableRes) {
        // error shows the drawable when the load fails, and also for a null model when no fallback
        // is set.
        return (GlideRequestOptions) super.error(drawableRes);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequestOptions error(@Nullable Drawable drawable) {
        return (GlideRequestOptions) super.error(drawable);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequestOptions fallback(@DrawableRes int drawableRes) {
        return (GlideRequestOptions) super.fallback(drawableRes);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequestOptions fallback(@Nullable Drawable drawable) {
        return (GlideRequestOptions) super.fallback(drawable);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequestOptions fitCenter() {
        // fitCenter scales the image to fit entirely within the target, keeping its aspect ratio.
        return (GlideRequestOptions) super.fitCenter();
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequestOptions format(@NonNull DecodeFormat option) {
        // format picks the preferred bitmap config, such as PREFER_RGB_565 for lower memory or
        // PREFER_ARGB_8888 for full colour.
        return (GlideRequestOptions) super.format(option);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequestOptions frame(@IntRange(from = 0L) long value) {
        return (GlideRequestOptions) super.frame(value);
    }

    @Override
    @NonNull
    public GlideRequestOptions lock() {
        // lock has no CheckResult because it changes this instance in place; after it, any
        // mutating call throws IllegalStateException.
        return (GlideRequestOptions) super.lock();
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequestOptions onlyRetrieveFromCache(boolean enabled) {
        // onlyRetrieveFromCache(true) makes a load fail rather than fetch from the source when
        // nothing is cached.
        return (GlideRequestOptions) super.onlyRetrieveFromCache(enabled);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequestOptions optionalCenterCrop() {
        // The optional variants apply the transformation only to resource types it can handle and
        // skip others instead of throwing.
        return (GlideRequestOptions) super.optionalCenterCrop();
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequestOptions optionalCenterInside() {
        return (GlideRequestOptions) super.optionalCenterInside();
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequestOptions optionalCircleCrop() {
        return (GlideRequestOptions) super.optionalCircleCrop();
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequestOptions optionalFitCenter() {
        return (GlideRequestOptions) super.optionalFitCenter();
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequestOptions optionalTransform(@NonNull com.bumptech.glide.load.Transformation<Bitmap> transformation) {
        return (GlideRequestOptions) super.optionalTransform(transformation);
    }

    @Override
    @CheckResult
    @NonNull
    public <Y> GlideRequestOptions optionalTransform(@NonNull Class<Y> resourceClass, @NonNull com.bumptech.glide.load.Transformation<Y> transformation) {
        return (GlideRequestOptions) super.optionalTransform(resourceClass, transformation);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequestOptions override(int size) {
        return (GlideRequestOptions) super.override(size);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequestOptions override(int width, int height) {
        return (GlideRequestOptions) super.override(width, height);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequestOptions placeholder(@DrawableRes int drawableRes) {
        return (GlideRequestOptions) super.placeholder(drawableRes);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequestOptions placeholder(@Nullable Drawable drawable) {
        return (GlideRequestOptions) super.placeholder(drawable);
    }

    /**
     * The argument type BaseRequestOptions<?> is the options base class of com.bumptech.glide.request.
     */
    @Override
    @CheckResult
    @NonNull
    public GlideRequestOptions apply(@NonNull BaseRequestOptions<?> options) {
        // apply copies in the settings that the argument has explicitly set, overriding the same
        // settings here; unset ones keep their current values.
        return (GlideRequestOptions) super.apply(options);
    }

    @Override
    @NonNull
    public GlideRequestOptions autoClone() {
        // autoClone also lacks CheckResult: it marks this instance so that every later mutating
        // call works on a clone and returns it instead of changing this one.
        return (GlideRequestOptions) super.autoClone();
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequestOptions priority(@NonNull com.bumptech.glide.Priority priority) {
        // priority orders this load relative to other pending loads.
        return (GlideRequestOptions) super.priority(priority);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequestOptions centerCrop() {
        // centerCrop scales the image to fill the target and crops the overflow, while fitCenter
        // keeps the whole image inside.
        return (GlideRequestOptions) super.centerCrop();
    }

    @Override
    @CheckResult
    @NonNull
    public <Y> GlideRequestOptions set(@NonNull com.bumptech.glide.load.Option<Y> option, @NonNull Y value) {
        return (GlideRequestOptions) super.set(option, value);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequestOptions centerInside() {
        // centerInside only shrinks: an image smaller than the target keeps its size, whereas
        // fitCenter can scale it up.
        return (GlideRequestOptions) super.centerInside();
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequestOptions signature(@NonNull com.bumptech.glide.load.Key key) {
        // signature adds a key to the cache key, so changing it forces a fresh load instead of a
        // cached result.
        return (GlideRequestOptions) super.signature(key);
    }
}
