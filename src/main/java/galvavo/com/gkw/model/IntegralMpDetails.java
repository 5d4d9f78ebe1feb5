/*
 * Holds five String values and one int, each with a plain getter and setter, and a toString that
 * prints all six in declaration order.
 */
package galvavo.com.gkw.model;

import galvavo.com.gkw.base.BaseModel;

public class IntegralMpDetails extends BaseModel {

    private String MpValue;
    /**
     * silverMp and goldMp start with a lower-case letter, unlike the other fields, but their
     * accessors still capitalize, as getSilverMp and getGoldMp.
     */
    private String silverMp;
    private String goldMp;
    private String PointValue;
    /**
     * The only numeric field. Comparing it with PointValue or YearPointValue means parsing those
     * Strings first, for example Integer.parseInt("120"), which throws NumberFormatException for
     * null or non-numeric text.
     */
    private int YearMaxExchangeScoreValue;
    private String YearPointValue;

    public String getMpValue() {
        return MpValue;
    }

    public void setMpValue(String MpValue) {
        this.MpValue = MpValue;
    }

    public String getSilverMp() {
        return silverMp;
    }

    public void setSilverMp(String silverMp) {
        this.silverMp = silverMp;
    }

    public String getGoldMp() {
        return goldMp;
    }

    public void setGoldMp(String goldMp) {
        this.goldMp = goldMp;
    }

    public String getPointValue() {
        return PointValue;
    }

    public void setPointValue(String PointValue) {
        this.PointValue = PointValue;
    }

    public int getYearMaxExchangeScoreValue() {
        return YearMaxExchangeScoreValue;
    }

    public void setYearMaxExchangeScoreValue(int YearMaxExchangeScoreValue) {
        this.YearMaxExchangeScoreValue = YearMaxExchangeScoreValue;
    }

    public String getYearPointValue() {
        return YearPointValue;
    }

    public void setYearPointValue(String YearPointValue) {
        this.YearPointValue = YearPointValue;
    }

    @Override
    public String toString() {
        // The five String fields print in quotes, and YearMaxExchangeScoreValue prints bare,
        // showing 0 when unset.
        return "IntegralMpDetails{" +
                "MpValue='" + MpValue + '\'' +
                ", silverMp='" + silverMp + '\'' +
                ", goldMp='" + goldMp + '\'' +
                ", PointValue='" + PointValue + '\'' +
                ", YearMaxExchangeScoreValue=" + YearMaxExchangeScoreValue +
                ", YearPointValue='" + YearPointValue + '\'' +
                '}';
    }

}
