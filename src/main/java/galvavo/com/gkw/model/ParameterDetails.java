/*
 * Holds one parameter record: its own ParameterID and ParameterName, a ParentID and a ParentIdAll
 * string, a Lvl number and four int codes, all behind plain getter and setter pairs with no
 * checks.
 */
package galvavo.com.gkw.model;

import galvavo.com.gkw.base.BaseModel;

public class ParameterDetails extends BaseModel {

    private int ParameterID;
    private String ParameterName;
    private String ParentIdAll;
    /**
     * A single int kept beside the String ParentIdAll. Nothing here derives one from the other, so
     * setting one leaves the other unchanged.
     */
    private int ParentID;
    /**
     * IsParameter, IsEnd and IsSupport have yes/no style names but are stored as int rather than
     * boolean. Callers therefore compare them against numbers, and the allowed values are not
     * fixed in this class.
     */
    private int IsParameter;
    private int IsEnd;
    private int ParameterType;
    private int IsSupport;
    private int Lvl;

    public int getParameterID() {
        return ParameterID;
    }

    public void setParameterID(int ParameterID) {
        this.ParameterID = ParameterID;
    }

    public String getParameterName() {
        return ParameterName;
    }

    public void setParameterName(String ParameterName) {
        this.ParameterName = ParameterName;
    }

    public String getParentIdAll() {
        return ParentIdAll;
    }

    public void setParentIdAll(String ParentIdAll) {
        this.ParentIdAll = ParentIdAll;
    }

    public int getParentID() {
        return ParentID;
    }

    public void setParentID(int ParentID) {
        this.ParentID = ParentID;
    }

    public int getIsParameter() {
        return IsParameter;
    }

    public void setIsParameter(int IsParameter) {
        this.IsParameter = IsParameter;
    }

    public int getIsEnd() {
        return IsEnd;
    }

    public void setIsEnd(int IsEnd) {
        this.IsEnd = IsEnd;
    }

    public int getParameterType() {
        return ParameterType;
    }

    public void setParameterType(int ParameterType) {
        this.ParameterType = ParameterType;
    }

    public int getIsSupport() {
        return IsSupport;
    }

    public void setIsSupport(int IsSupport) {
        this.IsSupport = IsSupport;
    }

    public int getLvl() {
        return Lvl;
    }

    public void setLvl(int Lvl) {
        this.Lvl = Lvl;
    }

    /**
     * Prints all nine fields in declaration order under the label ListTreeParameterBean, with
     * ParameterName and ParentIdAll in single quotes, so a null string shows as 'null'.
     */
    @Override
    public String toString() {
        return "ListTreeParameterBean{" +
                "ParameterID=" + ParameterID +
                ", ParameterName='" + ParameterName + '\'' +
                ", ParentIdAll='" + ParentIdAll + '\'' +
                ", ParentID=" + ParentID +
                ", IsParameter=" + IsParameter +
                ", IsEnd=" + IsEnd +
                ", ParameterType=" + ParameterType +
                ", IsSupport=" + IsSupport +
                ", Lvl=" + Lvl +
                '}';
    }
}
