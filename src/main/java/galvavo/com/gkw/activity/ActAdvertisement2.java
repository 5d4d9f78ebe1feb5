/*
 * Shows a startup-image advert fetched from the server, with the skip label hidden. onCreate
 * starts the asynchronous 10035 request; the callback parses the JSON into AdvertRes and, on
 * result 200, stores the list and calls initView to load the first entry's image. Tapping the
 * image opens that entry's URL in ActAdvertConnect. Before a response arrives, or when the list is
 * empty, both initView and the tap do nothing.
 */
package galvavo.com.gkw.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.umeng.analytics.MobclickAgent;

import galvavo.com.gkw.R;
import galvavo.com.gkw.base.BaseActivity;
import galvavo.com.gkw.model.Advert;
import galvavo.com.gkw.model.AdvertRes;
import galvavo.com.gkw.okhttp.GKParamer;
import galvavo.com.gkw.okhttp.OkHttpClientManager;
import galvavo.com.gkw.okhttp.ReqParam;
import galvavo.com.gkw.utils.GlideIUtil;
import galvavo.com.gkw.utils.GsonHelper;

import java.util.List;
import java.util.Map;

public class ActAdvertisement2 extends BaseActivity {

    @BindView(R.id.adver_image)
    ImageView adverImage;
    @BindView(R.id.adver_time)
    TextView adverTime;


    /**
     * Null until a 200 response arrives; only the first element is ever used.
     */
    private List<Advert> dataList;
    private boolean isClickAdvert = false;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_advertisement2);
        ButterKnife.bind(this);
        reqAdvertisement();
        // No countdown runs on this screen, so the time label is hidden.
        adverTime.setVisibility(View.GONE);
        initTitleBar();
    }

    @Override
    protected void initTitleBar() {
        super.initTitleBar();
    }

    @Override
    public void initView() {
        if (dataList == null || dataList.size() == 0) {
        } else {
            // A URL containing "gif" is loaded as an animated image, any other as a still.
            if (dataList.get(0).getImage().contains("gif")) {
                GlideIUtil.loadGifImage(mContext, dataList.get(0).getImage(), adverImage, 0);
            } else {
                GlideIUtil.loadImage(mContext, dataList.get(0).getImage(), adverImage, 0);
            }
        }

    }


    @OnClick(R.id.adver_image)
    public void onClick() {
        if (dataList == null || dataList.size() == 0) {

        } else {
            Intent intent = new Intent(this, ActAdvertConnect.class);
            intent.putExtra("URL", dataList.get(0).getUrl());
            startActivity(intent);
            isClickAdvert = true;
        }
    }

    /**
     * Registered on okHttp in reqAdvertisement; the what code routes each response, and only 10035
     * is handled.
     */
    private OkHttpClientManager.OnCallBackResponse callBack = new OkHttpClientManager.OnCallBackResponse() {
        @Override
        public void onResponseSuccess(String result, int what) {
            switch (what) {
                case 10035:
                    AdvertRes advertRes = GsonHelper.getInstance().
                            fromJson(result, AdvertRes.class);
                    // Any other result code leaves dataList as it was, so nothing is shown.
                    if (advertRes.getResult() == 200) {
                        dataList = advertRes.getData();
                        initView();
                    }
                    break;
            }
        }

        @Override
        public void onFailureError(String result, int what) {
            //失败错误
        }
    };

    private void reqAdvertisement() {
        okHttp.setCallBackResponse(callBack);
        // The same nonce is passed to the signature builder and to getAsync, together with the
        // code 10035 that comes back as the callback's what.
        String signNonce = GKParamer.getRandom();
        Map<String, Object> map = ReqParam.getInstancei().getParam_10035(1);
        String url_shejian = GKParamer.getUrl("https://api.industry-portal.example/base/api/Setting/GetStartImg", map);
        String signParamer = GKParamer.getSignParamer(signNonce, map);
        OkHttpClientManager.getAsync(this, url_shejian, signParamer, signNonce, 10035, true);
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
        MobclickAgent.onPageStart("设置页广告");
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
        MobclickAgent.onPageEnd("设置页广告");
    }
}
