// Stand-in for RichText 3.x (com.zzhoujay.richtext.ImageHolder): one image of a rich text, its
// source, its index in the text and the size it is shown at.
package com.zzhoujay.richtext;

public class ImageHolder {
    private final String source;
    private final int position;
    private int width = -1;
    private int height = -1;

    ImageHolder(String source, int position) {
        this.source = source;
        this.position = position;
    }

    /** The size the image is drawn at, in pixels. */
    public void setSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    String source() {
        return source;
    }

    int position() {
        return position;
    }

    int width() {
        return width;
    }

    int height() {
        return height;
    }
}
