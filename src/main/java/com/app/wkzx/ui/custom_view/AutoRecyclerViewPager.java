/*
 * Turns a RecyclerViewPager into a looping carousel driven by Handler messages: each delivered
 * message scrolls one page forward and posts the next one after autoPlayDuration milliseconds.
 * Auto-play stays off until setAutoPlaying(true). After that, setPlaying starts or cancels the
 * pending message, and it is called on touch down to pause, on touch up or cancel to resume, and
 * on window attach and detach.
 */
package com.app.wkzx.ui.custom_view;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.lsjwzh.widget.recyclerviewpager.RecyclerViewPager;

public class AutoRecyclerViewPager extends RecyclerViewPager {
    /**
     * Delay in milliseconds between page turns; a new value is used the next time a message is
     * posted.
     */
    private int autoPlayDuration = 2000;
    private int autoPlayMessageId = 1000;
    /**
     * True while a message is pending, so repeated resume calls do not post a second, parallel
     * chain of messages.
     */
    private boolean playScheduled = false;
    private boolean autoPlaying = false;

    public AutoRecyclerViewPager(Context context) {
        this(context, null);
    }

    public AutoRecyclerViewPager(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AutoRecyclerViewPager(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Removing the pending message on touch down means no page turn fires during a
                // manual drag; after release the full delay runs again before the next turn.
                setPlaying(false);
                break;
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                setPlaying(true);
                break;
        }
        return super.dispatchTouchEvent(ev);
    }

    public void setAutoPlayDuration(int autoPlayDuration) {
        this.autoPlayDuration = autoPlayDuration;
    }

    protected Handler autoPlayHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            if (msg.what == autoPlayMessageId) {
                // Wraps from the last page to the first: with 5 items and current position 4, 4 +
                // 1 == 5 so it scrolls to 0, otherwise to position + 1.
                smoothScrollToPosition((getCurrentPosition() + 1) == getAdapter().getItemCount() ? 0 : (getCurrentPosition() + 1));
                // Reposting from inside the handler keeps the loop going until setPlaying(false)
                // removes the message.
                autoPlayHandler.sendEmptyMessageDelayed(autoPlayMessageId, autoPlayDuration);
            }
            return false;
        }
    });

    public void setAutoPlaying(boolean autoPlaying) {
        this.autoPlaying = autoPlaying;
        setPlaying(autoPlaying);
    }

    /**
     * Asking to play while already scheduled, or to stop while nothing is scheduled, changes
     * nothing; with autoPlaying false it always clears any pending message.
     */
    protected synchronized void setPlaying(boolean playing) {
        if (autoPlaying) {
            if (!playScheduled && playing) {
                autoPlayHandler.sendEmptyMessageDelayed(autoPlayMessageId, autoPlayDuration);
                playScheduled = true;
                return;
            }

            if (playScheduled && !playing) {
                autoPlayHandler.removeMessages(autoPlayMessageId);
                playScheduled = false;
            }
        } else {
            autoPlayHandler.removeMessages(autoPlayMessageId);
            playScheduled = false;
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Resumes the loop only if auto-play is on; detaching below removes the pending message so
        // no scroll is requested while off screen.
        setPlaying(true);
    }

    @Override
    protected void onDetachedFromWindow() {
        setPlaying(false);
        super.onDetachedFromWindow();
    }

}
