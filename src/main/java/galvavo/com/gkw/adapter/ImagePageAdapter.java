/*
 * Builds one FIT_CENTER ImageView per URL when the ViewPager asks for a page, loads the picture
 * through GlideIUtil and removes the view when the pager drops that page. The view itself serves
 * as the page key, which is why isViewFromObject compares by identity.
 */
package galvavo.com.gkw.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import galvavo.com.gkw.utils.GlideIUtil;

import java.util.ArrayList;

/**
 * Pages for the full-screen image preview, one picture URL per page in list order.
 */
public class ImagePageAdapter extends PagerAdapter {

    private Context mContext;
    private Activity mActivity;
    private ArrayList<String> imageUrls;

    public ImagePageAdapter(Context context, Activity activity, ArrayList<String> imageUrls) {
        this.mContext = context;
        this.mActivity = activity;
        this.imageUrls = imageUrls;
    }

    @Override
    public int getCount() {
        // A null list gives zero pages, so instantiateItem is never reached with it.
        return imageUrls == null ? 0 : imageUrls.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // The page view is built on the activity so it takes the activity's theme.
        ImageView imageView = new ImageView(mActivity);
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        GlideIUtil.loadImage(mContext, imageUrls.get(position), imageView, 0);
        // The view fills the pager in both directions, and FIT_CENTER then scales the picture
        // inside it.
        container.addView(imageView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        return imageView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // object is the ImageView returned by instantiateItem, so it can be removed directly.
        container.removeView((View) object);
    }
}
