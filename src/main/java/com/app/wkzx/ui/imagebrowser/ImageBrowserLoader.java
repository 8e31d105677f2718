/*
 * Implements the image browser library's ImageEngine by having Glide, tied to the given context,
 * load the target string into the ImageView.
 */
package com.app.wkzx.ui.imagebrowser;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.maning.imagebrowserlibrary.ImageEngine;

public class ImageBrowserLoader implements ImageEngine {
    @Override
    public void loadImage(Context context, String target, ImageView imageView) {
        Glide.with(context).load(target).into(imageView);
    }
}
