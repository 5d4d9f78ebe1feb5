/*
 * Stand-in for Fresco 1.13.0's SimpleDraweeView (the real one needs Fresco's native pipeline, which cannot run
 * on this host). An ImageView that shows the image at its URI through Glide 3, with the hierarchy's placeholder
 * until it has loaded and the hierarchy's fade duration. Like a drawee, it crops the image to fill the view.
 * Caller: GlideImageLoaderBanner (createImageView builds one for each banner page; displayImage calls
 * setImageURI(Uri) through an ImageView reference, so that method is overridden here).
 */
package com.facebook.drawee.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.bumptech.glide.DrawableRequestBuilder;
import com.bumptech.glide.Glide;
import com.facebook.drawee.generic.GenericDraweeHierarchy;

public class SimpleDraweeView extends ImageView {

    private GenericDraweeHierarchy hierarchy;

    public SimpleDraweeView(Context context) {
        this(context, null);
    }

    public SimpleDraweeView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SimpleDraweeView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setScaleType(ScaleType.CENTER_CROP);
    }

    /** Keeps the hierarchy and shows its placeholder until an image is set. */
    public void setHierarchy(GenericDraweeHierarchy hierarchy) {
        this.hierarchy = hierarchy;
        setImageDrawable(placeholder());
    }

    /** Loads the image at uri through Glide; a null uri shows the placeholder. */
    @Override
    public void setImageURI(Uri uri) {
        if (uri == null) {
            Glide.clear(this);
            setImageDrawable(placeholder());
            return;
        }
        DrawableRequestBuilder<Uri> request = Glide.with(getContext()).load(uri).placeholder(placeholder());
        int fadeDuration = hierarchy == null ? 0 : hierarchy.getFadeDuration();
        if (fadeDuration > 0) {
            request = request.crossFade(fadeDuration);
        } else {
            request = request.dontAnimate();
        }
        request.into(this);
    }

    private Drawable placeholder() {
        return hierarchy == null ? null : hierarchy.getPlaceholderImage();
    }
}
