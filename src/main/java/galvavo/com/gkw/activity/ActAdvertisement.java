/*
 * Splash advertisement: shows an image URL stored under "advert" and counts down six seconds
 * before moving to ActMain, unless the user skips through the timer label or taps the image. A tap
 * stops the timer, opens ActAdvertConnect with the stored "advert_url", and sets isClickAdvert so
 * that coming back to this screen goes straight to ActMain in onStart. With no stored image the
 * splash is skipped at once.
 */
package galvavo.com.gkw.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.umeng.analytics.MobclickAgent;

import galvavo.com.gkw.R;
import galvavo.com.gkw.base.BaseActivity;
import galvavo.com.gkw.model.AdvertRes;
import galvavo.com.gkw.utils.GlideIUtil;
import galvavo.com.gkw.utils.SpUtils;

/**
 * @Use 广告启动页
 */
public class ActAdvertisement extends BaseActivity {

    @BindView(R.id.adver_image)
    ImageView adverImage;
    @BindView(R.id.adver_time)
    TextView adverTime;


    private TimeCount timeCount;
    /**
     * Set only by an image tap; read in onStart when the user returns from the ad page.
     */
    private boolean isClickAdvert=false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_advertisement);
        ButterKnife.bind(this);
        initView();
    }

    @Override
    protected void onStart() {
        super.onStart();
        if (isClickAdvert){
            toActivity(ActMain.class, true);
        }
    }

    @Override
    public void initView() {
        String image=SpUtils.getString("advert");
        if (image==null||"".equals(image)){
            toActivity(ActMain.class, true);
        }else {
            // URLs containing "gif" are loaded as animated images, all others as stills.
            if (image.contains("gif")){
                GlideIUtil.loadGifImage(mContext,image,adverImage,0);
            }else {
                GlideIUtil.loadImage(mContext,image,adverImage,0);
            }
            // 6000 ms in total with a 1000 ms tick; onFinish moves on to ActMain.
            timeCount = new TimeCount(6000, 1000);
            timeCount.start();
            adverTime.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Cancelling first keeps onFinish from also calling toActivity after the skip.
                    timeCount.cancel();
                    toActivity(ActMain.class, true);
                }
            });
        }
    }

    private void getIntents() {
        Intent intent=getIntent();
        AdvertRes advertRes= (AdvertRes) intent.getSerializableExtra("BUNDLE");
        advertRes.getData();
    }

    @OnClick(R.id.adver_image)
    public void onClick() {
        // The timer is cancelled so the countdown cannot navigate away while the ad page is open.
        timeCount.cancel();
        Intent intent=new Intent(this,ActAdvertConnect.class);
        intent.putExtra("URL",SpUtils.getString("advert_url"));
        startActivity(intent);
        isClickAdvert=true;
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
        MobclickAgent.onPageStart(getString(R.string.welcome_banner));
    }
    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
        MobclickAgent.onPageEnd(getString(R.string.welcome_banner));
    }


    class TimeCount extends CountDownTimer {
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Integer division truncates, so 5400 ms remaining shows "5S 跳过".
            long i = (millisUntilFinished / 1000);
            adverTime.setText(i + "S 跳过");

        }

        @Override
        public void onFinish() {
            toActivity(ActMain.class, true);
        }
    }

}
