/*
 * Runs on the UI thread and pushes the timer task's ticked list back into the fragment's live
 * adapter.
 */
package com.app.wkzx.ui.fragment;

class AdapterRefreshRunnable implements Runnable {
    final LiveTimerTask timerTask;

    AdapterRefreshRunnable(LiveTimerTask timerTask) {
        this.timerTask = timerTask;
    }

    @Override
    public void run() {
        this.timerTask.fragment.liveAdapter.setNewData(this.timerTask.list);
    }
}
