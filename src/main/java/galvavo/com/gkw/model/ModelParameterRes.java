/*
 * Holds three slots of the nine-field parameter shape, suffixed 1 to 3 as in ModelParameter,
 * followed by two slots, suffixed 41 and 42, of a different ten-field shape: model and parameter
 * IDs, cID and uID ints, an IsEnd int, cTime and uTime strings, and model code, parameter code and
 * parameter value strings. Every one of the 47 fields has a plain setter and getter, and toString
 * prints them all in declaration order. Unlike the other parameter classes here, it does not
 * extend BaseModel.
 */
package galvavo.com.gkw.model;

public class ModelParameterRes {

        /**
         * Slot 1 fields; ParentID1 and ParentIdAll1 are kept separately, with nothing tying the
         * int parent to its string form.
         */
        private int ParameterID1;
        private String ParameterName1;
        private String ParentIdAll1;
        private int ParentID1;
        /**
         * The Is flags and Lvl are plain ints, so any value can be stored and an unset one reads
         * 0.
         */
        private int IsParameter1;
        private int IsEnd1;
        private int ParameterType1;
        private int IsSupport1;
        private int Lvl1;
        /**
         * Slot 2 fields, with the same shape and defaults as slot 1.
         */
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
         * Slot 3 is the last of the nine-field slots; the two slots that follow use a different
         * shape.
         */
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
         * Slot 41 uses a ten-field shape with lowercase names apart from IsEnd41; modelID41 and
         * parameterID41 are ints with no link enforced to ParameterID3 or to any other slot.
         */
        private int modelID41;
        private int parameterID41;
        private int cID41;
        private int uID41;
        private int IsEnd41;
        /**
         * Times are held as Strings with no parsing, so whatever text is set is returned and
         * printed verbatim.
         */
        private String cTime41;
        private String uTime41;
        private String modelCode41;
        private String parameterCode41;
        /**
         * parameterValue41 is a String, so numeric values stay as text and any conversion is left
         * to callers.
         */
        private String parameterValue41;
        /**
         * Slot 42 mirrors slot 41 field for field; the two are independent, so setting one never
         * changes the other.
         */
        private int modelID42;
        private int parameterID42;
        private int cID42;
        private int uID42;
        /**
         * IsEnd42 keeps the capitalised Is spelling of the slot 1 to 3 flags, unlike its lowercase
         * neighbours.
         */
        private int IsEnd42;
        private String cTime42;
        private String uTime42;
        private String modelCode42;
        private String parameterCode42;
        private String parameterValue42;

    /**
     * Slot 1 to 3 setters assign directly with no checks; the parameter names differ from the
     * fields only in case, so no this. prefix is needed.
     */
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
     * Slot 41 and 42 setters use this. because their parameter names equal the field names
     * exactly; only the IsEnd setters, whose lowercase parameter differs, assign without it.
     */
    public void setModelID41(int modelID41) {
        this.modelID41 = modelID41;
    }

    public void setParameterID41(int parameterID41) {
        this.parameterID41 = parameterID41;
    }

    /**
     * Named setcID41 with a lowercase c, matching the field cID41 letter for letter after set; the
     * same holds for the uID, cTime and uTime accessors.
     */
    public void setcID41(int cID41) {
        this.cID41 = cID41;
    }

    public void setuID41(int uID41) {
        this.uID41 = uID41;
    }

    public void setIsEnd41(int isEnd41) {
        IsEnd41 = isEnd41;
    }

    public void setcTime41(String cTime41) {
        this.cTime41 = cTime41;
    }

    public void setuTime41(String uTime41) {
        this.uTime41 = uTime41;
    }

    public void setModelCode41(String modelCode41) {
        this.modelCode41 = modelCode41;
    }

    public void setParameterCode41(String parameterCode41) {
        this.parameterCode41 = parameterCode41;
    }

    /**
     * Stores the String given, so passing null clears the value and getParameterValue41 then
     * returns null.
     */
    public void setParameterValue41(String parameterValue41) {
        this.parameterValue41 = parameterValue41;
    }

    public void setModelID42(int modelID42) {
        this.modelID42 = modelID42;
    }

    public void setParameterID42(int parameterID42) {
        this.parameterID42 = parameterID42;
    }

    public void setcID42(int cID42) {
        this.cID42 = cID42;
    }

    public void setuID42(int uID42) {
        this.uID42 = uID42;
    }

    public void setIsEnd42(int isEnd42) {
        IsEnd42 = isEnd42;
    }

    public void setcTime42(String cTime42) {
        this.cTime42 = cTime42;
    }

    public void setuTime42(String uTime42) {
        this.uTime42 = uTime42;
    }

    public void setModelCode42(String modelCode42) {
        this.modelCode42 = modelCode42;
    }

