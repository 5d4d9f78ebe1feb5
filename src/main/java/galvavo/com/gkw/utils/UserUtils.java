/*
 * Gives static, typed access to stored user data: each getter or setter passes a key from
 * SpConstant to SpUtils, so the stored type must match, e.g. the account ID is read as an int.
 * clearSP is the one operation that touches several keys at once, resetting storage while carrying
 * a few values across.
 */
package galvavo.com.gkw.utils;

/**
 * 存储和获取用户相关数据的工具类
 */
public class UserUtils {

    public static boolean isRequestToo = false;

    public static String getLoginName() {
        return SpUtils.getString(SpConstant.LOGIN_NAME);
    }

    public static String getUserPhone() {
        return SpUtils.getString(SpConstant.USER_PHONE);
    }

    public static boolean isQQLogin() {
        return SpUtils.getBoolean(SpConstant.IS_QQ_LOGIN);
    }

    public static boolean isWeiXinLogin() {
        return SpUtils.getBoolean(SpConstant.IS_WEIXIN_LOGIN);
    }

    /**
     * Read as an int, so ACCOUNT_ID must have been stored with an int setter.
     */
    public static int getAccountID() {
        return SpUtils.getInt(SpConstant.ACCOUNT_ID);
    }

    public static String getNickName() {
        return SpUtils.getString(SpConstant.NICK_NAME);
    }

    public static String getUserHead() {
        return SpUtils.getString(SpConstant.USER_HEAD);
    }

    public static String getTrueName() {
        return SpUtils.getString(SpConstant.TRUE_NAME);
    }

    public static String getAccessToken() {
        return SpUtils.getString(SpConstant.ACCESS_TOKEN);
    }

    public static String getPassword() {
        return SpUtils.getString(SpConstant.PASSWORD);
    }

    public static boolean isLoginSuccess() {
        return SpUtils.getBoolean(SpConstant.IS_LOGIN_SUCCESS);
    }

    public static boolean isComment() {
        return SpUtils.getBoolean(SpConstant.IS_COMMENT);
    }

    public static void setIsComment(boolean isComment) {
        SpUtils.setBoolean(SpConstant.IS_COMMENT, isComment);
    }

    public static void setFlowSave(boolean flowSave) {
        SpUtils.setBoolean(SpConstant.FLOWSAVE, flowSave);
    }

    public static boolean getFlowSave() {
        return SpUtils.getBoolean(SpConstant.FLOWSAVE);
    }

    public static void setClosePull(boolean isPull) {
        SpUtils.setBoolean(SpConstant.PULL, isPull);
    }

    public static boolean getClosePull() {
        return SpUtils.getBoolean(SpConstant.PULL);
    }

    /**
     * 清除sp，保留微信ID、时间戳和气泡弹框的设置
     */
    public static void clearSP() {
        // The kept values must be read before destroy wipes storage; reading them afterwards would
        // return only defaults.
        String wxUid = SpUtils.getString(SpConstant.WX_UID);
        String timeStamp = SpUtils.getString(SpConstant.TIME_STAMP);
        // An explicit default of false is passed, so an unset bubble flag is written back as
        // false.
        boolean isFucengDisplay = SpUtils.getBoolean(SpConstant.IS_FUCENG_DISPLAY2, false);
        SpUtils.destroy();
        setWXUid(wxUid);
        // Written after the wipe, so every clear leaves the first-start flag true alongside the
        // three restored values.
        SpUtils.setBoolean(SpConstant.IS_FIRST_START, true);
        SpUtils.setString(SpConstant.TIME_STAMP, timeStamp);
        SpUtils.setBoolean(SpConstant.IS_FUCENG_DISPLAY2, isFucengDisplay);
    }

    /**
     * Also used by clearSP to put the saved WeChat id back after the wipe.
     */
    public static void setWXUid(String wxUid) {
        SpUtils.setString(SpConstant.WX_UID, wxUid);
    }

}
