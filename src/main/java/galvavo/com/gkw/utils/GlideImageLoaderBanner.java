/*
 * Supplies the banner widget with Fresco image views. createImageView builds a SimpleDraweeView
 * with a 300 ms fade and a placeholder, and displayImage turns any path object into a Uri through
 * String.valueOf.
 */
package galvavo.com.gkw.utils;

import android.content.Context;
import android.net.Uri;
import android.widget.ImageView;

import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.generic.GenericDraweeHierarchyBuilder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.youth.banner.loader.ImageLoader;

import galvavo.com.gkw.R;

/**
 * Fresco实现图片加载
 */

public class GlideImageLoaderBanner extends ImageLoader {

    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        // The view passed in is the SimpleDraweeView from createImageView, so setImageURI loads
        // the image through Fresco.
        imageView.setImageURI(Uri.parse(String.valueOf(path)));
    }

    @Override
    public ImageView createImageView(Context context) {
        //用fresco处理需要特殊处理
        SimpleDraweeView simpleDraweeView = new SimpleDraweeView(context);

        GenericDraweeHierarchy hierarchy = new GenericDraweeHierarchyBuilder(context.getResources())
                .setFadeDuration(300)
                .setPlaceholderImage(context.getResources().getDrawable(R.drawable.banner_load))
                .build();


        simpleDraweeView.setHierarchy(hierarchy);

        return simpleDraweeView;
    }
}
