/*
 * Holds one product category record: ids and names, a ParentID and Lvl, recommendation and
 * availability flags, CID and UID ints with CTime and UTime strings, and current and old category
 * codes. Every field has a plain getter and setter. One extra field, isSelect, sits below the rest
 * with a lowercase name and an initializer, and carries a selection state alongside the record.
 */
package galvavo.com.gkw.model;

import galvavo.com.gkw.base.BaseModel;

public class ProductAll extends BaseModel {
    private int CategoryID;
    private String CategoryName;
    private String CategoryEnName;
    private String Remark;
    private int ParentID;
    private int Lvl;
    /**
     * The boolean getters for this field and IsAvailable are named isIsRecommend and
     * isIsAvailable, because the is prefix is added to names that already start with Is.
     */
    private boolean IsRecommend;
    private int RecommendNum;
    private int CID;
    /**
     * CTime and UTime are plain strings, so ordering or comparing them as times needs parsing
     * outside this class.
     */
    private String CTime;
    private int UID;
    private String UTime;
    private boolean IsAvailable;
    private String CategoryCode;
    /**
     * OldCateCode and OldCateName sit beside CategoryCode, but no code here links them, so each
     * one must be set on its own.
     */
    private String OldCateCode;
    private String OldCateName;

    public int getCategoryID() {
        return CategoryID;
    }

    public void setCategoryID(int categoryID) {
        CategoryID = categoryID;
    }

    public String getCategoryName() {
        return CategoryName;
    }

    public void setCategoryName(String categoryName) {
        CategoryName = categoryName;
    }

    public String getCategoryEnName() {
        return CategoryEnName;
    }

    public void setCategoryEnName(String categoryEnName) {
        CategoryEnName = categoryEnName;
    }

    public String getRemark() {
        return Remark;
    }

    public void setRemark(String remark) {
        Remark = remark;
    }

    public int getParentID() {
        return ParentID;
    }

    public void setParentID(int parentID) {
        ParentID = parentID;
    }

    public int getLvl() {
        return Lvl;
    }

    public void setLvl(int lvl) {
        Lvl = lvl;
    }

    public boolean isIsRecommend() {
        return IsRecommend;
    }

    public void setIsRecommend(boolean isRecommend) {
        IsRecommend = isRecommend;
    }

    public int getRecommendNum() {
        return RecommendNum;
    }

    public void setRecommendNum(int recommendNum) {
        RecommendNum = recommendNum;
    }

    public int getCID() {
        return CID;
    }

    public void setCID(int CID) {
        this.CID = CID;
    }

    public String getCTime() {
        return CTime;
    }

    public void setCTime(String CTime) {
        this.CTime = CTime;
    }

    public int getUID() {
        return UID;
    }

    public void setUID(int UID) {
        this.UID = UID;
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

    public void setIsAvailable(boolean isAvailable) {
        IsAvailable = isAvailable;
    }

    public String getCategoryCode() {
        return CategoryCode;
    }

    public void setCategoryCode(String categoryCode) {
        CategoryCode = categoryCode;
    }

    public String getOldCateCode() {
        return OldCateCode;
    }

    public void setOldCateCode(String oldCateCode) {
        OldCateCode = oldCateCode;
    }

    public String getOldCateName() {
        return OldCateName;
    }

    public void setOldCateName(String oldCateName) {
        OldCateName = oldCateName;
    }

    /**
     * The explicit false matches Java's default for boolean, so a new instance starts unselected
     * either way. Unlike the other fields, its name is lowercase, and its accessors are isSelect()
     * and setSelect() rather than an isIs form.
     */
    private boolean isSelect = false;

    public void setSelect(boolean select) {
        isSelect = select;
    }

    public boolean isSelect() {
        return isSelect;
    }
}
