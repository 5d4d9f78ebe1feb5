/*
 * Holds four side-by-side copies of one twelve-field parameter group, told apart by the suffixes 1
 * to 4, so a single object carries up to four parameter entries at once. Each group has the same
 * names and types as the fields of BrandParameterDetalis but lacks its seclection mark. All
 * forty-eight fields have a plain setter and getter, the setters listed first and then the
 * getters, both in slot order, and toString prints them in that same order. Nothing checks that a
 * slot is filled: unused int fields read 0 and unused String fields read null.
 */
package galvavo.com.gkw.model;

import galvavo.com.gkw.base.BaseModel;

public class BrandParameterDetalis2 extends BaseModel {

    /**
     * Slot 1 holds twelve fields for the first entry; values are stored exactly as set and have no
     * tie to the fields of slots 2 to 4.
     */
    private String ParameterValue1;
    /**
     * As in every slot, the value id is a String while ParameterID1 is an int, so the caller has
     * to convert one of them before matching the two.
     */
    private String ParameterValueID1;
    private String ParameterValueCode1;
    private int ParameterID1;
    private String ParameterName1;
    /**
     * ParentIdAll1 (String) and ParentID1 (int) are stored independently; no code here derives one
     * from the other or checks that they agree.
     */
    private String ParentIdAll1;
    private int ParentID1;
    /**
     * IsParameter1, IsEnd1 and IsSupport1 are ints, not booleans, so the class accepts any int and
     * leaves the meaning of each value to callers.
     */
    private int IsParameter1;
    private int IsEnd1;
    private int ParameterType1;
    private int IsSupport1;
    private int Lvl1;

    /**
     * Slot 2 repeats the slot 1 layout field for field; any of its twelve fields that is not
     * written keeps its default of 0 or null, even when the other fields of the slot are set.
     */
    private String ParameterValue2;
    private String ParameterValueID2;
    private String ParameterValueCode2;
    private int ParameterID2;
    private String ParameterName2;
    private String ParentIdAll2;
    private int ParentID2;
    private int IsParameter2;
    private int IsEnd2;
    private int ParameterType2;
    private int IsSupport2;
    private int Lvl2;

    /**
     * Slot 3 has the same twelve fields and types as slot 1; filling it does not depend on slot 2
     * being filled, so a gap between slots is possible and reads as default values.
     */
    private String ParameterValue3;
    private String ParameterValueID3;
    private String ParameterValueCode3;
    private int ParameterID3;
    private String ParameterName3;
    private String ParentIdAll3;
    private int ParentID3;
    private int IsParameter3;
    private int IsEnd3;
    private int ParameterType3;
    private int IsSupport3;
    private int Lvl3;

    /**
     * Slot 4 is the last group and no fifth one is declared, so an object holds at most four
     * entries.
     */
    private String ParameterValue4;
    private String ParameterValueID4;
    private String ParameterValueCode4;
    private int ParameterID4;
    private String ParameterName4;
    private String ParentIdAll4;
    private int ParentID4;
    private int IsParameter4;
    private int IsEnd4;
    private int ParameterType4;
    private int IsSupport4;
    private int Lvl4;


    /***********************setter************************/

    public void setParameterValue1(String parameterValue1) {
        // Setters assign straight to the capitalized field; the lower-case first letter of each
        // parameter keeps it distinct from the field, so no this. qualifier is needed.
        ParameterValue1 = parameterValue1;
    }

    public void setParameterValueID1(String parameterValueID1) {
        ParameterValueID1 = parameterValueID1;
    }

    public void setParameterValueCode1(String parameterValueCode1) {
        ParameterValueCode1 = parameterValueCode1;
    }

    public void setParameterID1(int parameterID1) {
        ParameterID1 = parameterID1;
    }

    public void setParameterName1(String parameterName1) {
        ParameterName1 = parameterName1;
    }

