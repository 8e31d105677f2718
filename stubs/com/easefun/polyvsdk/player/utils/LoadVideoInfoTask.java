// Stand-in for the Polyv VOD demo module's com.easefun.polyvsdk.player.utils.LoadVideoInfoTask, which no
// registry serves: loads a video's description (PolyvSDKUtil.loadVideoJSON2Video) off the main thread
// and hands it to the listener on the main thread, or null when it could not be loaded.
package com.easefun.polyvsdk.player.utils;

import android.os.AsyncTask;
import android.util.Log;

import com.easefun.polyvsdk.PolyvSDKUtil;
import com.easefun.polyvsdk.vo.PolyvVideoVO;

public class LoadVideoInfoTask extends AsyncTask<String, Void, PolyvVideoVO> {

    public interface GetDownloadInfoListener {
        void onGetInfo(PolyvVideoVO videoVO);
    }

    private final GetDownloadInfoListener listener;

    public LoadVideoInfoTask(GetDownloadInfoListener listener) {
        this.listener = listener;
    }

    @Override
    protected PolyvVideoVO doInBackground(String... vids) {
        try {
            return PolyvSDKUtil.loadVideoJSON2Video(vids[0]);
        } catch (Exception e) {
            Log.e("LoadVideoInfoTask", PolyvSDKUtil.getExceptionFullMessage(e, -1));
            return null;
        }
    }

    @Override
    protected void onPostExecute(PolyvVideoVO videoVO) {
        if (listener != null) {
            listener.onGetInfo(videoVO);
        }
    }
}
