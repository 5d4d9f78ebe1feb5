/*
 * Stand-in for Fresco 1.13.0 (cannot start on this host). GlideImageLoaderBanner.createImageView() calls
 * new GenericDraweeHierarchyBuilder(resources).setFadeDuration(300).setPlaceholderImage(drawable).build().
 */
package com.facebook.drawee.generic;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;

/**
 * Keeps only the fade duration and placeholder and ignores Resources; an unset fade is 0 in this
 * stub, unlike Fresco, which defaults to 300 ms.
 */
public class GenericDraweeHierarchyBuilder {

    private int fadeDuration;
    private Drawable placeholderImage;

    public GenericDraweeHierarchyBuilder(Resources resources) {
    }

    public GenericDraweeHierarchyBuilder setFadeDuration(int fadeDuration) {
        this.fadeDuration = fadeDuration;
        return this;
    }

    public GenericDraweeHierarchyBuilder setPlaceholderImage(Drawable placeholderDrawable) {
        this.placeholderImage = placeholderDrawable;
        return this;
    }

    public GenericDraweeHierarchy build() {
        return new GenericDraweeHierarchy(fadeDuration, placeholderImage);
    }
}
