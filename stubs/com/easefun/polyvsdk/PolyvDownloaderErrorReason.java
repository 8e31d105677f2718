// Stand-in for Polyv VOD SDK's com.easefun.polyvsdk.PolyvDownloaderErrorReason (polyvPlayer), which no
// registry serves: why a download failed.
package com.easefun.polyvsdk;

public class PolyvDownloaderErrorReason {

    public enum ErrorType {
        VID_IS_NULL(10001),
        NO_VIDEO_SERVICE(10002),
        DOWNLOAD_DIR_IS_NULL(10003),
        HTTP_STATUS_ERROR(10004),
        NETWORK_ERROR(10005),
        WRITE_FILE_ERROR(10006);

        private final int code;

        ErrorType(int code) {
            this.code = code;
        }

        public int getCode() {
            return code;
        }
    }

    private final ErrorType type;
    private final Throwable cause;

    public PolyvDownloaderErrorReason(ErrorType type, Throwable cause) {
        this.type = type;
        this.cause = cause;
    }

    public ErrorType getType() {
        return type;
    }

    public Throwable getCause() {
        return cause;
    }
}
