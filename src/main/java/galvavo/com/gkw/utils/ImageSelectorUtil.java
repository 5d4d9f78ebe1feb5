/*
 * Opens the image picker's selection screen. It is set for multi-select with a camera entry, no
 * cropping and no memory of earlier picks, and it draws thumbnails with Glide through the shared
 * loader.
 */
package galvavo.com.gkw.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.yuyh.library.imgsel.ImageLoader;
import com.yuyh.library.imgsel.ImgSelActivity;
import com.yuyh.library.imgsel.ImgSelConfig;

import galvavo.com.gkw.R;

public class ImageSelectorUtil {

    /**
     * The limit actually used is the max argument of initImageSelector.
     */
    public static final int MAX = 9;  //最多能选择图片数量

    /**
     * The picker is launched with request code 0, so the calling activity tells its result apart
     * by this code.
     */
    private static final int REQUEST_CODE = 0;

    /**
     * A single shared loader, used by every configuration built here.
     */
    public static ImageLoader loader = new ImageLoader() {
        @Override
        public void displayImage(Context context, String path, ImageView imageView) {
            Glide.with(context)
                    .load(path)
                    .into(imageView);
        }
    };

    public static void initImageSelector(Activity mContext, int max) {

        // rememberSelected(false) means each launch starts with nothing selected.
        ImgSelConfig config = new ImgSelConfig.Builder(mContext, loader)
                .multiSelect(true)
                .btnText(mContext.getResources().getString(R.string.confirm))
                .rememberSelected(false)
                .btnTextColor(Color.WHITE)
                .statusBarColor(Color.parseColor("#3F51B5"))
                .backResId(R.drawable.tab_btn_back)
                .title(mContext.getResources().getString(R.string.image))
                .titleColor(Color.WHITE)
                .titleBgColor(Color.parseColor("#3F51B5"))
                .allImagesText(mContext.getResources().getString(R.string.all_images))
                .needCrop(false)
                .cropSize(1, 1, 200, 200)
                .needCamera(true)
                .maxNum(max)
                .build();
        // mContext must be an Activity, because the picker is started from it and returns its
        // result there.
        ImgSelActivity.startActivity(mContext, config, REQUEST_CODE);
    }
}
