/*
 * Sets up process-wide services once when the app process starts, then exposes them through static
 * getters that screens read later. onCreate runs the setup steps in a fixed order: networking
 * first, which also stores the application context in mContext, then push registration (whose
 * statistics step reads mContext), share configuration, the image cache, the web view core and
 * crash reporting. When a push notification is clicked and the app is alive, jumpAct opens a
 * detail screen directly; otherwise the app's launcher is started with the ids packed into a
 * bundle. A static list of open activities lets other code finish one activity by class, or all of
 * them.
 */
package galvavo.com.gkw.application;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.support.multidex.MultiDex;
import android.text.TextUtils;

import com.facebook.cache.disk.DiskCacheConfig;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.core.ImagePipelineConfig;
import com.tencent.bugly.crashreport.CrashReport;
import com.tencent.smtt.sdk.QbSdk;
import com.tencent.smtt.sdk.TbsListener;
import com.umeng.analytics.MobclickAgent;
import com.umeng.message.IUmengRegisterCallback;
import com.umeng.message.PushAgent;
import com.umeng.message.UmengNotificationClickHandler;
import com.umeng.message.entity.UMessage;
import com.umeng.socialize.PlatformConfig;
import com.umeng.socialize.UMShareAPI;

import galvavo.com.gkw.activity.ActAdvertConnect;
import galvavo.com.gkw.activity.ActDownloadDetaills;
import galvavo.com.gkw.activity.ActHeadLinesDetails;
import galvavo.com.gkw.activity.ActNewsDetails;
import galvavo.com.gkw.activity.ActVideoDeiails;
import galvavo.com.gkw.model.PushRes;
import galvavo.com.gkw.okhttp.OkHttpClientManager;
import galvavo.com.gkw.utils.GsonHelper;
import galvavo.com.gkw.utils.LogUtils;
import galvavo.com.gkw.utils.ToolUtil;
import galvavo.com.gkw.view.CrashUtils;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.xutils.x;

public class GkApplication extends Application{
    /**
     * Shared and unsynchronised list; addAct appends to it, and deleteAct and clearAllActivity
     * remove from it.
     */
    public static List<Activity> actList=new ArrayList<>();
    /**
     * Set in initNetwork to the application context, so it is null until onCreate has reached that
     * step.
     */
    public static Context mContext;
    private static OkHttpClientManager okHttp;
    private static String secretkey = "YOUR_SECRET_KEY";
    private static UMShareAPI umShareAPI;
    /**
     * Filled later by the register callback, so getDeviceToken returns null until registration
     * succeeds, and keeps returning null if it fails.
     */
    private static String deviceToken;   //u盟帐号推区分
    private static PushAgent mPushAgent;

    @Override
    public void onCreate() {
        super.onCreate();
        // Installs the secondary dex files before any of the setup code below runs.
        MultiDex.install(this);
        initNetwork();
        initUmPush();
        initUMeng();
        initFresco();
        initTbs();
        initBugly();
    }

    /**
     * 配置网络请求
     */
    private void initNetwork(){
        x.Ext.init(this);
        // The application context is stored, not this instance, so holding it in a static field
        // keeps no activity alive.
        mContext=GkApplication.this.getApplicationContext();
        okHttp = OkHttpClientManager.getInstance();
    }


    /**
     * 分享配置
     */
    private void initUMeng(){
        umShareAPI= UMShareAPI.get(GkApplication.this);
        PlatformConfig.setWeixin( "YOUR_WEIXIN_APP_ID","YOUR_WEIXIN_APP_SECRET");
        PlatformConfig.setQQZone("YOUR_QQ_APP_ID", "YOUR_QQ_APP_KEY");
        PlatformConfig.setSinaWeibo("YOUR_SINA_APP_KEY","YOUR_SINA_APP_SECRET", "https://sns.whalecloud.com/sina2/callback");
    }


    /**
     * Fresco 初始化
     */
    private void initFresco(){
        // Sizes are in bytes: 52428800 = 50 × 1024 × 1024, which is 50 MiB normally, falling to
        // 20971520 (20 MiB) on low disk space and 10485760 (10 MiB) on very low disk space.
        DiskCacheConfig diskCacheConfig = DiskCacheConfig.newBuilder(GkApplication.this)
                .setBaseDirectoryPath(Environment.getExternalStorageDirectory().getAbsoluteFile())// 缓存图片基路径
                .setBaseDirectoryName("/galvavo/imgcache")// 文件夹名
                .setMaxCacheSize(52428800L)// 默认缓存的最大大小。
                .setMaxCacheSizeOnLowDiskSpace(20971520L)// 缓存的最大大小,使用设备时低磁盘空间
                .setMaxCacheSizeOnVeryLowDiskSpace(10485760L)// 缓存的最大大小,当设备极低磁盘空间
                .build();

        ImagePipelineConfig config = ImagePipelineConfig.newBuilder(GkApplication.this)
                .setMainDiskCacheConfig(diskCacheConfig)
                .build();

        // Runs inside Application.onCreate, so the pipeline is ready before any activity inflates
        // an image view.
        Fresco.initialize(GkApplication.this,config);
    }


