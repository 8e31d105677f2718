package com.app.wkzx.video;

/**
 * The player values the "more" panel opens with: speed (1.0 = normal) and volume.
 */
public class PlayerSettings {

    private float speed = 1.0f;
    private int volume;

    public float getSpeed() {
        return speed;
    }

    public void setSpeed(float speed) {
        this.speed = speed;
    }

    public int getVolume() {
        return volume;
    }

    public void setVolume(int volume) {
        this.volume = volume;
    }
}
