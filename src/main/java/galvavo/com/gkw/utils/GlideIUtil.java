package galvavo.com.gkw.utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.io.File;

/**
 * Glide图片加载类
 * 用于加载网络图片和本地图片
 */
public class GlideIUtil {


    /**
     * 整图
     *
     * @param context
     * @param url
     * @param iv
     * @param defaluteImg
     */
    public static void loadImage(Context context, String url, ImageView iv, int defaluteImg) {
        Glide.with(context)
                .load(url)
                .placeholder(defaluteImg)
                .into(iv);
    }

    /**
     * 加载GIF图
     *
     * @param context
     * @param url
     * @param iv
     * @param defaluteImg
     */
    public static void loadGifImage(Context context, String url, ImageView iv, int defaluteImg) {
        Glide.with(context)
                .load(url)
                .asGif()
                .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                .placeholder(defaluteImg)
                .into(iv);
    }


    /**
     * 圆图
     *
     * @param context
     * @param url
     * @param iv
     * @param defaluteImg
     */
    public static void loadCircleImage(Context context, String url, ImageView iv, int defaluteImg) {
        // The transform crops the bitmap to a circle before it is placed in the view.
        Glide.with(context).load(url).placeholder(defaluteImg).transform(new BitmapTransformation[]{new GlideCircleTransform(context)}).into(iv);
    }


    /**
     * 圆角
     *
     * @param context
     * @param iv
     * @param defaluteImg
     */
    public static void loadRoundCornerImage(Context context, String url, ImageView iv, int defaluteImg) {
        // The corner radius is fixed at 10 for every caller.
        Glide.with(context).load(url).placeholder(defaluteImg).transform(new BitmapTransformation[]{new GlideRoundTransform(context, 10)}).into(iv);
    }

    /**
     * 加载File图片
     *
     * @param context
     * @param file
     * @param imageView
     */
    public static void loadImage(Context context, File file, ImageView imageView) {
        Glide.with(context).load(file).into(imageView);
    }

    /**
     * 加载资源图片
     *
     * @param context
     * @param resourceId
     * @param imageView
     */
    public static void loadImage(Context context, int resourceId, ImageView imageView) {
        // Boxing the id as an Integer makes Glide treat it as a resource id rather than a string
        // path.
        Glide.with(context).load(Integer.valueOf(resourceId)).into(imageView);
    }


}
