// Stand-in for RichText 3.x (com.zzhoujay.richtext.callback.OnImageClickListener): a tap on an
// image of the text, with the sources of all its images and the index of the tapped one.
package com.zzhoujay.richtext.callback;

import java.util.List;

public interface OnImageClickListener {
    void imageClicked(List<String> imageUrls, int position);
}
