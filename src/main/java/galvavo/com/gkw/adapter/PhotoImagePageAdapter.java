package galvavo.com.gkw.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import galvavo.com.gkw.R;
import galvavo.com.gkw.model.PhotograpDetails;
import galvavo.com.gkw.utils.GlideIUtil;

import java.util.List;

/**
 * Pages for the photo-set dialog, one picture (PhotograpDetails.SmallPhotoUrl) per page. The list
 * may be null when the tapped row was not found, and then the pager has no pages.
 */
public class PhotoImagePageAdapter extends PagerAdapter {

    private Context mContext;
    private Activity mActivity;
    private List<PhotograpDetails> pList;

    public PhotoImagePageAdapter(Context context, Activity activity, List<PhotograpDetails> pList) {
        this.mContext = context;
        this.mActivity = activity;
        this.pList = pList;
    }

    @Override
    public int getCount() {
        return pList == null ? 0 : pList.size();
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
        GlideIUtil.loadImage(mContext, pList.get(position).getSmallPhotoUrl(), imageView, R.drawable.suishou_default);
        container.addView(imageView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        return imageView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
