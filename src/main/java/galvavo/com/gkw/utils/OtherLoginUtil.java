package galvavo.com.gkw.utils;

import android.content.Context;
import android.content.pm.PackageManager;

import galvavo.com.gkw.application.GkApplication;

/**
 * 第三方登录（QQ、微信）和分享（微博）的辅助方法。
 * The sign-in itself runs through UMShareAPI.doOauthVerify in the screens; this class says which
 * platform is in progress, whether its client app is installed, and signs the log-on request.
 */
public class OtherLoginUtil {

    /**
     * The platform of the sign-in in progress: 1 QQ, 2 WeChat. Set before doOauthVerify and read
     * in the auth callback, which does not say which button started it.
     */
    public static int isQQ_WeiXin = 0;

    private static final String QQ_PACKAGE = "com.tencent.mobileqq";
    private static final String WEIXIN_PACKAGE = "com.tencent.mm";
    private static final String WEIBO_PACKAGE = "com.sina.weibo";

    /**
     * Sign of the QQ log-on request (qq/logon): the upper-case MD5 of "QQ" + openid + the app's
     * secret key.
     */
    public static String getQQSign(String openid) {
        return Md5Util.getMd5("QQ" + openid + GkApplication.getSecretkey()).toUpperCase();
    }

    /**
     * Sign of the WeChat log-on request (weixin/logon): the upper-case MD5 of "WX" + unionid + the
     * app's secret key.
     */
    public static String getWXSign(String unionid) {
        return Md5Util.getMd5("WX" + unionid + GkApplication.getSecretkey()).toUpperCase();
    }

    /**
     * 是否安装了 QQ
     */
    public static boolean isQQClientAvailable(Context context) {
        return isInstalled(context, QQ_PACKAGE);
    }

    /**
     * 是否安装了微信
     */
    public static boolean isWeixinAvilible(Context context) {
        return isInstalled(context, WEIXIN_PACKAGE);
    }

    /**
     * 是否安装了微博
     */
    public static boolean isWeiBo(Context context) {
        return isInstalled(context, WEIBO_PACKAGE);
    }

    private static boolean isInstalled(Context context, String packageName) {
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
