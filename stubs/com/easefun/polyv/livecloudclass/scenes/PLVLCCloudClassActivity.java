// Stand-in for Polyv live demo module's cloud-class live page
// com.easefun.polyv.livecloudclass.scenes.PLVLCCloudClassActivity, with the members the app added to it
// (setPlvPlayLiveOnListener, setLiveLogo, PlvPlayLiveOnListener), which no registry serves. There is no
// live stream to pull here: the page shows the channel, the viewer and the logo address as text, and its
// player goes PREPARING -> PREPARED once the page is shown, PAUSED when the page leaves the screen, and
// STOPPED when it is destroyed, telling each state to the listener.
package com.easefun.polyv.livecloudclass.scenes;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.easefun.polyv.livecommon.module.modules.player.PLVPlayerState;

public class PLVLCCloudClassActivity extends Activity {

    /** Told of each state the live player goes into. */
    public interface PlvPlayLiveOnListener {
        void status(PLVPlayerState state);
    }

    private final Handler handler = new Handler(Looper.getMainLooper());
    private PlvPlayLiveOnListener plvPlayLiveOnListener;
    private PLVPlayerState playerState = PLVPlayerState.IDLE;
    private TextView channelView;
    private TextView logoView;
    private TextView stateView;
    private String liveLogo;
    private boolean resumed;

    public void setPlvPlayLiveOnListener(PlvPlayLiveOnListener listener) {
        this.plvPlayLiveOnListener = listener;
    }

    public void setLiveLogo(String liveLogo) {
        this.liveLogo = liveLogo;
        if (logoView != null) {
            logoView.setText(liveLogo == null ? "" : liveLogo);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER);
        channelView = new TextView(this);
        logoView = new TextView(this);
        stateView = new TextView(this);
        root.addView(channelView);
        root.addView(logoView);
        root.addView(stateView);
        setContentView(root);
        channelView.setText("直播频道 " + getIntent().getStringExtra("channelId")
                + "  " + getIntent().getStringExtra("viewerName"));
        setLiveLogo(liveLogo);
        changeState(PLVPlayerState.PREPARING);
    }

    @Override
    protected void onResume() {
        super.onResume();
        resumed = true;
        handler.post(() -> {
            if (resumed && (playerState == PLVPlayerState.PREPARING || playerState == PLVPlayerState.PAUSED)) {
                changeState(PLVPlayerState.PREPARED);
            }
        });
    }

    @Override
    protected void onPause() {
        super.onPause();
        resumed = false;
        if (playerState == PLVPlayerState.PREPARED || playerState == PLVPlayerState.PREPARING) {
            changeState(PLVPlayerState.PAUSED);
        }
    }

    @Override
    protected void onDestroy() {
        handler.removeCallbacksAndMessages(null);
        changeState(PLVPlayerState.STOPPED);
        super.onDestroy();
    }

    private void changeState(PLVPlayerState state) {
        playerState = state;
        if (stateView != null) {
            stateView.setText(state.name());
        }
        if (plvPlayLiveOnListener != null) {
            plvPlayLiveOnListener.status(state);
        }
    }
}
