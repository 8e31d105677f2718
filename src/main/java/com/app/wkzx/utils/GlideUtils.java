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

import com.bumptech.glide.c_2;
import com.bumptech.glide.d_2;

import java.io.File;

/**
 * Each method forwards to one static method of c_2 and adds no logic of its own.
 */
public final class GlideUtils {
    private GlideUtils() {
    }

    @NonNull
    public static c_2 getRetriever(@NonNull Context context) {
        return c_2.d(context);
    }

    @Nullable
    public static File getPhotoCacheDir(@NonNull Context context) {
        return c_2.k(context);
    }

    @Nullable
    public static File getNamedCacheDir(@NonNull Context context, @NonNull String cacheName) {
        return c_2.l(context, cacheName);
    }

    /**
     * These hooks are marked for test use, with the lint warning suppressed so they still compile
     * cleanly.
     */
    @SuppressLint("VisibleForTests")
    @VisibleForTesting
    public static void initGlide(@NonNull Context context, @NonNull d_2 builder) {
        c_2.p(context, builder);
    }

    @Deprecated
    @SuppressLint("VisibleForTests")
    @VisibleForTesting
    public static void setGlideInstance(c_2 instance) {
        c_2.q(instance);
    }

    @SuppressLint("VisibleForTests")
    @VisibleForTesting
    public static void resetGlide() {
        c_2.x();
    }

    /**
     * The cast throws ClassCastException if the returned manager is not a GlideRequestManager. The
     * same applies to every with* method below.
     */
    @NonNull
    public static GlideRequestManager withActivity(@NonNull Activity activity) {
        return (GlideRequestManager) c_2.B(activity);
    }

    /**
     * This takes the framework android.app.Fragment and is deprecated. withSupportFragment takes
     * the androidx type.
     */
    @Deprecated
    @NonNull
    public static GlideRequestManager withFragment(@NonNull Fragment fragment) {
        return (GlideRequestManager) c_2.C(fragment);
    }

    @NonNull
    public static GlideRequestManager withContext(@NonNull Context context) {
        return (GlideRequestManager) c_2.D(context);
    }

    @NonNull
    public static GlideRequestManager withView(@NonNull View view) {
        return (GlideRequestManager) c_2.E(view);
    }

    @NonNull
    public static GlideRequestManager withSupportFragment(@NonNull androidx.fragment.app.Fragment fragment) {
        return (GlideRequestManager) c_2.F(fragment);
    }

    @NonNull
    public static GlideRequestManager withFragmentActivity(@NonNull FragmentActivity activity) {
        return (GlideRequestManager) c_2.G(activity);
    }
}
