// Stand-in for Aliyun player SDK's com.aliyun.player.bean.ErrorCode (AliyunPlayer), which no registry
// serves: the errors the stand-in player can report, each with its numeric value.
package com.aliyun.player.bean;

public enum ErrorCode {
    /** The source has no address. */
    ERROR_DATASOURCE_EMPTY(0x20000002),
    /** The source could not be opened (for a local file: it is missing or unreadable). */
    ERROR_DEMUXER_OPENSTREAM(0x20030003);

    private final int value;

    ErrorCode(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
