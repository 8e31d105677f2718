// Stand-in for Aliyun player SDK's com.aliyun.player.bean.InfoCode (AliyunPlayer), which no registry
// serves: kinds of running information the player reports.
package com.aliyun.player.bean;

public enum InfoCode {
    /** The play position, in milliseconds, as the extra value. */
    CurrentPosition,
    /** Autoplay has started playback after preparing. */
    AutoPlayStart
}
