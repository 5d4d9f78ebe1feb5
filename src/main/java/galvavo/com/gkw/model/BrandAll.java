/*
 * Holds one record of twenty fields, with integer ids, counts and a level, two booleans, and
 * String values such as names and codes, each behind its own getter and setter. The class declares
 * no logic, validation or toString of its own. Every setter stores its argument unchanged, and
 * until set, ints read 0, booleans false and Strings null.
 */
package galvavo.com.gkw.model;

import galvavo.com.gkw.base.BaseModel;

public class BrandAll extends BaseModel {
    private int BrandId;
    private String BrandName;
    private String BrandPinyin;
    private String BrandEn;
    /**
     * ParentId and Lvl are independent ints; nothing here links an object to another one or checks
     * that the level agrees with the parent value.
     */
    private int ParentId;
    private int Lvl;
    private int CompanyId;
    /**
     * Both boolean fields start false, so isIsRecommend and isIsAvailable return false until their
     * setters are called.
     */
    private boolean IsRecommend;
    private int RecommendNum;
    private int CId;
    /**
     * CTime and UTime are stored as raw Strings with no parsing, so ordering or comparing them is
     * left to whoever reads the value.
     */
    private String CTime;
    private int UId;
    private String UTime;
    private boolean IsAvailable;
    private String BrandCode;
    private String CountryCode;
    private int CountryType;
    private String BrandLogo;
    private int ProductsCount;
    private String AppKey;

    public int getBrandId() {
        return BrandId;
    }

    /**
     * Each setter uses this. because its parameter has exactly the same name as its field, capital
     * first letter included.
     */
    public void setBrandId(int BrandId) {
        this.BrandId = BrandId;
    }

    public String getBrandName() {
        return BrandName;
    }

    public void setBrandName(String BrandName) {
        this.BrandName = BrandName;
    }

    public String getBrandPinyin() {
        return BrandPinyin;
    }

    public void setBrandPinyin(String BrandPinyin) {
        this.BrandPinyin = BrandPinyin;
    }

    public String getBrandEn() {
        return BrandEn;
    }

    public void setBrandEn(String BrandEn) {
        this.BrandEn = BrandEn;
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

    public int getCompanyId() {
        return CompanyId;
    }

    public void setCompanyId(int CompanyId) {
        this.CompanyId = CompanyId;
    }

    /**
     * The boolean getters add the is prefix to a field name that already starts with Is, which
     * gives isIsRecommend and isIsAvailable; callers must use these exact spellings.
     */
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

    public String getBrandCode() {
        return BrandCode;
    }

    public void setBrandCode(String BrandCode) {
        this.BrandCode = BrandCode;
    }

    public String getCountryCode() {
        return CountryCode;
    }

    public void setCountryCode(String CountryCode) {
        this.CountryCode = CountryCode;
    }

    public int getCountryType() {
        return CountryType;
    }

    public void setCountryType(int CountryType) {
        this.CountryType = CountryType;
    }

    public String getBrandLogo() {
        return BrandLogo;
    }

    public void setBrandLogo(String BrandLogo) {
        this.BrandLogo = BrandLogo;
    }

    public int getProductsCount() {
        return ProductsCount;
    }

    public void setProductsCount(int ProductsCount) {
        this.ProductsCount = ProductsCount;
    }

    public String getAppKey() {
        return AppKey;
    }

    public void setAppKey(String AppKey) {
        this.AppKey = AppKey;
    }

}
