// Stand-in for RichText 3.x (com.zzhoujay.richtext.callback.ImageFixCallback): told the size of
// each image once it has loaded, and may set the size it is shown at (ImageHolder.setSize).
package com.zzhoujay.richtext.callback;

import com.zzhoujay.richtext.ImageHolder;

public interface ImageFixCallback {
    void onImageReady(ImageHolder holder, int width, int height);
}
