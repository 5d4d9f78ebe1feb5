/*
 * Carries a flat set of account fields as a BaseModel subclass: twelve private fields, each with
 * one getter and one setter that return or store the value unchanged, with no checks, copies or
 * derived values. No call order is required, and a field that is never set keeps its Java default
 * of null, 0 or false.
 */
package galvavo.com.gkw.model;

import galvavo.com.gkw.base.BaseModel;

public class LoginRes extends BaseModel {

    private String LoginName;
    private String Handset;
    /**
     * The two login flags are independent booleans; nothing here stops both from being true, or
     * both false, at once.
     */
    private boolean IsQQLogin;
    private boolean IsWeiXinLogin;
    private int Type;
    private String Message;
    /**
     * AccountID is a primitive int, so an unset value reads as 0, which cannot be told apart from
     * a real ID of 0.
     */
    private int AccountID;
    private String NickName;
    private String Face;
    private String TrueName;

    private String AccessToken;

    private String OldId;

    public String getLoginName() {
        return LoginName;
    }

    public void setLoginName(String LoginName) {
        this.LoginName = LoginName;
    }

    public String getHandset() {
        return Handset;
    }

    public void setHandset(String Handset) {
        this.Handset = Handset;
    }

    public boolean isIsQQLogin() {
        return IsQQLogin;
    }

    public void setIsQQLogin(boolean IsQQLogin) {
        this.IsQQLogin = IsQQLogin;
    }

    public boolean isIsWeiXinLogin() {
        return IsWeiXinLogin;
    }

    public void setIsWeiXinLogin(boolean IsWeiXinLogin) {
        this.IsWeiXinLogin = IsWeiXinLogin;
    }

    public int getType() {
        return Type;
    }

    public void setType(int Type) {
        this.Type = Type;
    }

    public String getMessage() {
        return Message;
    }

    public void setMessage(String Message) {
        this.Message = Message;
    }

    public int getAccountID() {
        return AccountID;
    }

    public void setAccountID(int AccountID) {
        this.AccountID = AccountID;
    }

    public String getNickName() {
        return NickName;
    }

    public void setNickName(String NickName) {
        this.NickName = NickName;
    }

    public String getFace() {
        return Face;
    }

    public void setFace(String Face) {
        this.Face = Face;
    }

    public String getTrueName() {
        return TrueName;
    }

    public void setTrueName(String TrueName) {
        this.TrueName = TrueName;
    }

    public String getAccessToken() {
        return AccessToken;
    }

    public void setAccessToken(String AccessToken) {
        this.AccessToken = AccessToken;
    }

    /**
     * Assigns without this. because the parameter oldId differs in case from the field OldId, so
     * the names do not clash.
     */
    public void setOldId(String oldId) {
        OldId = oldId;
    }

    public String getOldId(){
        return OldId;
    }
}
