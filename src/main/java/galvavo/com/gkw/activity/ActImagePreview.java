/*
 * Shows a swipeable pager of images whose list and start index come from the launching intent,
 * with a "current/total" counter in the title bar. It also reports page start and end to the
 * analytics SDK. getIntents must run before the title bar and the pager are set up, because both
 * read imageList.
 */
package galvavo.com.gkw.activity;

import android.os.Bundle;
import android.support.v4.view.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.umeng.analytics.MobclickAgent;

import galvavo.com.gkw.R;
import galvavo.com.gkw.adapter.ImagePageAdapter;
import galvavo.com.gkw.base.BaseActivity;

import java.util.ArrayList;

public class ActImagePreview extends BaseActivity{
    private int position;
    private ArrayList<String> imageList;
    @BindView(R.id.image_viewPager)
    ViewPager viewPager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Read first, because initTitleBar and initView both dereference imageList.
        getIntents();
        setContentView(R.layout.act_image_preview);
        ButterKnife.bind(this);
        initTitleBar();
        initView();
    }

    @Override
    protected void initTitleBar() {
        super.initTitleBar();
        // Always shows 1 at first. For a POSITION of 2 in a 5-image list, "1/5" becomes "3/5" once
        // setCurrentItem moves the pager.
        titleCenterTitle.setText("预览(1/"+ imageList.size()+")");
    }

    @Override
    public void initView() {
        viewPager.setAdapter(new ImagePageAdapter(mContext, this, imageList));
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels){}
            @Override
            public void onPageSelected(int position) {
                titleCenterTitle.setText("预览("+(position+1)+"/"+ imageList.size()+")");
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Called after the listener is added, so a non-zero start index fires onPageSelected and
        // fixes the counter.
        viewPager.setCurrentItem(position);

    }
    private void getIntents() {
        imageList=this.getIntent().getStringArrayListExtra("IMAGE");
        position= this.getIntent().getIntExtra("POSITION",0);
    }
    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
        MobclickAgent.onPageStart("图片预览");
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
        MobclickAgent.onPageEnd("图片预览");
    }

}
