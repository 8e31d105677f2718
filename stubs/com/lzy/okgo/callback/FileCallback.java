// Stand-in for OkGo 3.0.4 com.lzy.okgo.callback.FileCallback: writes the body to destFileDir/destFileName,
// reporting downloadProgress on the main thread as it goes.
package com.lzy.okgo.callback;

import android.os.Handler;
import android.os.Looper;

import com.lzy.okgo.model.Progress;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.ResponseBody;

public abstract class FileCallback extends AbsCallback<File> {
    private final String destFileDir;
    private final String destFileName;

    public FileCallback(String destFileDir, String destFileName) {
        this.destFileDir = destFileDir;
        this.destFileName = destFileName;
    }

    @Override
    public File convertResponse(okhttp3.Response response) throws Throwable {
        ResponseBody body = response.body();
        if (body == null) throw new IOException("empty body");
        // A null destFileDir is not swapped for a default folder, as OkGo does with the download
        // directory.
        File dir = new File(destFileDir);
        if (!dir.exists() && !dir.mkdirs()) throw new IOException("cannot create " + dir);
        // With no name given, only the url's last path segment is used; OkGo first looks at the
        // Content-Disposition header.
        String name = destFileName != null ? destFileName : response.request().url().pathSegments()
                .get(response.request().url().pathSize() - 1);
        File file = new File(dir, name);
        Progress progress = new Progress();
        progress.url = response.request().url().toString();
        progress.folder = dir.getAbsolutePath();
        progress.fileName = name;
        progress.filePath = file.getAbsolutePath();
        progress.totalSize = body.contentLength();
        progress.status = Progress.LOADING;
        Handler main = new Handler(Looper.getMainLooper());
        try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(file)) {
            byte[] buf = new byte[8192];
            int n;
            while ((n = in.read(buf)) != -1) {
                out.write(buf, 0, n);
                if (progress.addBytes(n)) report(main, progress);
            }
        } finally {
            response.close();
        }
        progress.fraction = 1f;
        progress.status = Progress.FINISH;
        report(main, progress);
        return file;
    }

    private void report(Handler main, Progress progress) {
        Progress copy = new Progress();
        copy.url = progress.url;
        copy.folder = progress.folder;
        copy.fileName = progress.fileName;
        copy.filePath = progress.filePath;
        copy.totalSize = progress.totalSize;
        copy.currentSize = progress.currentSize;
        copy.fraction = progress.fraction;
        copy.speed = progress.speed;
        copy.status = progress.status;
        main.post(() -> downloadProgress(copy));
    }
}
