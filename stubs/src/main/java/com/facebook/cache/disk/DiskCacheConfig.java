/*
 * Stand-in for Fresco 1.13.0 (served, but it cannot start on this host: SoLoader and the native image pipeline).
 * GkApplication.initFresco() builds a disk-cache config and passes it on through ImagePipelineConfig to
 * Fresco.initialize. The stand-in SimpleDraweeView loads through Glide 3, which keeps its own cache, so the
 * values are only carried, never used.
 */
package com.facebook.cache.disk;

import android.content.Context;

import java.io.File;

public class DiskCacheConfig {

    private DiskCacheConfig() {
    }

    public static Builder newBuilder(Context context) {
        return new Builder();
    }

    public static class Builder {

        private Builder() {
        }

        public Builder setBaseDirectoryPath(File baseDirectoryPath) {
            return this;
        }

        public Builder setBaseDirectoryName(String baseDirectoryName) {
            return this;
        }

        public Builder setMaxCacheSize(long maxCacheSize) {
            return this;
        }

        public Builder setMaxCacheSizeOnLowDiskSpace(long maxCacheSizeOnLowDiskSpace) {
            return this;
        }

        public Builder setMaxCacheSizeOnVeryLowDiskSpace(long maxCacheSizeOnVeryLowDiskSpace) {
            return this;
        }

        public DiskCacheConfig build() {
            return new DiskCacheConfig();
        }
    }
}
