/*
 * Glide app module that keeps Glide's default options and components. It turns off lookup of
 * modules declared in the manifest.
 */
package com.app.wkzx.utils;

import android.content.Context;

import androidx.annotation.NonNull;

import com.bumptech.glide.annotation.GlideModule;
import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.Registry;
import com.bumptech.glide.module.AppGlideModule;

@GlideModule
public class CustomGlideModule extends AppGlideModule {
    @Override
    public void applyOptions(@NonNull Context context, @NonNull GlideBuilder builder) {
        super.applyOptions(context, builder);
    }

    @Override
    public void registerComponents(@NonNull Context context, @NonNull Glide registry, @NonNull Registry componentFactory) {
        super.registerComponents(context, registry, componentFactory);
    }

    @Override
    public boolean isManifestParsingEnabled() {
        // Returning false means Glide's older manifest-declared modules are not scanned. Only this
        // annotated module configures Glide.
        return false;
    }

}
