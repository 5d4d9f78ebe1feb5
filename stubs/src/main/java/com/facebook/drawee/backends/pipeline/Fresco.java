/*
 * Stand-in for Fresco 1.13.0 (the real initialize throws in SoLoader on this host, and its native pipeline decodes
 * no image here). Called once from GkApplication.initFresco(). The stand-in SimpleDraweeView hands each image on
 * to Glide 3, which needs no set-up, so there is nothing to initialise.
 */
package com.facebook.drawee.backends.pipeline;

import android.content.Context;

import com.facebook.imagepipeline.core.ImagePipelineConfig;

public class Fresco {

    private Fresco() {
    }

    public static void initialize(Context context, ImagePipelineConfig imagePipelineConfig) {
    }
}
