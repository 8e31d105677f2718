// Stand-in for Polyv VOD SDK's com.easefun.polyvsdk.PolyvSDKClient (polyvPlayer), which no registry
// serves: where downloaded videos are kept and which video service the stand-ins talk to.
// The video service is the server named by the System property api.server (for example
// http://127.0.0.1:8089); it answers GET /polyv/videojson/{vid} with the video's description (JSON:
// vid, title, duration in seconds, df_num, filesize[] per bit rate, player_error_code,
// player_error_tips_zh_cn, player_error_tips_en) and GET /polyv/video/{vid}/{bitrate} with the file.
// Without api.server there is no video service and those calls fail.
package com.easefun.polyvsdk;

import android.content.Context;

import java.io.File;
import java.io.IOException;
import java.net.URLEncoder;

public class PolyvSDKClient {

    private static final PolyvSDKClient INSTANCE = new PolyvSDKClient();

    private File downloadDir;

    public static PolyvSDKClient getInstance() {
        return INSTANCE;
    }

    public synchronized void setDownloadDir(File downloadDir) {
        this.downloadDir = downloadDir;
    }

    public synchronized File getDownloadDir() {
        return downloadDir;
    }

    /** The download folder: the one set, else "polyvdownload" in the app's external or internal files. */
    public static File downloadDir(Context context) {
        File dir = INSTANCE.getDownloadDir();
        if (dir == null && context != null) {
            File external = context.getExternalFilesDir("polyvdownload");
            dir = external != null ? external : new File(context.getFilesDir(), "polyvdownload");
            INSTANCE.setDownloadDir(dir);
        }
        return dir;
    }

    /** The finished file of a video at a bit rate. */
    public static File videoFile(Context context, String vid, int bitrate) {
        File dir = downloadDir(context);
        return dir == null ? null : new File(dir, vid + "_" + bitrate + ".mp4");
    }

    /** A finished download of the video: at the given bit rate, or at any when bitrate is 0 (highest first). */
    public static File findLocalVideo(Context context, String vid, int bitrate) {
        if (vid == null) {
            return null;
        }
        if (bitrate > 0) {
            File file = videoFile(context, vid, bitrate);
            return file != null && file.isFile() ? file : null;
        }
        for (int rate = 3; rate >= 1; rate--) {
            File file = videoFile(context, vid, rate);
            if (file != null && file.isFile()) {
                return file;
            }
        }
        return null;
    }

    /** The address of a path on the video service, or an IOException when api.server is not set. */
    public static String serviceUrl(String path) throws IOException {
        String server = System.getProperty("api.server");
        if (server == null || server.trim().isEmpty()) {
            throw new IOException("no video service: the System property api.server is not set");
        }
        server = server.trim();
        while (server.endsWith("/")) {
            server = server.substring(0, server.length() - 1);
        }
        return server + path;
    }

    static String encode(String value) {
        try {
            return URLEncoder.encode(value, "UTF-8").replace("+", "%20");
        } catch (java.io.UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    public static String videoJsonUrl(String vid) throws IOException {
        return serviceUrl("/polyv/videojson/" + encode(vid));
    }

    public static String videoFileUrl(String vid, int bitrate) throws IOException {
        return serviceUrl("/polyv/video/" + encode(vid) + "/" + bitrate);
    }
}
