// Stand-in for the Polyv VOD demo module's com.easefun.polyvsdk.player.utils.PolyvErrorMessageUtils, which
// no registry serves: the message shown for a failed download.
package com.easefun.polyvsdk.player.utils;

import com.easefun.polyvsdk.PolyvDownloaderErrorReason;

/**
 * Maps an error type to a Chinese message, worded for a video when fileType is 0 and for a file
 * otherwise.
 */
public class PolyvErrorMessageUtils {

    public static String getDownloaderErrorMessage(PolyvDownloaderErrorReason.ErrorType type, int fileType) {
        String what = fileType == 0 ? "视频" : "文件";
        if (type == null) {
            return what + "下载失败";
        }
        switch (type) {
            case VID_IS_NULL:
                return what + "编号为空，无法下载";
            case NO_VIDEO_SERVICE:
                return "没有可用的视频服务，" + what + "无法下载";
            case DOWNLOAD_DIR_IS_NULL:
                return "下载目录不可用，请检查存储空间";
            case HTTP_STATUS_ERROR:
                return "服务器拒绝了" + what + "下载请求";
            case NETWORK_ERROR:
                return "网络异常，" + what + "下载中断";
            case WRITE_FILE_ERROR:
                return what + "写入失败，请检查存储空间";
            default:
                return what + "下载失败";
        }
    }
}
