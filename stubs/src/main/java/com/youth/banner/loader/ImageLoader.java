/*
 * Stand-in for Banner 1.4.x (com.youth.banner, not served): makes and fills the image view of each banner page.
 * GlideImageLoaderBanner extends it: createImageView returns a SimpleDraweeView, displayImage sets its URI.
 */
package com.youth.banner.loader;

import android.content.Context;
import android.widget.ImageView;

public abstract class ImageLoader {

    /** Shows the image at path (an element of the list given to Banner.setImages) in imageView. */
    public abstract void displayImage(Context context, Object path, ImageView imageView);

    /** The view of one page; a plain ImageView unless overridden. */
    public ImageView createImageView(Context context) {
        return new ImageView(context);
    }
}
