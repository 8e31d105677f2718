// Stand-in for Polyv VOD SDK's com.easefun.polyvsdk.download.listener.IPolyvDownloaderProgressListener2 (polyvPlayer), which no
// registry serves: told of progress of a download, its end and its failure. Called on the main thread.
package com.easefun.polyvsdk.download.listener;

import com.easefun.polyvsdk.PolyvDownloaderErrorReason;

public interface IPolyvDownloaderProgressListener2 {

    void onDownload(long current, long total);

    void onDownloadSuccess(int bitrate);

    void onDownloadFail(PolyvDownloaderErrorReason errorReason);
}
