// Stand-in for RichText 3.x (com.zzhoujay.richtext.RichTextConfig): the settings of one rich text,
// collected by RichTextConfigBuild from RichText.from(source) and applied by into(textView).
package com.zzhoujay.richtext;

import android.widget.TextView;

import com.zzhoujay.richtext.callback.ImageFixCallback;
import com.zzhoujay.richtext.callback.OnImageClickListener;

public final class RichTextConfig {
    final String source;
    boolean autoFix = true;
    boolean autoPlay = false;
    /** null until clickable() is called: images are then clickable when a click listener is set. */
    Boolean clickable;
    Object tag;
    OnImageClickListener onImageClickListener;
    ImageFixCallback imageFixCallback;

    private RichTextConfig(String source) {
        this.source = source == null ? "" : source;
    }

    public static final class RichTextConfigBuild {
        private final RichTextConfig config;

        RichTextConfigBuild(String source) {
            config = new RichTextConfig(source);
        }

        /** Scale each image to the TextView's width. */
        public RichTextConfigBuild autoFix(boolean autoFix) {
            config.autoFix = autoFix;
            return this;
        }

        /** Whether animated images play (they are shown as still images here). */
        public RichTextConfigBuild autoPlay(boolean autoPlay) {
            config.autoPlay = autoPlay;
            return this;
        }

        /** Ties this text to its owner (an activity, a view); only recycle() clears texts here. */
        public RichTextConfigBuild bind(Object tag) {
            config.tag = tag;
            return this;
        }

        public RichTextConfigBuild clickable(boolean clickable) {
            config.clickable = clickable;
            return this;
        }

        public RichTextConfigBuild imageClick(OnImageClickListener listener) {
            config.onImageClickListener = listener;
            return this;
        }

        public RichTextConfigBuild fix(ImageFixCallback callback) {
            config.imageFixCallback = callback;
            return this;
        }

        /** Renders the text into the view now; images appear as they load. */
        public RichText into(TextView textView) {
            RichText richText = new RichText(config, textView);
            richText.generateAndSet();
            return richText;
        }
    }
}