    public void setParentIdAll1(String parentIdAll1) {
        ParentIdAll1 = parentIdAll1;
    }

    public void setParentID1(int parentID1) {
        ParentID1 = parentID1;
    }

    public void setIsParameter1(int isParameter1) {
        IsParameter1 = isParameter1;
    }

    public void setIsEnd1(int isEnd1) {
        IsEnd1 = isEnd1;
    }

    public void setParameterType1(int parameterType1) {
        ParameterType1 = parameterType1;
    }

    public void setIsSupport1(int isSupport1) {
        IsSupport1 = isSupport1;
    }

    public void setLvl1(int lvl1) {
        Lvl1 = lvl1;
    }

    /**
     * Slot 2 setters mirror slot 1 one for one; keeping the four groups aligned means that a field
     * added to one slot needs its setter, getter and toString part in every slot.
     */
    public void setParameterValue2(String parameterValue2) {
        ParameterValue2 = parameterValue2;
    }

    public void setParameterValueID2(String parameterValueID2) {
        ParameterValueID2 = parameterValueID2;
    }

    public void setParameterValueCode2(String parameterValueCode2) {
        ParameterValueCode2 = parameterValueCode2;
    }

    public void setParameterID2(int parameterID2) {
        ParameterID2 = parameterID2;
    }

    public void setParameterName2(String parameterName2) {
        ParameterName2 = parameterName2;
    }

    public void setParentIdAll2(String parentIdAll2) {
        ParentIdAll2 = parentIdAll2;
    }

    public void setParentID2(int parentID2) {
        ParentID2 = parentID2;
    }

    public void setIsParameter2(int isParameter2) {
        IsParameter2 = isParameter2;
    }

    public void setIsEnd2(int isEnd2) {
        IsEnd2 = isEnd2;
    }

    public void setParameterType2(int parameterType2) {
        ParameterType2 = parameterType2;
    }

    public void setIsSupport2(int isSupport2) {
        IsSupport2 = isSupport2;
    }

    public void setLvl2(int lvl2) {
        Lvl2 = lvl2;
    }

    /**
     * Slot 3 setters each store their argument unchanged, with no null check on Strings and no
     * range check on ints.
     */
    public void setParameterValue3(String parameterValue3) {
        ParameterValue3 = parameterValue3;
    }

    public void setParameterValueID3(String parameterValueID3) {
        ParameterValueID3 = parameterValueID3;
    }

    public void setParameterValueCode3(String parameterValueCode3) {
        ParameterValueCode3 = parameterValueCode3;
    }

    public void setParameterID3(int parameterID3) {
        ParameterID3 = parameterID3;
    }

    public void setParameterName3(String parameterName3) {
        ParameterName3 = parameterName3;
    }

    public void setParentIdAll3(String parentIdAll3) {
        ParentIdAll3 = parentIdAll3;
    }

    public void setParentID3(int parentID3) {
        ParentID3 = parentID3;
    }

    public void setIsParameter3(int isParameter3) {
        IsParameter3 = isParameter3;
    }

    public void setIsEnd3(int isEnd3) {
        IsEnd3 = isEnd3;
    }

    public void setParameterType3(int parameterType3) {
        ParameterType3 = parameterType3;
    }

    public void setIsSupport3(int isSupport3) {
        IsSupport3 = isSupport3;
    }

    public void setLvl3(int lvl3) {
        Lvl3 = lvl3;
    }

    /**
     * Slot 4 setters, like the rest, leave every other slot untouched when called, so partly
     * filled slots are allowed.
     */
    public void setParameterValue4(String parameterValue4) {
        ParameterValue4 = parameterValue4;
    }

    public void setParameterValueID4(String parameterValueID4) {
        ParameterValueID4 = parameterValueID4;
    }

    public void setParameterValueCode4(String parameterValueCode4) {
        ParameterValueCode4 = parameterValueCode4;
    }

    public void setParameterID4(int parameterID4) {
        ParameterID4 = parameterID4;
    }

