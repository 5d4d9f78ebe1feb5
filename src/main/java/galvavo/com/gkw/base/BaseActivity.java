/*
 * Base for the app's screens. On creation each screen registers itself in the application's
 * activity list, takes the shared context, HTTP client and request-parameter holder, and reports
 * app start to the push SDK. After setting their layout, subclasses call initTitleBar to bind the
 * common title bar. They use the toActivity helpers to navigate, isLogin to gate actions behind
 * login, and UmShare to share a web page, whose outcome comes back through umShareListener as
 * toasts posted to the main thread.
 */
package galvavo.com.gkw.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.cjj.MaterialRefreshLayout;
import com.umeng.message.PushAgent;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.handler.QZoneSsoHandler;
import com.umeng.socialize.handler.SinaSsoHandler;
import com.umeng.socialize.handler.UMWXHandler;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import galvavo.com.gkw.R;
import galvavo.com.gkw.activity.ActLogin;
import galvavo.com.gkw.application.GkApplication;
import galvavo.com.gkw.okhttp.OkHttpClientManager;
import galvavo.com.gkw.okhttp.ReqParam;
import galvavo.com.gkw.utils.LogUtils;
import galvavo.com.gkw.utils.OtherLoginUtil;
import galvavo.com.gkw.utils.ToastUtils;
import galvavo.com.gkw.utils.UserUtils;

public class BaseActivity extends AppCompatActivity {
    /**
     * Set by initTitleBar to this screen's own title-bar views.
     */
    public ImageView titleLeftButton,titleRightButton;
    public TextView titleCenterTitle,titleRightText;
    public Context mContext;
    public ReqParam reqParam;
    public OkHttpClientManager okHttp;
    /**
     * Bound to the main looper, so the share callbacks can show toasts from whichever thread calls
     * them.
     */
    private Handler handler=new Handler(Looper.getMainLooper());

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before any subclass code, so every derived screen joins the shared list. Removing
        // it later is left to deleteAct or clearAllActivity.
        GkApplication.addAct(BaseActivity.this);
        initOkHttp();

