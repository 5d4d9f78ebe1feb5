/*
 * Data holder for one industry record. It has numeric and string identifiers, two names, a type, a
 * parent id, a level, recommendation fields, creator and updater ids with time strings, an
 * availability flag, a remark and a selection flag. Every field has one direct getter and setter,
 * and there is no other logic. isSelect starts false and changes only through setSelect, so a
 * newly constructed instance is unselected.
 */
package galvavo.com.gkw.model;

import galvavo.com.gkw.base.BaseModel;

public class ImodelBean  extends BaseModel{

    private int IndustryId;
    private String IndustryCode;
    private String IndustryName;
    private String IndustryEnName;
    private int IndustryType;
    private int ParentId;
    private int Lvl;
    /**
     * IsRecommend is a boolean here, while HotBrandBodyResult stores a field of the same name as
     * an int, so copying values between the two needs a conversion.
     */
    private boolean IsRecommend;
    private int RecommendNum;
    private int CId;
    /**
     * CTime and UTime are kept as Strings, so any date comparison needs parsing first; this class
     * does none.
     */
    private String CTime;
    private int UId;
    private String UTime;
    private boolean IsAvailable;
    private String Remark;
    /**
     * Named with a lower-case is prefix, so its accessors are setSelect and isSelect, unlike the
     * isIsRecommend and isIsAvailable pattern used for the other booleans.
     */
    private boolean isSelect = false;

    public int getIndustryId() {
        return IndustryId;
    }

    public void setIndustryId(int IndustryId) {
        this.IndustryId = IndustryId;
    }

    public String getIndustryCode() {
        return IndustryCode;
    }

    public void setIndustryCode(String IndustryCode) {
        this.IndustryCode = IndustryCode;
    }

    public String getIndustryName() {
        return IndustryName;
    }

    public void setIndustryName(String IndustryName) {
        this.IndustryName = IndustryName;
    }

    public int getIndustryType() {
        return IndustryType;
    }

    public void setIndustryType(int IndustryType) {
        this.IndustryType = IndustryType;
    }

    public int getParentId() {
        return ParentId;
    }

    public void setParentId(int ParentId) {
        this.ParentId = ParentId;
    }

    public int getLvl() {
        return Lvl;
    }

    public void setLvl(int Lvl) {
        this.Lvl = Lvl;
    }

    public boolean isIsRecommend() {
        return IsRecommend;
    }

    public void setIsRecommend(boolean IsRecommend) {
        this.IsRecommend = IsRecommend;
    }

    public int getRecommendNum() {
        return RecommendNum;
    }

    public void setRecommendNum(int RecommendNum) {
        this.RecommendNum = RecommendNum;
    }

    public int getCId() {
        return CId;
    }

    public void setCId(int CId) {
        this.CId = CId;
    }

    public String getCTime() {
        return CTime;
    }

    public void setCTime(String CTime) {
        this.CTime = CTime;
    }

    public int getUId() {
        return UId;
    }

    public void setUId(int UId) {
        this.UId = UId;
    }

    public String getUTime() {
        return UTime;
    }

    public void setUTime(String UTime) {
        this.UTime = UTime;
    }

    public boolean isIsAvailable() {
        return IsAvailable;
    }

    public void setIsAvailable(boolean IsAvailable) {
        this.IsAvailable = IsAvailable;
    }

    public String getRemark() {
        return Remark;
    }

    public void setRemark(String Remark) {
        this.Remark = Remark;
    }

    public String getIndustryEnName() {
        return IndustryEnName;
    }

    public void setIndustryEnName(String IndustryEnName) {
        this.IndustryEnName = IndustryEnName;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    public boolean isSelect() {
        return isSelect;
    }
}