    public void setParameterName4(String parameterName4) {
        ParameterName4 = parameterName4;
    }

    public void setParentIdAll4(String parentIdAll4) {
        ParentIdAll4 = parentIdAll4;
    }

    public void setParentID4(int parentID4) {
        ParentID4 = parentID4;
    }

    public void setIsParameter4(int isParameter4) {
        IsParameter4 = isParameter4;
    }

    public void setIsEnd4(int isEnd4) {
        IsEnd4 = isEnd4;
    }

    public void setParameterType4(int parameterType4) {
        ParameterType4 = parameterType4;
    }

    public void setIsSupport4(int isSupport4) {
        IsSupport4 = isSupport4;
    }

    public void setLvl4(int lvl4) {
        Lvl4 = lvl4;
    }



    /***********************getter************************/



    public String getParameterValue1() {
        // Getters return the stored value directly; for a slot never set, String getters return
        // null and int getters return 0, which callers cannot tell apart from an explicit 0.
        return ParameterValue1;
    }

    public String getParameterValueID1() {
        return ParameterValueID1;
    }

    public String getParameterValueCode1() {
        return ParameterValueCode1;
    }

    public int getParameterID1() {
        return ParameterID1;
    }

    public String getParameterName1() {
        return ParameterName1;
    }

    public String getParentIdAll1() {
        return ParentIdAll1;
    }

    public int getParentID1() {
        return ParentID1;
    }

    public int getIsParameter1() {
        return IsParameter1;
    }

    public int getIsEnd1() {
        return IsEnd1;
    }

    public int getParameterType1() {
        return ParameterType1;
    }

    public int getIsSupport1() {
        return IsSupport1;
    }

    public int getLvl1() {
        return Lvl1;
    }

    /**
     * Slot 2 getters follow the same field order as the slot 1 getters above.
     */
    public String getParameterValue2() {
        return ParameterValue2;
    }

    public String getParameterValueID2() {
        return ParameterValueID2;
    }

    public String getParameterValueCode2() {
        return ParameterValueCode2;
    }

    public int getParameterID2() {
        return ParameterID2;
    }

    public String getParameterName2() {
        return ParameterName2;
    }

    public String getParentIdAll2() {
        return ParentIdAll2;
    }

    public int getParentID2() {
        return ParentID2;
    }

    public int getIsParameter2() {
        return IsParameter2;
    }

    public int getIsEnd2() {
        return IsEnd2;
    }

    public int getParameterType2() {
        return ParameterType2;
    }

    public int getIsSupport2() {
        return IsSupport2;
    }

    public int getLvl2() {
        return Lvl2;
    }

    /**
     * Slot 3 getters have the same order and behaviour as those of slots 1 and 2.
     */
    public String getParameterValue3() {
        return ParameterValue3;
    }

    public String getParameterValueID3() {
        return ParameterValueID3;
    }

    public String getParameterValueCode3() {
        return ParameterValueCode3;
    }

    public int getParameterID3() {
        return ParameterID3;
    }

    public String getParameterName3() {
        return ParameterName3;
    }

    public String getParentIdAll3() {
        return ParentIdAll3;
    }

    public int getParentID3() {
        return ParentID3;
    }

    public int getIsParameter3() {
        return IsParameter3;
    }

    public int getIsEnd3() {
        return IsEnd3;
    }

    public int getParameterType3() {
        return ParameterType3;
    }

    public int getIsSupport3() {
        return IsSupport3;
    }

    public int getLvl3() {
        return Lvl3;
    }

    /**
     * Slot 4 getters; on an object where only slot 1 was filled, reading them gives nulls and
     * zeros rather than an error.
     */
    public String getParameterValue4() {
        return ParameterValue4;
    }

    public String getParameterValueID4() {
        return ParameterValueID4;
    }

    public String getParameterValueCode4() {
        return ParameterValueCode4;
    }

