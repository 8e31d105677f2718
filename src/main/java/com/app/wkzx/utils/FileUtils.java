/*
 * Builds storage paths under a folder named after the app package at the external storage root,
 * with cache subfolders for video, images, voice and compressed images, and creates them on
 * demand. rootDir and the folder constants are computed once in the static initializer from
 * MainApplication.getInstance(), so the application instance must exist before FileUtils is first
 * touched. initCacheDirs must run before the video, image, voice and luban getters are relied on,
 * because mkdirIfMissing creates only the last path level. The other helpers delete files and
 * folder trees, format sizes, read asset text and put file Uris on Intents, switching to
 * FileProvider content Uris from Android N on.
 */
package com.app.wkzx.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.AssetManager;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.text.TextUtils;
import android.text.format.Formatter;

import androidx.core.content.FileProvider;

import com.app.wkzx.base.MainApplication;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;

/**
 * 文件工具类
 */
public class FileUtils {

    private static final String logTag = "FileUtils";

    /**
     * The slash on both ends lets it sit between rootDir and a bare folder name: for package p,
     * videoDir becomes <external root>/p/cache/video.
     */
    private static final String cacheSuffix = "/cache/";

    //应用根目录
    private static final String rootDir = Environment.getExternalStorageDirectory() + File.separator + MainApplication.getInstance().getPackageName();

    //video文件夹
    public static final String videoDir = rootDir + cacheSuffix + "video";

    //image文件夹
    public static final String imageDir = rootDir + cacheSuffix + "img";

    //voice文件夹
    public static final String voiceDir = rootDir + cacheSuffix + "voice";

    //Luban 压缩后的图片
    public static final String lubanDir = rootDir + cacheSuffix + "luban";

    /**
     * 根据文件名获取文件
     */
    public static File getCacheFile(String name) {
        // Unlike getVideoFile, this creates no folder; the cache folder exists only once
        // initCacheDirs has run.
        return new File(rootDir + cacheSuffix, name);
    }

    /**
     * 创建文件根目录及其子目录
     *
     * @param subDir 根目录下要创建的子目录
     */
    public static File createRootSubDir(String subDir) {
        // subDir is appended with no separator, so it must start with "/": initCacheDirs passes
        // "/cache/", giving rootDir + "/cache/".
        File rootFile = new File(rootDir);
        // Each flag stays false when its folder already existed, so a logged false means either
        // already present or mkdirs failed.
        boolean rootFileCreateSuccess = false;
        if (!rootFile.exists()) {
            rootFileCreateSuccess = rootFile.mkdirs();
        }
        File subFile;
        if (isExternalStorageMounted()) {
            subFile = new File(rootDir + subDir);
        } else {

            // Without mounted external storage the subfolder goes under getInternalDirPath
            // instead.
            subFile = new File(getInternalDirPath(MainApplication.getInstance()) + subDir);
        }
        boolean subFileCreateSuccess = false;
        if (!subFile.exists()) {
            subFileCreateSuccess = subFile.mkdirs();
        }
        ToastUtils3.log("is root dir create success? " + rootFileCreateSuccess);
        ToastUtils3.log("is file dir create success? " + subFileCreateSuccess);
        return subFile;
    }

    /**
     * 创建指定路径的目录
     *
     * @param subDir 要创建的目录路径
     */
    public static File createDirAt(String subDir) {
        // subDir here is a full path, and mkdirs on it is tried first regardless of storage state;
        // when storage is mounted the second File is the same path, so its flag logs false once
        // the first mkdirs has made it.
        File rootFile = new File(subDir);
        boolean rootFileCreateSuccess = false;

        if (!rootFile.exists()) {
            rootFileCreateSuccess = rootFile.mkdirs();
        }
        File subFile;
        if (isExternalStorageMounted()) {
            subFile = new File(subDir);
        } else {
            // When unmounted, the full path is appended to the internal path rather than used on
            // its own.
            subFile = new File(getInternalDirPath(MainApplication.getInstance()) + subDir);
        }
        boolean subFileCreateSuccess = false;
        if (!subFile.exists()) {
            subFileCreateSuccess = subFile.mkdirs();
        }
        ToastUtils3.log("is root dir create success? " + rootFileCreateSuccess);
        ToastUtils3.log("is file dir create success? " + subFileCreateSuccess);
        return subFile;
    }

    public static void mkdirIfMissing(String path) {
        File dir = new File(path);
        if (!dir.exists()) {
            // mkdir builds only the last level and its result is ignored, so the parent must
            // already exist; for lubanDir that parent is the cache folder made by
            // createRootSubDir.
            dir.mkdir();
            ToastUtils3.logDebug("创建了文件夹");
        }
    }

    /**
     * 获取文件夹video中的文件
     *
     * @param name 文件名
     */
    public static File getVideoFile(String name) {
        mkdirIfMissing(videoDir);
        // The returned File is only a path; nothing is created for name itself.
        return new File(videoDir + "/", name);
    }

    /**
     * 获取文件夹image中的文件
     *
     * @param name 文件名
     */
    public static File getImageFile(String name) {
        mkdirIfMissing(imageDir);
        return new File(imageDir + "/", name);
    }

    /**
     * 获取文件夹voice中的文件
     *
     * @param name 文件名
     */
    public static File getVoiceFile(String name) {
        mkdirIfMissing(voiceDir);
        return new File(voiceDir + "/", name);
    }

