/*
 * Holds a result made of two int codes, a message, a signature string and one nested user record.
 * There is no logic: each private field is read and written only through its own getter and
 * setter. The nested static class ForgetPasswordDetails carries the user's identifiers, names,
 * contact strings and counters, and an instance is attached through setUser. Until a setter runs,
 * int fields read as 0 and every reference field, including User, reads as null, so callers should
 * check getUser before reading the nested fields.
 */
package galvavo.com.gkw.model;

import galvavo.com.gkw.base.BaseModel;

public class ForgetPasswordRes extends BaseModel {

    private int Type;
    private String Message;
    private int FindType;
    /**
     * Stores the reference passed to setUser as it is, so later changes to that same
     * ForgetPasswordDetails object show through getUser.
     */
    private ForgetPasswordDetails User;
    private String Sign;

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

    public int getFindType() {
        return FindType;
    }

    public void setFindType(int FindType) {
        this.FindType = FindType;
    }

    public ForgetPasswordDetails getUser() {
        return User;
    }

    public void setUser(ForgetPasswordDetails User) {
        this.User = User;
    }

    public String getSign() {
        return Sign;
    }

    public void setSign(String Sign) {
        this.Sign = Sign;
    }

    /**
     * Static nested class, so it can be created without an enclosing ForgetPasswordRes instance
     * and holds no link back to one.
     */
    public static class ForgetPasswordDetails extends BaseModel {

        private int AccountID;
        /**
         * AccountID is an int while OldAccountID is a String, so comparing the two needs one side
         * converted first.
         */
        private String OldAccountID;
        private String TrueName;
        private String NickName;
        private String Account;
        private String Handset;
        private String LogonName;
        private String Email;
        /**
         * LoginCount is held as a String while UserMP and UserPoint are ints. Arithmetic on it
         * needs parsing first, and Integer.parseInt throws NumberFormatException for null or
         * non-numeric text.
         */
        private String LoginCount;
        private int UserMP;
        private int UserPoint;

        public int getAccountID() {
            return AccountID;
        }

        public void setAccountID(int AccountID) {
            this.AccountID = AccountID;
        }

        public String getOldAccountID() {
            return OldAccountID;
        }

        public void setOldAccountID(String OldAccountID) {
            this.OldAccountID = OldAccountID;
        }

        public String getTrueName() {
            return TrueName;
        }

        public void setTrueName(String TrueName) {
            this.TrueName = TrueName;
        }

        public String getNickName() {
            return NickName;
        }

        public void setNickName(String NickName) {
            this.NickName = NickName;
        }

        public String getAccount() {
            return Account;
        }

        public void setAccount(String Account) {
            this.Account = Account;
        }

        public String getHandset() {
            return Handset;
        }

        public void setHandset(String Handset) {
            this.Handset = Handset;
        }

        public String getLogonName() {
            return LogonName;
        }

        public void setLogonName(String LogonName) {
            this.LogonName = LogonName;
        }

        public String getEmail() {
            return Email;
        }

        public void setEmail(String Email) {
            this.Email = Email;
        }

        public String getLoginCount() {
            return LoginCount;
        }

        public void setLoginCount(String LoginCount) {
            this.LoginCount = LoginCount;
        }

        public int getUserMP() {
            return UserMP;
        }

        public void setUserMP(int UserMP) {
            this.UserMP = UserMP;
        }

        public int getUserPoint() {
            return UserPoint;
        }

        public void setUserPoint(int UserPoint) {
            this.UserPoint = UserPoint;
        }
    }
}
