// Stand-in for RichText 3.x (com.zzhoujay.richtext.RichText): renders an HTML string into a
// TextView with Html.fromHtml. Each <img> is loaded in the background (http(s), file path or
// data: URI), reported to the fix callback, sized (autoFix scales it to the view's width) and
// drawn in place; image taps go to the image-click listener with all image sources and the index.
package com.zzhoujay.richtext;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PixelFormat;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ImageSpan;
import android.util.Base64;
import android.view.View;
import android.widget.TextView;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.ref.WeakReference;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class RichText {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static ExecutorService loader;
    private static File cacheDir;
    /** The rich text each view shows now: a load that finishes for an older one is dropped. */
    private static final Map<TextView, RichText> CURRENT = Collections.synchronizedMap(new WeakHashMap<>());
    /** Raised by recycle(): texts of an older generation stop loading their images. */
    private static volatile int generation;

    private final RichTextConfig config;
    private final WeakReference<TextView> textViewRef;
    private final List<String> imageUrls = new ArrayList<>();
    private final int bornIn = generation;

    RichText(RichTextConfig config, TextView textView) {
        this.config = config;
        this.textViewRef = new WeakReference<>(textView);
    }

    public static RichTextConfig.RichTextConfigBuild from(String source) {
        return new RichTextConfig.RichTextConfigBuild(source);
    }

    /** Downloaded images are kept in a folder of the app's cache dir. */
    public static void initCacheDir(Context context) {
        File dir = new File(context.getCacheDir(), "richText");
        if (dir.isDirectory() || dir.mkdirs()) {
            cacheDir = dir;
        }
    }

    /** Drops every bound text and stops the loads still running. */
    public static void recycle() {
        generation++;
        CURRENT.clear();
        synchronized (RichText.class) {
            if (loader != null) {
                loader.shutdownNow();
                loader = null;
            }
        }
    }

    private static synchronized ExecutorService loader() {
        if (loader == null) {
            loader = Executors.newFixedThreadPool(3, r -> {
                Thread t = new Thread(r, "RichText-loader");
                t.setDaemon(true);
                return t;
            });
        }
        return loader;
    }

    void generateAndSet() {
        TextView textView = textViewRef.get();
        if (textView == null) {
            return;
        }
        CURRENT.put(textView, this);
        final List<ImageHolder> holders = new ArrayList<>();
        final List<HolderDrawable> drawables = new ArrayList<>();
        Spanned spanned = Html.fromHtml(config.source, Html.FROM_HTML_MODE_LEGACY, source -> {
            ImageHolder holder = new ImageHolder(source, holders.size());
            HolderDrawable drawable = new HolderDrawable();
            holders.add(holder);
            drawables.add(drawable);
            imageUrls.add(source);
            return drawable;
        }, null);

        SpannableStringBuilder text = new SpannableStringBuilder(spanned);
        boolean clickable = config.clickable != null ? config.clickable : config.onImageClickListener != null;
        if (clickable && config.onImageClickListener != null) {
            ImageSpan[] spans = text.getSpans(0, text.length(), ImageSpan.class);
            for (ImageSpan span : spans) {
                final int index = imageUrls.indexOf(span.getSource());
                if (index < 0) {
                    continue;
                }
                text.setSpan(new ClickableSpan() {
                    @Override
                    public void onClick(View widget) {
                        config.onImageClickListener.imageClicked(new ArrayList<>(imageUrls), index);
                    }
                }, text.getSpanStart(span), text.getSpanEnd(span), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        if (clickable) {
            textView.setMovementMethod(LinkMovementMethod.getInstance());
        }
        textView.setText(text);

        for (int i = 0; i < holders.size(); i++) {
            final ImageHolder holder = holders.get(i);
            final HolderDrawable drawable = drawables.get(i);
            loader().execute(() -> {
                final Bitmap bitmap = loadBitmap(holder.source());
                if (bitmap != null && bornIn == generation) {
                    MAIN.post(() -> showImage(holder, drawable, bitmap));
                }
            });
        }
    }

    private void showImage(ImageHolder holder, HolderDrawable drawable, Bitmap bitmap) {
        TextView textView = textViewRef.get();
        if (bornIn != generation || textView == null || CURRENT.get(textView) != this) {
            return;
        }
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        if (config.imageFixCallback != null) {
            // Only onImageReady is called in this stub, after the bitmap is decoded. RichText's
            // ImageFixCallback also has onInit, onLoading, onSizeReady and onFailure hooks, which
            // it calls around the load.
            config.imageFixCallback.onImageReady(holder, width, height);
        }
        if (holder.width() > 0 && holder.height() > 0) {
            width = holder.width();
            height = holder.height();
        }
        int maxWidth = textView.getWidth() - textView.getPaddingLeft() - textView.getPaddingRight();
        if (config.autoFix && maxWidth > 0 && width > 0) {
            height = height * maxWidth / width;
            width = maxWidth;
        }
        drawable.setImage(new BitmapDrawable(textView.getResources(), bitmap), width, height);
        // lays the text out again with the image's size
        textView.setText(textView.getText());
    }

    private static Bitmap loadBitmap(String source) {
        if (source == null || source.isEmpty()) {
            return null;
        }
        try {
            byte[] bytes;
            if (source.startsWith("data:")) {
                int comma = source.indexOf(',');
                bytes = Base64.decode(source.substring(comma + 1), Base64.DEFAULT);
            } else if (source.startsWith("http://") || source.startsWith("https://")) {
                bytes = download(source);
            } else {
                File file = new File(source.startsWith("file://") ? source.substring("file://".length()) : source);
                try (InputStream in = new FileInputStream(file)) {
                    bytes = readAll(in);
                }
            }
            return bytes == null ? null : BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        } catch (IOException | IllegalArgumentException e) {
            // A failed load is dropped here: the image stays an empty drawable and no callback
            // hears of it. RichText instead reports the error to the fix callback's onFailure.
            return null;
        }
    }

    private static byte[] download(String url) throws IOException {
        File cached = cacheDir == null ? null : new File(cacheDir, Integer.toHexString(url.hashCode()) + "_" + url.length());
        if (cached != null && cached.isFile()) {
            try (InputStream in = new FileInputStream(cached)) {
                return readAll(in);
            }
        }
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        connection.setConnectTimeout(10000);
        connection.setReadTimeout(10000);
        try (InputStream in = connection.getInputStream()) {
            byte[] bytes = readAll(in);
            if (cached != null) {
                try (OutputStream out = new FileOutputStream(cached)) {
                    out.write(bytes);
                }
            }
            return bytes;
        } finally {
            connection.disconnect();
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int n;
        while ((n = in.read(buffer)) != -1) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    /** Stands in the text for an image: empty until the image has loaded, then draws it. */
    private static final class HolderDrawable extends Drawable {
        private Drawable image;

        void setImage(Drawable image, int width, int height) {
            this.image = image;
            image.setBounds(0, 0, width, height);
            setBounds(0, 0, width, height);
            invalidateSelf();
        }

        @Override
        public void draw(Canvas canvas) {
            if (image != null) {
                image.draw(canvas);
            }
        }

        @Override
        public void setAlpha(int alpha) {
            if (image != null) {
                image.setAlpha(alpha);
            }
        }

        @Override
        public void setColorFilter(ColorFilter colorFilter) {
            if (image != null) {
                image.setColorFilter(colorFilter);
            }
        }

        @Override
        public int getOpacity() {
            return PixelFormat.TRANSLUCENT;
        }
    }
}
