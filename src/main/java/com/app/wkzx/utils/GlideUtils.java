/*
 * Exposes Glide's static entry points through one helper class: the singleton, its cache folders,
 * test-time setup and teardown, and request managers bound to an activity, fragment, view or
 * context.
 */
package com.app.wkzx.utils;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;
import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;

import java.io.File;

/**
 * Each method forwards to one static method of Glide and adds no logic of its own.
 */
public final class GlideUtils {
    /**
     * The private constructor keeps the helper from being instantiated.
     */
    private GlideUtils() {
    }

    @NonNull
    public static Glide getRetriever(@NonNull Context context) {
        return Glide.get(context);
    }

    @Nullable
    public static File getPhotoCacheDir(@NonNull Context context) {
        return Glide.getPhotoCacheDir(context);
    }

    @Nullable
    public static File getNamedCacheDir(@NonNull Context context, @NonNull String cacheName) {
        // Returns a folder named cacheName under the app cache, or null when no cache folder is
        // available.
        return Glide.getPhotoCacheDir(context, cacheName);
    }

    @SuppressLint("VisibleForTests")
    @VisibleForTesting
    public static void initGlide(@NonNull Context context, @NonNull GlideBuilder builder) {
        // init, init(instance) and tearDown replace or drop the Glide singleton, so they are
        // marked for tests.
        Glide.init(context, builder);
    }

    @Deprecated
    @SuppressLint("VisibleForTests")
    @VisibleForTesting
    public static void setGlideInstance(Glide instance) {
        Glide.init(instance);
    }

    @SuppressLint("VisibleForTests")
    @VisibleForTesting
    public static void resetGlide() {
        Glide.tearDown();
    }

    @NonNull
    public static GlideRequestManager withActivity(@NonNull Activity activity) {
        // The cast succeeds only if Glide hands back a GlideRequestManager; any other
        // RequestManager throws ClassCastException here.
        return (GlideRequestManager) Glide.with(activity);
    }

    @Deprecated
    @NonNull
    public static GlideRequestManager withFragment(@NonNull Fragment fragment) {
        return (GlideRequestManager) Glide.with(fragment);
    }

    @NonNull
    public static GlideRequestManager withContext(@NonNull Context context) {
        // With an application context the request is tied to the application lifecycle, not to a
        // screen.
        return (GlideRequestManager) Glide.with(context);
    }

    @NonNull
    public static GlideRequestManager withView(@NonNull View view) {
        // The request follows the lifecycle of the fragment or activity holding the view.
        return (GlideRequestManager) Glide.with(view);
    }

    @NonNull
    public static GlideRequestManager withSupportFragment(@NonNull androidx.fragment.app.Fragment fragment) {
        return (GlideRequestManager) Glide.with(fragment);
    }

    @NonNull
    public static GlideRequestManager withFragmentActivity(@NonNull FragmentActivity activity) {
        return (GlideRequestManager) Glide.with(activity);
    }
}
