/*
 * Carries the result of binding a third-party account: an AccountID, an int Type, a Message and an
 * AccessToken, profile strings, login-name and handset strings, and two booleans for QQ and WeiXin
 * login. Each field is set and read independently, and nothing here derives one field from
 * another.
 */
package galvavo.com.gkw.model;

import galvavo.com.gkw.base.BaseModel;

/**
 * No toString override is declared here, unlike RegisteredResults, which carries the same first
 * four fields.
 */
public class ThreePartyBindingRes extends BaseModel {

    /**
     * AccountID and Type are ints and read 0 until set.
     */
    private int AccountID;
    private int Type;
    private String Message;
    private String AccessToken;
    private String NickName;
    private String Face;
    private String TrueName;
    /**
     * IsQQLogin and IsWeiXinLogin default to false, and their getters are named isIsQQLogin and
     * isIsWeiXinLogin because the is prefix is added to field names that already begin with Is.
     */
    private boolean IsQQLogin;
    private boolean IsWeiXinLogin;
    private String LoginName;
    private String Handset;

    public String getLoginName() {
        return LoginName;
    }

    public void setLoginName(String loginName) {
        LoginName = loginName;
    }

    public String getHandset() {
        return Handset;
    }

    public void setHandset(String handset) {
        Handset = handset;
    }

    public boolean isIsQQLogin() {
        return IsQQLogin;
    }

    public void setIsQQLogin(boolean isQQLogin) {
        IsQQLogin = isQQLogin;
    }

    public boolean isIsWeiXinLogin() {
        return IsWeiXinLogin;
    }

    public void setIsWeiXinLogin(boolean isWeiXinLogin) {
        IsWeiXinLogin = isWeiXinLogin;
    }

    public int getType() {
        return Type;
    }

    public void setType(int type) {
        Type = type;
    }

    public String getMessage() {
        return Message;
    }

    public void setMessage(String message) {
        Message = message;
    }

    public int getAccountID() {
        return AccountID;
    }

    public void setAccountID(int accountID) {
        AccountID = accountID;
    }

    public String getNickName() {
        return NickName;
    }

    public void setNickName(String nickName) {
        NickName = nickName;
    }

    public String getFace() {
        return Face;
    }

    public void setFace(String face) {
        Face = face;
    }

    public String getTrueName() {
        return TrueName;
    }

    public void setTrueName(String trueName) {
        TrueName = trueName;
    }

    public String getAccessToken() {
        return AccessToken;
    }

    public void setAccessToken(String accessToken) {
        AccessToken = accessToken;
    }
}
