/*
 * Data holder for one brand entry: a numeric id, a name, a pinyin form of the name, a logo string,
 * a recommendation flag and number, and a product count. Every field has one plain getter and
 * setter, and toString prints all seven fields.
 */
package galvavo.com.gkw.model;

import galvavo.com.gkw.base.BaseModel;

public class HotBrandBodyResult extends BaseModel {

    private int BrandID;
    private String BrandName;
    /**
     * IsRecommend is an int here, not a boolean. Java has no implicit int-to-boolean conversion,
     * so callers must compare it against a number.
     */
    private int IsRecommend;
    private int RecommendNum;
    private String BrandPinYin;
    private String BrandLogo;
    private int ProductsCount;

    public int getBrandID() {
        return BrandID;
    }

    public void setBrandID(int BrandID) {
        this.BrandID = BrandID;
    }

    public String getBrandName() {
        return BrandName;
    }

    public void setBrandName(String BrandName) {
        this.BrandName = BrandName;
    }

    public int getIsRecommend() {
        return IsRecommend;
    }

    public void setIsRecommend(int IsRecommend) {
        this.IsRecommend = IsRecommend;
    }

    public int getRecommendNum() {
        return RecommendNum;
    }

    public void setRecommendNum(int RecommendNum) {
        this.RecommendNum = RecommendNum;
    }

    public String getBrandPinYin() {
        return BrandPinYin;
    }

    public void setBrandPinYin(String BrandPinYin) {
        this.BrandPinYin = BrandPinYin;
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

    @Override
    public String toString() {
        // Quotes surround only the String fields; an unset BrandLogo prints as BrandLogo='null'
        // and an unset ProductsCount as ProductsCount=0.
        return "HotBrandBodyResult{" +
                "BrandID=" + BrandID +
                ", BrandName='" + BrandName + '\'' +
                ", IsRecommend=" + IsRecommend +
                ", RecommendNum=" + RecommendNum +
                ", BrandPinYin='" + BrandPinYin + '\'' +
                ", BrandLogo='" + BrandLogo + '\'' +
                ", ProductsCount=" + ProductsCount +
                '}';
    }
}
