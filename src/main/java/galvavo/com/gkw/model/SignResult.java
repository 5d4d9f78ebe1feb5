/*
 * Collects a sign summary: int SignValue, SignDay and SignTotalScore, a list of SignModel records,
 * and two strings, SignProm and SignMonth, each set and read independently.
 */
package galvavo.com.gkw.model;

import galvavo.com.gkw.base.BaseModel;

import java.util.List;

public class SignResult extends BaseModel {

    private int SignValue;
    private int SignDay;
    /**
     * SignTotalScore is stored as given and not summed from SignDetailList, so the two can
     * disagree if they are set separately.
     */
    private int SignTotalScore;
    /**
     * SignDetailList is null until set, and getSignDetailList returns the stored reference itself
     * rather than a copy.
     */
    private List<SignModel> SignDetailList;
    private String SignProm;
    private String SignMonth;

    public String getSignProm() {
        return SignProm;
    }

    public void setSignProm(String signProm) {
        SignProm = signProm;
    }

    public int getSignValue() {
        return SignValue;
    }

    public void setSignValue(int signValue) {
        SignValue = signValue;
    }

    public int getSignDay() {
        return SignDay;
    }

    public void setSignDay(int signDay) {
        SignDay = signDay;
    }

    public int getSignTotalScore() {
        return SignTotalScore;
    }

    public void setSignTotalScore(int signTotalScore) {
        SignTotalScore = signTotalScore;
    }

    public List<SignModel> getSignDetailList() {
        return SignDetailList;
    }

    public void setSignDetailList(List<SignModel> signDetailList) {
        SignDetailList = signDetailList;
    }

    public void setSignMonth(String signMonth) {
        SignMonth = signMonth;
    }

    public String getSignMonth() {
        return SignMonth;
    }
}
