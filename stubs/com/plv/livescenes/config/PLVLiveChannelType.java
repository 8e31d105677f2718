// Stand-in for Polyv live SDK's com.plv.livescenes.config.PLVLiveChannelType, which no registry serves:
// the kinds of live channel, passed in an Intent extra (Serializable as every enum).
package com.plv.livescenes.config;

public enum PLVLiveChannelType {
    /** A channel that streams slides beside the teacher's video. */
    PPT,
    /** A channel with the teacher's video alone. */
    ALONE,
    /** A seminar (many speakers) channel. */
    SEMINAR
}
