/*
 * Stand-in for ImageSelector 1.x (com.yuyh.library.imgsel, not served): loads one thumbnail of the picker grid.
 * ImageSelectorUtil.loader implements it with Glide. It travels inside ImgSelConfig to ImgSelActivity, so it is
 * Serializable.
 */
package com.yuyh.library.imgsel;

import android.content.Context;
import android.widget.ImageView;

import java.io.Serializable;

public interface ImageLoader extends Serializable {

    void displayImage(Context context, String path, ImageView imageView);
}
