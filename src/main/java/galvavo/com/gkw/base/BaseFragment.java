/*
 * Shared base for the app's fragments. onCreate copies the application context and HTTP client
 * from GkApplication into static fields that every subclass reads, and onCreateView wires the
 * common title bar when a view exists. Helpers launch activities, gate actions on login and report
 * share outcomes. Because mContext, okHttp and contextActivity are static, all fragment instances
 * share one copy and the last writer wins. The share listener routes every toast through a
 * main-looper Handler, and its error path asks isInstallApply whether the target app is missing
 * before choosing which failure toast to show.
 */
package galvavo.com.gkw.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import galvavo.com.gkw.R;
import galvavo.com.gkw.activity.ActLogin;
import galvavo.com.gkw.activity.ActMain;
import galvavo.com.gkw.application.GkApplication;
import galvavo.com.gkw.okhttp.OkHttpClientManager;
import galvavo.com.gkw.utils.LogUtils;
import galvavo.com.gkw.utils.OtherLoginUtil;
import galvavo.com.gkw.utils.ToastUtils;
import galvavo.com.gkw.utils.UserUtils;

/**
 * 所有Fragment的父类
 */
public abstract class  BaseFragment extends Fragment{
    /**
     * Static, so each fragment's onCreate sets it again and all instances share it; the share
     * toasts read it, so it must be set before a share callback arrives.
     */
    public static  Context mContext;
    public static OkHttpClientManager okHttp;
    /**
     * Held statically through setContextActivity; nothing in this class assigns it on its own.
     */
    public static ActMain contextActivity;

    //统一标题栏按钮
    public ImageView titleLeftButton;
    /**
     * These title fields stay null until initTitleBar runs, and subclasses that inflate without
     * calling super.onCreateView never fill them.
     */
    public TextView titleCenterTitle;
    public ImageView titleRightButton;
    public TextView titleRightText;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before any view exists, so the statics are ready when a subclass's onCreateView or
        // view setup uses them.
        initOkHttp();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The base Fragment's own onCreateView may return null, and the title bar is looked up
        // only when a view came back; subclasses that inflate their own layout without calling
        // super skip it.
        View inflate = super.onCreateView(inflater, container, savedInstanceState);

        if(inflate!=null){
            initTitleBar(inflate);
        }
        return inflate;
    }

    private void initOkHttp(){
        mContext = GkApplication.getContext();
        okHttp = GkApplication.getOkHttp();
    }

    /**
     * Empty hooks for subclasses to override; nothing in this class calls them.
     */
    public void initView(View mContentView){

    }

    public void initData(){

    }

    /**
     * 初始化统一标题效果
     */
    protected void initTitleBar(View mContentView) {
        // Left and right images are cast to ImageButton, so those ids must be ImageButtons in the
        // layout; a missing id just leaves the field null.
        titleLeftButton = (ImageButton)mContentView.findViewById(R.id.title_btn_left);
        titleCenterTitle = (TextView)mContentView.findViewById(R.id.title_center_text);
        titleRightButton = (ImageButton)mContentView.findViewById(R.id.title_right_image);
        titleRightText = (TextView)mContentView.findViewById(R.id.title_right_text);
    }

    protected void toActivity(Class<?> cls,boolean isFinish){
        Intent intent = new Intent();
        intent.setClass(getActivity(), cls);
        startActivity(intent);
        // The host activity is finished after startActivity, so going back from the new screen
        // does not return to it.
        if(isFinish)
            this.getActivity().finish();
    }

    protected void toActivity(Class<?> cls,Bundle bundle,boolean isFinish){
        Intent intent = new Intent();
        intent.setClass(getActivity(), cls);
        // A null bundle simply starts the activity with no extras.
        if(bundle!=null)
            intent.putExtras(bundle);
        startActivity(intent);
        if(isFinish)
            this.getActivity().finish();
    }

    protected void toActivity(Class<?> cls){
        toActivity(cls,false);
    }

    protected void toActivityForResult(Class<?> cls,Bundle bundle,int requestCode){
        Intent intent = new Intent();
        intent.setClass(getActivity(), cls);
        if(bundle!=null)
            intent.putExtras(bundle);
        // Uses the fragment's own startActivityForResult, so the result comes back to this
        // fragment's onActivityResult with requestCode.
        startActivityForResult(intent, requestCode );
    }

    public static void setContextActivity(ActMain contextActivity) {
        BaseFragment.contextActivity = contextActivity;
    }

    public static ActMain getContextActivity() {
        return contextActivity;
    }

    /**
     * Works as a guard: when not logged in, it opens ActLogin as a side effect and returns false,
     * so callers can just return.
     */
    public boolean isLogin(){
        if(UserUtils.isLoginSuccess()){
            return true;
        }else{
            toActivity(ActLogin.class);
            return false;
        }
    }


    /**
     * 分享结果回调
     */
    private Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Each callback posts its toast to the main-looper handler, so the toast shows on the UI
     * thread whichever thread the share SDK calls from; onStart does nothing.
     */
    public UMShareListener umShareListener = new UMShareListener() {

        @Override
        public void onStart(SHARE_MEDIA platform) {
        }
        @Override
        public void onResult(SHARE_MEDIA platform) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    ToastUtils.showShort(mContext, mContext.getResources().getString(R.string.share_success));
                }
            });

        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            LogUtils.v("=======...====="+t.getMessage());
            // isInstallApply already posts an install toast when the target app is missing, so the
            // generic failure toast is posted only when it returns true; each error yields one
            // toast.
            if(isInstallApply(platform)){
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtils.showLong(mContext, mContext.getResources().getString(R.string.share_fail));
                    }
                });
            }
        }
        @Override
        public void onCancel(SHARE_MEDIA platform) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    ToastUtils.showShort(mContext, mContext.getResources().getString(R.string.share_cancel));
                }
            });
        }
    };

    /**
     * 根据APP 是否安装返回对应的结果 是否可用
     */
    private boolean isInstallApply(SHARE_MEDIA platform){
        boolean isInstall = false;
        // Platforms are matched by the enum's toString. For SINA with no Weibo client, the toast
        // reads share_fail plus install_wb and the method returns false.
        if("SINA".equals(platform.toString())){
            if(!OtherLoginUtil.isWeiBo(mContext)){
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtils.showLong(mContext, mContext.getResources().getString(R.string.share_fail)+": "+mContext.getResources().getString(R.string.install_wb));
                    }
                });
            }else{
                isInstall = true;
            }

        }else if("QQ".equals(platform.toString())){
            if(!OtherLoginUtil.isQQClientAvailable(mContext)){
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtils.showLong(mContext, mContext.getResources().getString(R.string.share_fail)+": "+mContext.getResources().getString(R.string.install_qq));
                    }
                });
            }else{
                isInstall = true;
            }

        }else if("WEIXIN".equals(platform.toString())){
            if(!OtherLoginUtil.isWeixinAvilible(mContext)){
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtils.showLong(mContext, mContext.getResources().getString(R.string.share_fail)+": "+mContext.getResources().getString(R.string.install_wx));
                    }
                });
            }else{
                isInstall = true;
            }
        }else{
            // Any other platform counts as available, so onError falls back to the generic failure
            // toast.
            isInstall = true;
        }
        return isInstall;
    }

}
