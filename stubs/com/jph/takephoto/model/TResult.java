// Stand-in for TakePhoto (com.jph.takephoto.model.TResult): the images a pick produced.
package com.jph.takephoto.model;

import java.util.ArrayList;

public class TResult {
    private final ArrayList<TImage> images = new ArrayList<>();

    private TResult() {
    }

    public static TResult of(TImage image) {
        TResult result = new TResult();
        if (image != null) {
            result.images.add(image);
        }
        return result;
    }

    /** The first image, or null when there is none (a failed pick). */
    public TImage getImage() {
        return images.isEmpty() ? null : images.get(0);
    }
}
