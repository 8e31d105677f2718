// Stand-in for MNImageBrowser (com.maning.imagebrowserlibrary.ImageEngine): how the image browser
// loads one image into a view; the app supplies it.
package com.maning.imagebrowserlibrary;

import android.content.Context;
import android.widget.ImageView;

public interface ImageEngine {
    void loadImage(Context context, String url, ImageView imageView);
}
