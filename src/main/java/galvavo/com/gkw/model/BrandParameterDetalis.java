/*
 * Holds one parameter entry: a string value with its id and code, a numeric parameter id and a
 * name, parent links, int fields for type, support and level, and a local boolean selection mark.
 * Every field has a plain getter and setter, and toString prints all thirteen fields, the
 * selection mark included.
 */
package galvavo.com.gkw.model;

import galvavo.com.gkw.base.BaseModel;

public class BrandParameterDetalis extends BaseModel {


    private String ParameterValue;
    /**
     * ParameterValueID is a String while ParameterID is an int, so the two ids cannot be compared
     * directly without converting one of them.
     */
    private String ParameterValueID;
    private String ParameterValueCode;
    private int ParameterID;
    private String ParameterName;
    /**
     * ParentIdAll is a String kept beside the int ParentID; nothing here keeps the two consistent
     * or parses one from the other.
     */
    private String ParentIdAll;
    private int ParentID;
    /**
     * IsParameter, IsEnd and IsSupport are ints rather than booleans, so any int can be stored and
     * callers decide what each number means.
     */
    private int IsParameter;
    private int IsEnd;
    private int ParameterType;
    private int IsSupport;
    private int Lvl;

    /**
     * This is the only field with an explicit initializer; it starts false and changes only
     * through setSeclection, so a new object reads as unselected.
     */
    private boolean seclection =false;

    @Override
    public String toString() {
        return "BrandParameterDetalis{" +
                "ParameterValue='" + ParameterValue + '\'' +
                ", ParameterValueID='" + ParameterValueID + '\'' +
                ", ParameterValueCode='" + ParameterValueCode + '\'' +
                ", ParameterID=" + ParameterID +
                ", ParameterName='" + ParameterName + '\'' +
                ", ParentIdAll='" + ParentIdAll + '\'' +
                ", ParentID=" + ParentID +
                ", IsParameter=" + IsParameter +
                ", IsEnd=" + IsEnd +
                ", ParameterType=" + ParameterType +
                ", IsSupport=" + IsSupport +
                ", Lvl=" + Lvl +
                ", seclection=" + seclection +
                '}';
    }

    public String getParameterValue() {
        return ParameterValue;
    }

    public String getParameterValueID() {
        return ParameterValueID;
    }

    public String getParameterValueCode() {
        return ParameterValueCode;
    }

    public int getParameterID() {
        return ParameterID;
    }

    public String getParameterName() {
        return ParameterName;
    }

    public String getParentIdAll() {
        return ParentIdAll;
    }

    public int getParentID() {
        return ParentID;
    }

    public int getIsParameter() {
        return IsParameter;
    }

    public int getIsEnd() {
        return IsEnd;
    }

    public int getParameterType() {
        return ParameterType;
    }

    public int getIsSupport() {
        return IsSupport;
    }

    public int getLvl() {
        return Lvl;
    }

    public void setParameterValue(String parameterValue) {
        // The parameter name differs from the field only in the case of its first letter, so the
        // bare assignment targets the field and needs no this.
        ParameterValue = parameterValue;
    }

    public void setParameterValueID(String parameterValueID) {
        ParameterValueID = parameterValueID;
    }

    public void setParameterValueCode(String parameterValueCode) {
        ParameterValueCode = parameterValueCode;
    }

    public void setParameterID(int parameterID) {
        ParameterID = parameterID;
    }

    public void setParameterName(String parameterName) {
        ParameterName = parameterName;
    }

    public void setParentIdAll(String parentIdAll) {
        ParentIdAll = parentIdAll;
    }

    public void setParentID(int parentID) {
        ParentID = parentID;
    }

    public void setIsParameter(int isParameter) {
        IsParameter = isParameter;
    }

    public void setIsEnd(int isEnd) {
        IsEnd = isEnd;
    }

    public void setParameterType(int parameterType) {
        ParameterType = parameterType;
    }

    public void setIsSupport(int isSupport) {
        IsSupport = isSupport;
    }

    public void setLvl(int lvl) {
        Lvl = lvl;
    }

    public void setSeclection(boolean seclection) {
        this.seclection = seclection;
    }

    public boolean isSeclection() {
        return seclection;
    }
}
