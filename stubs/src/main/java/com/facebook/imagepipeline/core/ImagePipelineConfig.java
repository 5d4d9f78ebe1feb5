/*
 * Stand-in for Fresco 1.13.0 (cannot start on this host): the pipeline config GkApplication.initFresco() passes
 * to Fresco.initialize. The stand-in SimpleDraweeView loads through Glide 3, so there is no pipeline to set up.
 */
package com.facebook.imagepipeline.core;

import android.content.Context;

import com.facebook.cache.disk.DiskCacheConfig;

public class ImagePipelineConfig {

    private ImagePipelineConfig() {
    }

    public static Builder newBuilder(Context context) {
        return new Builder();
    }

    public static class Builder {

        private Builder() {
        }

        public Builder setMainDiskCacheConfig(DiskCacheConfig mainDiskCacheConfig) {
            return this;
        }

        public ImagePipelineConfig build() {
            return new ImagePipelineConfig();
        }
    }
}