    /**
     * UM友盟推
     */
    private void initUmPush() {
        final PushAgent mPushAgent = PushAgent.getInstance(GkApplication.this);
        // Registration completes through the callback, not on return from register, so deviceToken
        // is not yet set when onCreate finishes.
        mPushAgent.register(new IUmengRegisterCallback() {
            @Override
            public void onSuccess(String deviceToken) {
                setDeviceToken(deviceToken);
                System.out.println("==========deviceToken============="+deviceToken);
            }

            @Override
            public void onFailure(String s, String s1) {

            }
        });

        // The agent is kept statically for getmPushAgent, and then initPush attaches the click
        // handler to it.
        setmPushAgent(mPushAgent);
        initPush(mPushAgent);

        initUmStatistics();
    }

    /**
     * 初始化腾讯云腾讯浏览服务
     */
    private void initTbs() {
        //x5内核初始化接口
        QbSdk.PreInitCallback cb = new QbSdk.PreInitCallback() {

            @Override
            public void onViewInitFinished(boolean isX5Core) {
                // x5內核初始化完成的回调，为true表示x5内核加载成功，否则表示x5内核加载失败，会自动切换到系统内核。
            }

            @Override
            public void onCoreInitFinished() {
            }
        };

        // Download and install progress of the web core is reported here; every callback is empty,
        // so nothing reacts to it.
        QbSdk.setTbsListener(new TbsListener() {
            @Override
            public void onDownloadFinish(int i) {
            }

            @Override
            public void onInstallFinish(int i) {
            }

            @Override
            public void onDownloadProgress(int i) {
            }
        });

        //此方法参数为上下文Context，回调类(如果不设置，会默认不加载) 初始化X5浏览服务
        QbSdk.initX5Environment(getApplicationContext(), cb);
    }

    /**
     * 友盟通知
     * @param mPushAgent
     */
    private void initPush(PushAgent mPushAgent) {
        UmengNotificationClickHandler notificationClickHandler = new UmengNotificationClickHandler(){
            @Override
            public void dealWithCustomAction(Context context, UMessage msg) {

                String isPush = msg.custom;

                PushRes pushRes= GsonHelper.getInstance().fromJson(msg.getRaw().toString(),PushRes.class);
                LogUtils.v("========友盟推送=====1======="+pushRes.toString());
                if (pushRes!=null && pushRes.getExtra()!=null){

                    PushRes.PushBean pushBean=pushRes.getExtra();
                    String id=pushBean.getId();
                    String tabletype=pushBean.getTabletype();
                    String url=pushBean.getUrl();
                    // If the process for this package is alive, the detail screen opens directly.
                    // Otherwise the launcher intent carries a "push_bundle" whose keys (ID,
                    // TAB_LETYPE, URL) differ from the TABLE_TYPE key that jumpAct uses, so the
                    // launched screen must read these names.
                    if (ToolUtil.isAppAlive(context,"galvavo.com.gkw")){
                        jumpAct(ToolUtil.toInt(id),ToolUtil.toInt(tabletype),url);

                    }else {
                        Intent intent = context.getPackageManager().getLaunchIntentForPackage("galvavo.com.gkw");
                        // NEW_TASK is required because the intent starts from a context that is
                        // not an activity.
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
                        Bundle bundle=new Bundle();
                        bundle.putInt("ID",ToolUtil.toInt(id));
                        bundle.putInt("TAB_LETYPE",ToolUtil.toInt(tabletype));
                        bundle.putString("URL",url);
                        intent.putExtra("push_bundle",bundle);
                        context.startActivity(intent);
                    }
                }
            }
        };

        mPushAgent.setNotificationClickHandler(notificationClickHandler);
    }



    /**
     * 友盟统计
     */
    private void initUmStatistics(){
        MobclickAgent.setScenarioType(mContext, MobclickAgent.EScenarioType.E_UM_NORMAL);
    }



    private void initBugly () {
        Context context = getApplicationContext();
        // 获取当前包名
        String packageName = context.getPackageName();
        // 获取当前进程名
        String processName = getProcessName(android.os.Process.myPid());
        // 设置是否为上报进程
        CrashReport.UserStrategy strategy = new CrashReport.UserStrategy(context);
        // Uploads are enabled only in the main process, whose name equals the package name, or
        // when the name can't be read. A process named "galvavo.com.gkw:push", for example, would
        // not upload.
        strategy.setUploadProcess(processName == null || processName.equals(packageName));
        // 初始化Bugly
        CrashReport.initCrashReport(context, "YOUR_BUGLY_APP_ID", false, strategy);

        // 设置为开发设备
        CrashReport.setIsDevelopmentDevice(context, true);

        // The app's own crash handler is set up after the crash-report SDK has initialised.
        CrashUtils crashUtils=CrashUtils.getInstance();
        crashUtils.init(context);


    }

