/*
 * Holds a walking-score summary: three int values, a WalkProm string and a list of
 * ExchangeRecordRes entries, each exposed by a getter and setter. No toString is declared here.
 * The list getter returns the stored reference, so changes a caller makes to that list show in
 * this object.
 */
package galvavo.com.gkw.model;

import galvavo.com.gkw.base.BaseModel;

import java.util.List;

public class PedometerResult extends BaseModel {

    private int ResidueScore;
    private int WalkTotalScore;
    private String WalkProm;
    private int ExchangeValue;
    /**
     * Null until set, so callers need a null test before iterating.
     */
    private List<ExchangeRecordRes> WalkExchangeDetailList;

    public int getResidueScore() {
        return ResidueScore;
    }

    public void setResidueScore(int ResidueScore) {
        this.ResidueScore = ResidueScore;
    }

    public int getWalkTotalScore() {
        return WalkTotalScore;
    }

    public void setWalkTotalScore(int WalkTotalScore) {
        this.WalkTotalScore = WalkTotalScore;
    }

    public String getWalkProm() {
        return WalkProm;
    }

    public void setWalkProm(String WalkProm) {
        this.WalkProm = WalkProm;
    }

    public int getExchangeValue() {
        return ExchangeValue;
    }

    public void setExchangeValue(int ExchangeValue) {
        this.ExchangeValue = ExchangeValue;
    }

    public List<ExchangeRecordRes> getWalkExchangeDetailList() {
        return WalkExchangeDetailList;
    }

    public void setWalkExchangeDetailList(List<ExchangeRecordRes> WalkExchangeDetailList) {
        this.WalkExchangeDetailList = WalkExchangeDetailList;
    }
}
