// Stand-in for TakePhoto (com.jph.takephoto.compress.CompressConfig): the limits a picked image is
// compressed to: at most maxSize bytes and maxPixel pixels on its longer side.
package com.jph.takephoto.compress;

import java.io.Serializable;

public class CompressConfig implements Serializable {
    private int maxPixel = 1200;
    private int maxSize = 100 * 1024;
    private boolean enableReserveRaw = true;

    private CompressConfig() {
    }

    public int getMaxPixel() {
        return maxPixel;
    }

    public int getMaxSize() {
        return maxSize;
    }

    public boolean isEnableReserveRaw() {
        return enableReserveRaw;
    }

    public static class Builder {
        private final CompressConfig config = new CompressConfig();

        /** Largest size of the compressed file, in bytes. */
        public Builder setMaxSize(int maxSize) {
            config.maxSize = maxSize;
            return this;
        }

        /** Largest length of the longer side, in pixels. */
        public Builder setMaxPixel(int maxPixel) {
            config.maxPixel = maxPixel;
            return this;
        }

        /** Whether the uncompressed file is kept beside the compressed one. */
        public Builder enableReserveRaw(boolean enableReserveRaw) {
            config.enableReserveRaw = enableReserveRaw;
            return this;
        }

        public CompressConfig create() {
            return config;
        }
    }
}
