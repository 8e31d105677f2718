package com.app.wkzx.utils;

import android.content.Context;

import androidx.annotation.NonNull;

import com.bumptech.glide.annotation.GlideModule;
import com.bumptech.glide.c_2;
import com.bumptech.glide.d_2;
import com.bumptech.glide.j_2;
import com.bumptech.glide.o.a;

/**
 * Picked up by Glide's annotation processor; both overrides keep the default behaviour.
 */
@GlideModule
public class CustomGlideModule extends a {
    @Override
    public void applyOptions(@NonNull Context context, @NonNull d_2 builder) {
        super.applyOptions(context, builder);
    }

    @Override
    public void registerComponents(@NonNull Context context, @NonNull c_2 registry, @NonNull j_2 componentFactory) {
        super.registerComponents(context, registry, componentFactory);
    }

    @Override
    public boolean isManifestParsingEnabled() {
        return false;
    }

}
