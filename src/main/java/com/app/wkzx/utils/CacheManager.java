/*
 * Uses one shared, stateless instance. Size and clearing both cover the internal cache directory
 * and the external one, if there is one.
 */
package com.app.wkzx.utils;

import android.content.Context;

import java.io.File;

/** The app's cache: its size for the settings screen, and clearing it. */
public class CacheManager {

    private static final CacheManager INSTANCE = new CacheManager();

    public static CacheManager getInstance() {
        return INSTANCE;
    }

    public String getCacheSize(Context context) {
        // sizeOf returns 0 for a null directory, so a missing external cache adds nothing to the
        // total.
        return FileUtils.formatFileSize(sizeOf(context.getCacheDir()) + sizeOf(context.getExternalCacheDir()));
    }

    public void clearCache(Context context) {
        FileUtils.deleteRecursively(context.getCacheDir());
        FileUtils.deleteRecursively(context.getExternalCacheDir());
    }

    /**
     * Walks the tree recursively, adding up file lengths; a directory whose listFiles returns null
     * adds 0.
     */
    private static long sizeOf(File file) {
        if (file == null || !file.exists()) {
            return 0;
        }
        if (file.isFile()) {
            return file.length();
        }
        long size = 0;
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                size += sizeOf(child);
            }
        }
        return size;
    }
}
