// Stand-in for RichText 3.x (com.zzhoujay.richtext.callback.SimpleImageFixCallback): an
// ImageFixCallback that changes nothing; subclasses override what they need.
package com.zzhoujay.richtext.callback;

import com.zzhoujay.richtext.ImageHolder;

public class SimpleImageFixCallback implements ImageFixCallback {
    @Override
    public void onImageReady(ImageHolder holder, int width, int height) {
    }
}
