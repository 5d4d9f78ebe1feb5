/*
 * Stand-in for Fresco 1.13.0 (cannot start on this host): how a SimpleDraweeView shows its image. Made by
 * GenericDraweeHierarchyBuilder in GlideImageLoaderBanner.createImageView(); the stand-in keeps the fade
 * duration and the placeholder, which SimpleDraweeView reads.
 */
package com.facebook.drawee.generic;

import android.graphics.drawable.Drawable;

public class GenericDraweeHierarchy {

    private final int fadeDuration;
    private final Drawable placeholderImage;

    GenericDraweeHierarchy(int fadeDuration, Drawable placeholderImage) {
        this.fadeDuration = fadeDuration;
        this.placeholderImage = placeholderImage;
    }

    /** Milliseconds the loaded image fades in over; 0 shows it at once. */
    public int getFadeDuration() {
        return fadeDuration;
    }

    /** Shown until the image has loaded (and if it fails); may be null. */
    public Drawable getPlaceholderImage() {
        return placeholderImage;
    }
}
