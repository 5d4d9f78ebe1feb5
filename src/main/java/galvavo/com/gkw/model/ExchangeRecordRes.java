/*
 * Holds one exchange record: a day number as an int, and the exchange score, count and time as
 * Strings. Getters and setters pass values through unchanged, and toString prints all four.
 */
package galvavo.com.gkw.model;

import galvavo.com.gkw.base.BaseModel;

public class ExchangeRecordRes extends BaseModel {

    private int WalkDay;
    /**
     * These values are Strings even where they look numeric, so any arithmetic needs the caller to
     * parse them first.
     */
    private String ExchangeScore;
    private String WalkCount;
    private String WalkTime;

    public int getWalkDay() {
        return WalkDay;
    }

    public void setWalkDay(int WalkDay) {
        this.WalkDay = WalkDay;
    }

    public String getExchangeScore() {
        return ExchangeScore;
    }

    public void setExchangeScore(String ExchangeScore) {
        this.ExchangeScore = ExchangeScore;
    }

    public String getWalkCount() {
        return WalkCount;
    }

    public void setWalkCount(String WalkCount) {
        this.WalkCount = WalkCount;
    }

    public String getWalkTime() {
        return WalkTime;
    }

    public void setWalkTime(String WalkTime) {
        this.WalkTime = WalkTime;
    }

    /**
     * Quotes the three String fields but not the int. For example, WalkDay 3 with all Strings
     * unset prints WalkDay=3, ExchangeScore='null', WalkCount='null', WalkTime='null'.
     */
    @Override
    public String toString() {
        return "ExchangeRecordRes{" +
                "WalkDay=" + WalkDay +
                ", ExchangeScore='" + ExchangeScore + '\'' +
                ", WalkCount='" + WalkCount + '\'' +
                ", WalkTime='" + WalkTime + '\'' +
                '}';
    }
}
