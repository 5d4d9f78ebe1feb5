/*
 * Carries the outcome of a registration call: an AccountID, an int Type, a Message and an
 * AccessToken, each stored as set and read back unchanged.
 */
package galvavo.com.gkw.model;

import galvavo.com.gkw.base.BaseModel;

public class RegisteredResults extends BaseModel {

   /**
    * AccountID and Type are primitives, so an instance that was never set reports 0 for both.
    */
   private int AccountID;
    private int Type;
    private String Message;
    private String AccessToken;

    public int getAccountID() {
        return AccountID;
    }

    public void setAccountID(int accountID) {
        AccountID = accountID;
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

    public String getAccessToken() {
        return AccessToken;
    }

    public void setAccessToken(String accessToken) {
        AccessToken = accessToken;
    }

    @Override
    public String toString() {
        // Every field is printed, including AccessToken, with the string fields in single quotes
        // and null strings shown as 'null'.
        return "RegisteredResults{" +
                "AccountID=" + AccountID +
                ", Type=" + Type +
                ", Message='" + Message + '\'' +
                ", AccessToken='" + AccessToken + '\'' +
                '}';
    }
}
