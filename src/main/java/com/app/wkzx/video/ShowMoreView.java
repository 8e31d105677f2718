/*
 * Builds the player's extra-controls panel in code: a row of speed radio buttons and two seek
 * bars, each under a white label. The constructor lays the views out, checks the speed button that
 * matches the given settings, and only then attaches inner listeners. Those inner listeners read
 * the outer listener fields at event time and pass each event on, so a listener set after
 * construction still receives events, and events before then are dropped. The two setters clamp
 * their input before moving a bar.
 */
package com.app.wkzx.video;

import android.content.Context;
import android.graphics.Color;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import com.app.wkzx.R;

/**
 * The player's "more" panel: speed buttons, a brightness slider (0–255) and a volume slider
 * (0–100). It opens at the speed in the given settings; each control reports to its listener.
 */
public class ShowMoreView extends LinearLayout {

    private final RadioGroup speedGroup;
    private final SeekBar brightnessBar;
    private final SeekBar volumeBar;
    /**
     * Each of these three stays null until its setter is called; every forwarding callback checks
     * for null first.
     */
    private OnSpeedCheckedChangeListener speedListener;
    private OnLightSeekListener lightListener;
    private OnVoiceSeekListener voiceListener;

    public ShowMoreView(Context context, PlayerSettings settings) {
        super(context);
        setOrientation(VERTICAL);
        setBackgroundColor(0xCC000000);
        // Converts 16 dp to pixels for the padding, e.g. a density of 3.0 gives 48 px on every
        // side.
        int pad = (int) (16 * context.getResources().getDisplayMetrics().density);
        setPadding(pad, pad, pad, pad);

        addView(label(context, "倍速"));
        speedGroup = new RadioGroup(context);
        speedGroup.setOrientation(RadioGroup.HORIZONTAL);
        addSpeed(context, R.id.rb_speed_normal, "1.0X");
        addSpeed(context, R.id.rb_speed_onequartern, "1.25X");
        addSpeed(context, R.id.rb_speed_onehalf, "1.5X");
        addSpeed(context, R.id.rb_speed_twice, "2.0X");
        addView(speedGroup);
        // A null settings object falls back to 1.0, which selects the normal button. The check
        // runs before the change listener is attached, so the initial selection is not reported as
        // a user change.
        speedGroup.check(speedButtonId(settings == null ? 1.0f : settings.getSpeed()));
        speedGroup.setOnCheckedChangeListener((group, checkedId) -> {
            if (speedListener != null) {
                speedListener.onSpeedChanged(group, checkedId);
            }
        });

        addView(label(context, "亮度"));
        brightnessBar = new SeekBar(context);
        brightnessBar.setMax(255);
        addView(brightnessBar);
        // The anonymous listener reads lightListener on each call rather than capturing it, which
        // is why a listener set later by setOnLightSeekChangeListener takes effect.
        brightnessBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (lightListener != null) {
                    lightListener.onProgressChanged(seekBar, progress, fromUser);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                if (lightListener != null) {
                    lightListener.onStartTrackingTouch(seekBar);
                }
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                if (lightListener != null) {
                    lightListener.onStopTrackingTouch(seekBar);
                }
            }
        });

        addView(label(context, "音量"));
        volumeBar = new SeekBar(context);
        volumeBar.setMax(100);
        addView(volumeBar);
        volumeBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (voiceListener != null) {
                    voiceListener.onProgressChanged(seekBar, progress, fromUser);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                if (voiceListener != null) {
                    voiceListener.onStartTrackingTouch(seekBar);
                }
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                if (voiceListener != null) {
                    voiceListener.onStopTrackingTouch(seekBar);
                }
            }
        });
    }

    private static TextView label(Context context, String text) {
        TextView label = new TextView(context);
        label.setText(text);
        label.setTextColor(Color.WHITE);
        return label;
    }

    /**
     * Giving each button a fixed resource id lets the RadioGroup report that id as checkedId, and
     * lets speedButtonId and check() refer to the same buttons.
     */
    private void addSpeed(Context context, int id, String text) {
        RadioButton button = new RadioButton(context);
        button.setId(id);
        button.setText(text);
        button.setTextColor(Color.WHITE);
        speedGroup.addView(button);
    }

    /**
     * Compares the speed with == against the three non-normal PlaySpeed values; any other value
     * falls through to the normal button, e.g. 1.75 selects rb_speed_normal.
     */
    private static int speedButtonId(float speed) {
        if (speed == PlaySpeed.OneQuartern.getValue()) {
            return R.id.rb_speed_onequartern;
        } else if (speed == PlaySpeed.OneHalf.getValue()) {
            return R.id.rb_speed_onehalf;
        } else if (speed == PlaySpeed.Twice.getValue()) {
            return R.id.rb_speed_twice;
        }
        return R.id.rb_speed_normal;
    }

    /** Brightness on the 0–255 scale. */
    public void setBrightness(int brightness) {
        // Clamps to the bar's 0–255 range, e.g. 300 becomes 255 and -5 becomes 0. A changed
        // progress also fires onProgressChanged with fromUser false, which is forwarded to
        // lightListener.
        brightnessBar.setProgress(Math.max(0, Math.min(255, brightness)));
    }

    /** Volume on the player's 0–1 scale, shown as 0–100. */
    public void setVoiceVolume(float volume) {
        // Clamps to 0–1, then scales and rounds, e.g. 0.456 gives 46 and 1.5 gives 100. As with
        // brightness, a changed value reaches voiceListener with fromUser false.
        volumeBar.setProgress(Math.round(Math.max(0f, Math.min(1f, volume)) * 100));
    }

    public void setOnSpeedCheckedChangedListener(OnSpeedCheckedChangeListener listener) {
        this.speedListener = listener;
    }

    public void setOnLightSeekChangeListener(OnLightSeekListener listener) {
        this.lightListener = listener;
    }

    public void setOnVoiceSeekChangeListener(OnVoiceSeekListener listener) {
        this.voiceListener = listener;
    }

    public interface OnSpeedCheckedChangeListener {
        /** checkedId is one of R.id.rb_speed_normal, rb_speed_onequartern, rb_speed_onehalf, rb_speed_twice. */
        void onSpeedChanged(RadioGroup group, int checkedId);
    }

    public interface OnLightSeekListener {
        void onStartTrackingTouch(SeekBar seekBar);

        void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser);

        void onStopTrackingTouch(SeekBar seekBar);
    }

    public interface OnVoiceSeekListener {
        void onStartTrackingTouch(SeekBar seekBar);

        void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser);

        void onStopTrackingTouch(SeekBar seekBar);
    }
}