    /**
     * 递归删除文件夹及其中的文件
     *
     * @param file 要删除的文件夹
     */
    public static void deleteRecursively(File file) {
        if (file == null) {
            return;
        }
        if (file.exists()) {
            // A plain file passed in is left in place; only directories are removed.
            if (file.isDirectory()) {
                for (File f : file.listFiles()) {
                    if (f.isFile()) {
                        f.delete();
                    } else if (f.isDirectory()) {
                        deleteRecursively(f);
                    }
                }
                // The directory is deleted last because File.delete fails on a directory that
                // still has entries; failed deletes are not reported.
                file.delete();
            }
        }
    }

    /**
     * 删除单个文件
     *
     * @param filePath 被删除文件的文件名
     * @return 文件删除成功返回true，否则返回false
     */
    public static boolean deleteFile(String filePath) {
        // A null or empty path returns false before any File is built, and a directory path also
        // returns false through the isFile check.
        if (TextUtils.isEmpty(filePath)) {
            return false;
        }
        File file = new File(filePath);
        if (file.exists() && file.isFile()) {
            if (file.delete()) {
                ToastUtils3.logDebug("删除单个文件" + filePath + "成功！");
                // Only a successful delete reaches MediaUtils.scanFile, which gets the now-absent
                // file.
                MediaUtils.scanFile(MainApplication.getInstance(), file);
                return true;
            } else {
                ToastUtils3.logDebug("删除单个文件" + filePath + "失败！");
                return false;
            }
        } else {
            ToastUtils3.logDebug("删除单个文件失败：" + filePath + "不存在！");
            return false;
        }
    }

    public static String formatFileSize(long size) {
        String formatStr = Formatter.formatFileSize(MainApplication.getInstance(), size);
        // Only a trailing "B" is stripped: "1.5 MB" becomes "1.5 M" and "512 B" becomes "512 "
        // with its space kept.
        if (formatStr.endsWith("B")) formatStr = formatStr.substring(0, formatStr.length() - 1);
        return formatStr;
    }


    /**
     * 解析 folder 中的 child 文件
     *
     * @param dir   文件所在文件夹
     * @param child 文件名
     */
    public static File newChildFile(File dir, String child) {
        // A null folder gives null rather than a File resolved from child alone.
        if (dir == null) return null;

        return new File(dir, child);
    }

    /**
     * 内部存储中的文件路径
     */
    public static String getInternalDirPath(Context context) {
        ToastUtils3.log("internal path is " + context.getFilesDir().getPath());
        return context.getFilesDir().getPath() + context.getPackageName();
    }

    /**
     * 获取Asset目录下的文本文件
     *
     * @param fileName Asset 中的文件名
     */
    public static String readAssetText(Context context, String fileName) {
        StringBuilder stringBuilder = new StringBuilder();
        try {
            AssetManager assetManager = context.getAssets();
            try (BufferedReader bufferedReader = new BufferedReader(
                    new InputStreamReader(assetManager.open(fileName)))) {
                String nextLine;
                while ((nextLine = bufferedReader.readLine()) != null) {
                    // readLine drops line terminators and none is added back, so "a\nb" comes out
                    // as "ab".
                    stringBuilder.append(nextLine);
                }
            }
        } catch (IOException e) {
            // On an IOException the text read so far, possibly empty, is still returned.
            e.printStackTrace();
        }
        return stringBuilder.toString();
    }

    /**
     * 初始化应用的文件根目录以及子目录
     */
    public static void initCacheDirs(Context context) {
        ToastUtils3.logDebug("Root path is " + rootDir);
        // Runs before the luban step because mkdirIfMissing cannot create the cache parent folder
        // itself.
        FileUtils.createRootSubDir(FileUtils.cacheSuffix);
        mkdirIfMissing(FileUtils.lubanDir);
    }

    /**
     * 外部存储设备是否可以读写
     */
    public static boolean isExternalStorageMounted() {
        // A read-only mount reports a different state string, so it counts as not mounted.
        return Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
    }

    /**
     * 设置 Intent 的数据域（Data 和 Type）（必要操作）
     *
     * @param writeAccess 设为用户可读可写
     */
    public static void setFileDataOnIntent(Activity activity, Intent intent, String type, File file, boolean writeAccess) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            intent.setDataAndType(getFileUri(activity, file), type);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            if (writeAccess) intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        } else {
            intent.setDataAndType(Uri.fromFile(file), type);
        }
    }

    /**
     * 设置 Intent 的数据域（Data 和 Type）（必要操作）
     *
     * @param writeAccess 设为用户可读可写
     */
    public static void setUriDataOnIntent(Context activity, Intent intent, String type, Uri uri, boolean writeAccess) {
        // Both branches set the same Uri; the version check only decides whether grant flags are
        // added.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            intent.setDataAndType(uri, type);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            if (writeAccess) intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        } else {
            intent.setDataAndType(uri, type);
        }
    }

    /**
     * 获取文件所在位置的 Uri
     */
    public static Uri getFileUri(Context context, File file) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // The authority must match the FileProvider declared for the app, and getUriForFile
            // throws IllegalArgumentException for a file outside its configured paths.
            return FileProvider.getUriForFile(context, context.getPackageName() + ".FileProvider", file);
        } else {
            return Uri.fromFile(file);
        }
    }

}
