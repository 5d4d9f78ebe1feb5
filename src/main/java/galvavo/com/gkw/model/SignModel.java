/*
 * Holds one sign record: an int UserId, an int SignDay and a SignTime string; SignResult keeps a
 * list of these in SignDetailList.
 */
package galvavo.com.gkw.model;

import galvavo.com.gkw.base.BaseModel;

public class SignModel extends BaseModel {

    private int UserId;
    private int SignDay;
    /**
     * SignTime is kept as unparsed text with no format checking.
     */
    private String SignTime;

    public int getUserId() {
        return UserId;
    }

    public void setUserId(int userId) {
        UserId = userId;
    }

    public int getSignDay() {
        return SignDay;
    }

    public void setSignDay(int signDay) {
        SignDay = signDay;
    }

    public String getSignTime() {
        return SignTime;
    }

    public void setSignTime(String signTime) {
        SignTime = signTime;
    }
}