    /**
     * 跳转指定activity
     * @param id
     * @param tabType
     */
    private void jumpAct(int id,int tabType,String url){
        // Types 1 to 4 open a detail screen with ID and TABLE_TYPE, and type 8 opens an ad web
        // page with only URL. Any other type does nothing. Each intent adds NEW_TASK because it
        // starts from the application context.
        if (tabType==1){    //资讯
            Intent intent=new Intent(getApplicationContext(), ActNewsDetails.class);
            intent.putExtra("ID",id);
            intent.putExtra("TABLE_TYPE",tabType);
            startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }else if (tabType==2){   //视频
            Intent intent=new Intent(getApplicationContext(), ActVideoDeiails.class);
            intent.putExtra("ID",id);
            intent.putExtra("TABLE_TYPE",tabType);
            startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }else if (tabType==3){  //头条
            Intent intent=new Intent(getApplicationContext(), ActHeadLinesDetails.class);
            intent.putExtra("ID",id);
            intent.putExtra("TABLE_TYPE",tabType);
            startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }else if (tabType==4){  //下载
            Intent intent=new Intent(getApplicationContext(), ActDownloadDetaills.class);
            intent.putExtra("ID",id);
            intent.putExtra("TABLE_TYPE",tabType);
            startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }else if (tabType==8){  //web广告
            LogUtils.v("========友盟推送=====url连接=======");
            Intent intent=new Intent(getApplicationContext(), ActAdvertConnect.class);
            intent.putExtra("URL",url);
            startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
    }


    /**
     * 添加Activity
     * @param activity
     */
    public static void addAct(Activity activity){
        // There is no duplicate check, so adding the same activity twice leaves two entries.
        actList.add(activity);
    }

    /**
     * 删除Activity
     * @param className
     */
    public static void deleteAct(Class<?> className){
        if (actList.size()>0){
            // Only the first activity whose exact class equals className is finished, so
            // subclasses don't match. The break right after remove is needed, since continuing a
            // for-each loop over a list just modified would throw ConcurrentModificationException.
            for (Activity activity : actList) {
                if (activity.getClass().equals(className)){
                    actList.remove(activity);
                    activity.finish();
                    break;
                }
            }
        }
    }

    /**
     * 获取ActList
     * @return
     */
    public static List<Activity> getActList(){
        // Returns the live list itself, so callers that change it change the shared state.
        return actList;
    }

    /**
     * 关闭所有Activity
     */
    public static void clearAllActivity(){
        // Every activity is finished and the list cleared, then System.exit(0) ends the process,
        // so no code after this call runs.
        for (Activity activity : actList) {
            activity.finish();
        }
        actList.clear();
        System.exit(0);
    }

    /**
     * 获取上下文
     * @return
     */
    public static Context getContext(){
        return mContext;
    }

    public static OkHttpClientManager getOkHttp(){
        return okHttp;
    }

    /**
     * 返回secretkey
     * @return
     */
    public static String getSecretkey(){
        return secretkey;
    }

    /**
     * 获取UmShareAPI
     * @return
     */
    public static UMShareAPI getUmShareAPI(){
        return umShareAPI;
    }

    public static void setDeviceToken(String deviceToken) {
        GkApplication.deviceToken = deviceToken;
    }

    //获取deviceToken
    public static String getDeviceToken(){
        return deviceToken;
    }

    public static void setmPushAgent(PushAgent mPushAgent) {
        GkApplication.mPushAgent = mPushAgent;
    }

    public static PushAgent getmPushAgent() {
        return mPushAgent;
    }

    private static String getProcessName(int pid) {
        BufferedReader reader = null;
        try {
            // Reads /proc/<pid>/cmdline, for example "/proc/1234/cmdline". The arguments there end
            // in NUL characters, which trim removes because it strips every char at or below a
            // space.
            reader = new BufferedReader(new FileReader("/proc/" + pid
                    + "/cmdline"));
            String processName = reader.readLine();
            if (!TextUtils.isEmpty(processName)) {
                processName = processName.trim();
            }
            return processName;
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        } finally {
            try {
                if (reader != null) {
                    reader.close();
                }
            } catch (IOException exception) {
                exception.printStackTrace();
            }
        }
        // Returned when opening or reading fails. An empty file also yields null, since readLine
        // returns null at end of file.
        return null;
    }
}