    public int getParameterID4() {
        return ParameterID4;
    }

    public String getParameterName4() {
        return ParameterName4;
    }

    public String getParentIdAll4() {
        return ParentIdAll4;
    }

    public int getParentID4() {
        return ParentID4;
    }

    public int getIsParameter4() {
        return IsParameter4;
    }

    public int getIsEnd4() {
        return IsEnd4;
    }

    public int getParameterType4() {
        return ParameterType4;
    }

    public int getIsSupport4() {
        return IsSupport4;
    }

    public int getLvl4() {
        return Lvl4;
    }

    @Override
    public String toString() {
        // Prints all forty-eight fields slot by slot in declaration order, with String fields
        // quoted and ints not. For a new object the output starts ParameterValue1='null',
        // ParameterValueID1='null', ParameterValueCode1='null', ParameterID1=0, because string
        // concatenation renders a null reference as the text null.
        return "BrandParameterDetalis2{" +
                "ParameterValue1='" + ParameterValue1 + '\'' +
                ", ParameterValueID1='" + ParameterValueID1 + '\'' +
                ", ParameterValueCode1='" + ParameterValueCode1 + '\'' +
                ", ParameterID1=" + ParameterID1 +
                ", ParameterName1='" + ParameterName1 + '\'' +
                ", ParentIdAll1='" + ParentIdAll1 + '\'' +
                ", ParentID1=" + ParentID1 +
                ", IsParameter1=" + IsParameter1 +
                ", IsEnd1=" + IsEnd1 +
                ", ParameterType1=" + ParameterType1 +
                ", IsSupport1=" + IsSupport1 +
                ", Lvl1=" + Lvl1 +
                ", ParameterValue2='" + ParameterValue2 + '\'' +
                ", ParameterValueID2='" + ParameterValueID2 + '\'' +
                ", ParameterValueCode2='" + ParameterValueCode2 + '\'' +
                ", ParameterID2=" + ParameterID2 +
                ", ParameterName2='" + ParameterName2 + '\'' +
                ", ParentIdAll2='" + ParentIdAll2 + '\'' +
                ", ParentID2=" + ParentID2 +
                ", IsParameter2=" + IsParameter2 +
                ", IsEnd2=" + IsEnd2 +
                ", ParameterType2=" + ParameterType2 +
                ", IsSupport2=" + IsSupport2 +
                ", Lvl2=" + Lvl2 +
                ", ParameterValue3='" + ParameterValue3 + '\'' +
                ", ParameterValueID3='" + ParameterValueID3 + '\'' +
                ", ParameterValueCode3='" + ParameterValueCode3 + '\'' +
                ", ParameterID3=" + ParameterID3 +
                ", ParameterName3='" + ParameterName3 + '\'' +
                ", ParentIdAll3='" + ParentIdAll3 + '\'' +
                ", ParentID3=" + ParentID3 +
                ", IsParameter3=" + IsParameter3 +
                ", IsEnd3=" + IsEnd3 +
                ", ParameterType3=" + ParameterType3 +
                ", IsSupport3=" + IsSupport3 +
                ", Lvl3=" + Lvl3 +
                ", ParameterValue4='" + ParameterValue4 + '\'' +
                ", ParameterValueID4='" + ParameterValueID4 + '\'' +
                ", ParameterValueCode4='" + ParameterValueCode4 + '\'' +
                ", ParameterID4=" + ParameterID4 +
                ", ParameterName4='" + ParameterName4 + '\'' +
                ", ParentIdAll4='" + ParentIdAll4 + '\'' +
                ", ParentID4=" + ParentID4 +
                ", IsParameter4=" + IsParameter4 +
                ", IsEnd4=" + IsEnd4 +
                ", ParameterType4=" + ParameterType4 +
                ", IsSupport4=" + IsSupport4 +
                ", Lvl4=" + Lvl4 +
                '}';
    }
}
