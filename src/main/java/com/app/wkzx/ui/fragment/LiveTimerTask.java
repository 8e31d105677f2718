/*
 * Each tick moves every live row's current_time forward one minute on the timer thread. It then
 * posts an AdapterRefreshRunnable so the adapter redraws on the UI thread. Ticks without a
 * LivePlayActivity still move the times but skip the redraw.
 */
package com.app.wkzx.ui.fragment;

import com.app.wkzx.bean.LiveDetailBean;
import com.app.wkzx.utils.AppUtils;

import java.util.List;
import java.util.TimerTask;

class LiveTimerTask extends TimerTask {
    final LiveListFragment fragment;
    final List list;

    LiveTimerTask(LiveListFragment fragment, List list) {
        this.fragment = fragment;
        this.list = list;
    }

    @Override
    public void run() {
        for (int i = 0; i < list.size(); i++) {
            ((LiveDetailBean.DataBean.LiveBean) list.get(i)).setCurrent_time(AppUtils.formatTimeMillis(AppUtils.parseTimeMillis(((LiveDetailBean.DataBean.LiveBean) list.get(i)).getCurrent_time()) + 60000L));
        }
        if (fragment.playActivity == null) {
            return;
        }
        fragment.playActivity.runOnUiThread(new AdapterRefreshRunnable(LiveTimerTask.this));
    }
}