    public void setParameterCode42(String parameterCode42) {
        this.parameterCode42 = parameterCode42;
    }

    public void setParameterValue42(String parameterValue42) {
        this.parameterValue42 = parameterValue42;
    }

    /**
     * Getters return the stored values as they are: String ones give null until their setter runs,
     * and int ones give 0.
     */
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
     * Slot 41 getters; getcID41 and getuID41 keep the lowercase letter after get, like their
     * setters.
     */
    public int getModelID41() {
        return modelID41;
    }

    public int getParameterID41() {
        return parameterID41;
    }

    public int getcID41() {
        return cID41;
    }

    public int getuID41() {
        return uID41;
    }

    /**
     * getIsEnd41 returns an int like the other Is getters, so callers test its value rather than a
     * boolean.
     */
    public int getIsEnd41() {
        return IsEnd41;
    }

    public String getcTime41() {
        return cTime41;
    }

    public String getuTime41() {
        return uTime41;
    }

    public String getModelCode41() {
        return modelCode41;
    }

    public String getParameterCode41() {
        return parameterCode41;
    }

    public String getParameterValue41() {
        return parameterValue41;
    }

    /**
     * Slot 42 getters, one per field, in the same order as slot 41.
     */
    public int getModelID42() {
        return modelID42;
    }

    public int getParameterID42() {
        return parameterID42;
    }

    public int getcID42() {
        return cID42;
    }

    public int getuID42() {
        return uID42;
    }

    public int getIsEnd42() {
        return IsEnd42;
    }

    public String getcTime42() {
        return cTime42;
    }

    public String getuTime42() {
        return uTime42;
    }

    public String getModelCode42() {
        return modelCode42;
    }

    public String getParameterCode42() {
        return parameterCode42;
    }

    public String getParameterValue42() {
        return parameterValue42;
    }

    @Override
    public String toString() {
        // Prints all 47 fields in declaration order, quoting the Strings; a fresh object starts
        // ModelParameterRes{ParameterID1=0, ParameterName1='null', ... and ends ...,
        // parameterValue42='null'}, so an unset String and the text null look the same.
        return "ModelParameterRes{" +
                "ParameterID1=" + ParameterID1 +
                ", ParameterName1='" + ParameterName1 + '\'' +
                ", ParentIdAll1='" + ParentIdAll1 + '\'' +
                ", ParentID1=" + ParentID1 +
                ", IsParameter1=" + IsParameter1 +
                ", IsEnd1=" + IsEnd1 +
                ", ParameterType1=" + ParameterType1 +
                ", IsSupport1=" + IsSupport1 +
                ", Lvl1=" + Lvl1 +
                ", ParameterID2=" + ParameterID2 +
                ", ParameterName2='" + ParameterName2 + '\'' +
                ", ParentIdAll2='" + ParentIdAll2 + '\'' +
                ", ParentID2=" + ParentID2 +
                ", IsParameter2=" + IsParameter2 +
                ", IsEnd2=" + IsEnd2 +
                ", ParameterType2=" + ParameterType2 +
                ", IsSupport2=" + IsSupport2 +
                ", Lvl2=" + Lvl2 +
                ", ParameterID3=" + ParameterID3 +
                ", ParameterName3='" + ParameterName3 + '\'' +
                ", ParentIdAll3='" + ParentIdAll3 + '\'' +
                ", ParentID3=" + ParentID3 +
                ", IsParameter3=" + IsParameter3 +
                ", IsEnd3=" + IsEnd3 +
                ", ParameterType3=" + ParameterType3 +
                ", IsSupport3=" + IsSupport3 +
                ", Lvl3=" + Lvl3 +
                ", modelID41=" + modelID41 +
                ", parameterID41=" + parameterID41 +
                ", cID41=" + cID41 +
                ", uID41=" + uID41 +
                ", IsEnd41=" + IsEnd41 +
                ", cTime41='" + cTime41 + '\'' +
                ", uTime41='" + uTime41 + '\'' +
                ", modelCode41='" + modelCode41 + '\'' +
                ", parameterCode41='" + parameterCode41 + '\'' +
                ", parameterValue41='" + parameterValue41 + '\'' +
                ", modelID42=" + modelID42 +
                ", parameterID42=" + parameterID42 +
                ", cID42=" + cID42 +
                ", uID42=" + uID42 +
                ", IsEnd42=" + IsEnd42 +
                ", cTime42='" + cTime42 + '\'' +
                ", uTime42='" + uTime42 + '\'' +
                ", modelCode42='" + modelCode42 + '\'' +
                ", parameterCode42='" + parameterCode42 + '\'' +
                ", parameterValue42='" + parameterValue42 + '\'' +
                '}';
    }

}
