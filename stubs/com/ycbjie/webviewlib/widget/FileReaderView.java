// Stand-in for YCWebView (com.ycbjie.webviewlib.widget.FileReaderView): shows a local document
// file inside the view. The library uses the Tencent X5 reader; here a PDF is rendered page by
// page with the platform's PdfRenderer, a text file is shown as text, and any other file (or a
// PDF the platform cannot render) is shown by name with a tap that opens it in another app.
package com.ycbjie.webviewlib.widget;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.pdf.PdfRenderer;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.webkit.MimeTypeMap;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Locale;

public class FileReaderView extends FrameLayout {
    private static final long MAX_TEXT_BYTES = 1024 * 1024;

    private PdfRenderer renderer;
    private ParcelFileDescriptor descriptor;

    public FileReaderView(Context context) {
        this(context, null);
    }

    public FileReaderView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FileReaderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** Shows the file at this path, replacing what was shown. */
    public void show(String filePath) {
        stop();
        File file = new File(filePath);
        String type = fileType(filePath);
        if (!file.isFile()) {
            showMessage("文件不存在: " + file.getName(), null);
        } else if ("pdf".equals(type) && showPdf(file)) {
            return;
        } else if (("txt".equals(type) || "log".equals(type)) && file.length() <= MAX_TEXT_BYTES) {
            showText(file);
        } else {
            // Word, Excel, PowerPoint and similar office files only get their name and a tap to
            // open them elsewhere. The library's X5 reader shows such files in place.
            showMessage(file.getName(), file);
        }
    }

    /** Closes the open document and clears the view. */
    public void stop() {
        removeAllViews();
        try {
            if (renderer != null) {
                renderer.close();
            }
            if (descriptor != null) {
                descriptor.close();
            }
        } catch (IOException | RuntimeException ignored) {
            // already closed
        }
        renderer = null;
        descriptor = null;
    }

    private static String fileType(String path) {
        int dot = path.lastIndexOf('.');
        return dot < 0 ? "" : path.substring(dot + 1).toLowerCase(Locale.ROOT);
    }

    private boolean showPdf(File file) {
        try {
            descriptor = ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY);
            renderer = new PdfRenderer(descriptor);
            int width = getWidth() > 0 ? getWidth() : getResources().getDisplayMetrics().widthPixels;
            LinearLayout pages = new LinearLayout(getContext());
            pages.setOrientation(LinearLayout.VERTICAL);
            for (int i = 0; i < renderer.getPageCount(); i++) {
                try (PdfRenderer.Page page = renderer.openPage(i)) {
                    int height = Math.max(1, width * page.getHeight() / Math.max(1, page.getWidth()));
                    Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
                    bitmap.eraseColor(Color.WHITE);
                    page.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY);
                    ImageView image = new ImageView(getContext());
                    image.setAdjustViewBounds(true);
                    image.setImageBitmap(bitmap);
                    pages.addView(image, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                }
            }
            ScrollView scroll = new ScrollView(getContext());
            scroll.addView(pages);
            addView(scroll, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            return true;
        } catch (IOException | RuntimeException | LinkageError e) {
            stop();
            return false;
        }
    }

    private void showText(File file) {
        try {
            TextView text = new TextView(getContext());
            text.setText(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
            int pad = (int) (12 * getResources().getDisplayMetrics().density);
            text.setPadding(pad, pad, pad, pad);
            ScrollView scroll = new ScrollView(getContext());
            scroll.addView(text);
            addView(scroll, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        } catch (IOException e) {
            showMessage(file.getName(), file);
        }
    }

    /** A line of text; when a file is given, a tap opens it with another app. */
    private void showMessage(String message, File file) {
        TextView text = new TextView(getContext());
        text.setGravity(Gravity.CENTER);
        text.setText(message);
        if (file != null) {
            text.setOnClickListener(v -> {
                String mime = MimeTypeMap.getSingleton().getMimeTypeFromExtension(fileType(file.getName()));
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setDataAndType(Uri.fromFile(file), mime != null ? mime : "*/*");
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
                try {
                    getContext().startActivity(intent);
                } catch (RuntimeException ignored) {
                    // no app to open it; file:// URIs are refused on newer systems
                }
            });
        }
        addView(text, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }
}