        // Must follow initOkHttp, because that call sets mContext, which getInstance receives
        // here.
        PushAgent.getInstance(mContext).onAppStart();
    }

    private void initOkHttp(){
        mContext=GkApplication.getContext();
        okHttp=GkApplication.getOkHttp();
        reqParam=ReqParam.getInstancei();
    }

    /**
     * Call after setContentView, since findViewById finds nothing before a layout is set. The ids
     * must be ImageButton views in the layout, or the casts throw ClassCastException.
     */
    protected void initTitleBar(){
        titleLeftButton=(ImageButton)findViewById(R.id.title_btn_left);
        titleCenterTitle=(TextView)findViewById(R.id.title_center_text);
        titleRightButton=(ImageButton)findViewById(R.id.title_right_image);
        titleRightText=(TextView)findViewById(R.id.title_right_text);
        titleLeftButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
    }

    /**
     * With isClosed true, the current screen finishes after starting the next one, so Back won't
     * return to it.
     */
    protected void toActivity(Class<?> className, boolean isClosed){
        Intent intent=new Intent();
        intent.setClass(this,className);
        startActivity(intent);
        if (isClosed) {
            finish();
        }
    }

    protected void toActivity(Class<?> className, Bundle bundle, boolean isClosed){
        Intent intent=new Intent();
        intent.setClass(this,className);
        if (bundle!=null)   intent.putExtras(bundle);
        startActivity(intent);
        if (isClosed) {
            finish();
        }
    }

    /**
     * Shorthand that keeps the current screen open.
     */
    protected void toActivity(Class<?> className){
        toActivity(className, false);
    }

    protected void toActivityForResult(Class<?> className, Bundle bundle, int requestCode){
        Intent intent=new Intent();
        intent.setClass(this,className);
        if (null!=bundle) {
            intent.putExtras(bundle);
        }
        // The result comes back to this screen's onActivityResult with the same requestCode.
        startActivityForResult(intent, requestCode);
    }


    /**
     * Empty hook for subclasses to override; nothing here calls it.
     */
    public void initView(){

    }

    public void initData(){

    }

    /**
     * 刷新停止
     * @param collRefresh
     */
    public void stopRefreshLoad(MaterialRefreshLayout collRefresh){
        // All three stop calls are made, so whichever of refresh or load-more is running ends.
        collRefresh.finishRefreshing();
        collRefresh.finishRefresh();
        collRefresh.finishRefreshLoadMore();
    }


    /**
     * 判断登录
     */
    public boolean isLogin(){
        // Returns true when logged in. Otherwise it opens the login screen and returns false, so
        // callers can just stop on false.
        boolean b=false;
        if (UserUtils.isLoginSuccess()){
            b=true;
        }else {
            toActivity(ActLogin.class);
        }
        return b;
    }


    /**
     * 第三方分享网页
     * @param shareimg 分享缩略图
     * @param sharetype 第三方平台
     * @param shareTitle 分享标题
     * @param shareUrl 分享连接
     * @param des 分享描述
     */
    protected void UmShare(String shareimg,SHARE_MEDIA sharetype,String shareTitle,String shareUrl,String des){
        UMImage image = new UMImage(this, shareimg);

        // The install checks only show a toast and don't return, so the share below goes ahead in
        // every case.
        if (sharetype.equals(SHARE_MEDIA.WEIXIN)||sharetype.equals(SHARE_MEDIA.WEIXIN_CIRCLE)){
            UMWXHandler wxhandler=new UMWXHandler();
            if (!wxhandler.isInstall()){
                ToastUtils.showShort(this,"微信没有安装");
            }
        }else if (sharetype.equals(SHARE_MEDIA.QQ)){
            QZoneSsoHandler umqqSsoHandler=new QZoneSsoHandler();
            if (!umqqSsoHandler.isInstall()){
                ToastUtils.showShort(this,"QQ没有安装");
            }

        }else if (sharetype.equals(SHARE_MEDIA.SINA)){
            new SinaSsoHandler();
        }

        UMWeb web = new UMWeb(shareUrl);
        //标题
        web.setTitle(shareTitle);//标题
        //内容
        web.setDescription(des);//描述
        //图片对象
        web.setThumb(image);  //缩略图

        // The share is tied to this activity, with the link card as media and the title as text.
        // Its outcome is reported through umShareListener.
        ShareAction shareAction=new ShareAction(BaseActivity.this);
        shareAction.setPlatform(sharetype);
        shareAction.withText(shareTitle);
        shareAction.withMedia(web);
        shareAction.setCallback(umShareListener);
        shareAction.share();

    }

    public UMShareListener umShareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {
        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
            // Posted to the main-looper handler so the toast is shown on the UI thread.
            handler.post(new Runnable() {
                @Override
                public void run() {
                    ToastUtils.showShort(mContext,getResources().getString(R.string.share_success));
                }
            });
        }

        @Override
        public void onError(SHARE_MEDIA share_media, final Throwable t) {
            LogUtils.v("=======...====="+t.getMessage());

            // The generic failure toast shows only if the client is installed; otherwise
            // isInstallApply has already posted a more specific message.
            if (isInstallApply(share_media)){
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtils.showLong(mContext,getResources().getString(R.string.share_fail));
                    }
                });
            }
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    ToastUtils.showShort(mContext,getResources().getString(R.string.share_cancel));
                }
            });


        }
    };



    /**
     * 是否安装客户端
     * @param share_media
     * @return
     */
    private boolean isInstallApply(final SHARE_MEDIA share_media){
        // Compares share_media.toString() with "SINA", "QQ" and "WEIXIN". Any other value,
        // WEIXIN_CIRCLE for example, matches none of them and returns true without a check.
        boolean b=true;

        if ("SINA".equals(share_media.toString())){
            //微博
            if (!OtherLoginUtil.isWeiBo(mContext)){
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtils.showLong(mContext,getResources().getString(R.string.share_fail)+": "+getResources().getString(R.string.install_wb));
                    }
                });
                b=false;
            }
        } else   if ("QQ".equals(share_media.toString())){
            //QQ
            if (!OtherLoginUtil.isQQClientAvailable(mContext)){
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtils.showLong(mContext,getResources().getString(R.string.share_fail)+": "+getResources().getString(R.string.install_qq));
                    }
                });
                b=false;
            }
        }   else   if ("WEIXIN".equals(share_media.toString())){
            // 微信
            if (!OtherLoginUtil.isWeixinAvilible(mContext)){
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtils.showLong(mContext,getResources().getString(R.string.share_fail)+": "+getResources().getString(R.string.install_wx));
                    }
                });
                b=false;
            }
        }
        return b;
    }
}
