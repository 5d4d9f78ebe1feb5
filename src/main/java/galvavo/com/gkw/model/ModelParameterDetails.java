/*
 * Holds one instance of the nine-field parameter shape that ModelParameter repeats in four
 * suffixed slots, here without a suffix, as a BaseModel subclass. Each field has one setter and
 * one getter that store and return it unchanged.
 */
package galvavo.com.gkw.model;

import galvavo.com.gkw.base.BaseModel;

public class ModelParameterDetails extends BaseModel {
        private int ParameterID;
        private String ParameterName;
        private String ParentIdAll;
        private int ParentID;
        /**
         * IsParameter, IsEnd and IsSupport are ints, so any integer fits; nothing here limits them
         * to 0 and 1, and an unset one reads 0.
         */
        private int IsParameter;
        private int IsEnd;
        private int ParameterType;
        private int IsSupport;
        private int Lvl;

    /**
     * Setters take lowercase parameters and assign straight to the uppercase fields, with no
     * checks, so calls can come in any order.
     */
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

    /**
     * Getters return the fields as stored; the String ones return null until set.
     */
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

    @Override
    public String toString() {
        // The text is labelled ModelParameterRes2, not with this class's name, so a fresh object
        // prints as ModelParameterRes2{ParameterID=0, ParameterName='null', ...} in logs.
        return "ModelParameterRes2{" +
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
