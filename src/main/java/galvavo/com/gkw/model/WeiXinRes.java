/*
 * Holds an account response as plain fields: account id, display and real names, a face string, an
 * access token, a type code, two login flags, a handset string and a login name. Every field has a
 * getter and setter that store and return values unchanged. Unset strings are null, AccountID and
 * Type are 0, and both flags are false.
 */
package galvavo.com.gkw.model;

import galvavo.com.gkw.base.BaseModel;

public class WeiXinRes  extends BaseModel{

        private String Message;
        private int AccountID;
        private String NickName;
        private String Face;
        private String TrueName;
        /**
         * Stored exactly as set; nothing here clears or replaces it except setAccessToken.
         */
        private String AccessToken;
        private int Type;
        private boolean IsWeiXinLogin;
        private boolean IsQQLogin;
        private String Handset;
        private String LoginName;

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

        /**
         * Because the field starts with Is, the boolean getter is named isIsQQLogin. Bean-style
         * introspection reads it as a property called isQQLogin, which matches setIsQQLogin.
         */
        public boolean isIsQQLogin() {
                return IsQQLogin;
        }

        public void setIsQQLogin(boolean isQQLogin) {
                IsQQLogin = isQQLogin;
        }

        public boolean isIsWeiXinLogin() {
                return IsWeiXinLogin;
        }

        public int getType() {
                return Type;
        }

        public void setType(int type) {
                Type = type;
        }

        /**
         * Setter for the flag read by isIsWeiXinLogin, declared apart from its getter with getType
         * and setType between them; the declaration order has no effect.
         */
        public void setIsWeiXinLogin(boolean isWeiXinLogin) {
                IsWeiXinLogin = isWeiXinLogin;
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
}
