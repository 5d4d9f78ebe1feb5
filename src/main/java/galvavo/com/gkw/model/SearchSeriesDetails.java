/*
 * Describes one series returned by a search: product and brand ids and names, a picture string and
 * a BrandProductsName string, all stored and returned exactly as given.
 */
package galvavo.com.gkw.model;

import galvavo.com.gkw.base.BaseModel;

public class SearchSeriesDetails extends BaseModel {

    private int ProductsId;
    private String ProductsName;
    private int BrandId;
    private String BrandName;
    /**
     * The picture string is named PicUrl here but Pic in ProductsSeriesDlsRes.DataBean, so code
     * copying between the two classes must map the names by hand.
     */
    private String PicUrl;
    /**
     * BrandProductsName is stored separately and not built from BrandName and ProductsName, so
     * changing either name leaves it unchanged.
     */
    private String BrandProductsName;

    public int getProductsId() {
        return ProductsId;
    }

    public void setProductsId(int ProductsId) {
        this.ProductsId = ProductsId;
    }

    public String getProductsName() {
        return ProductsName;
    }

    public void setProductsName(String ProductsName) {
        this.ProductsName = ProductsName;
    }

    public int getBrandId() {
        return BrandId;
    }

    public void setBrandId(int BrandId) {
        this.BrandId = BrandId;
    }

    public String getBrandName() {
        return BrandName;
    }

    public void setBrandName(String BrandName) {
        this.BrandName = BrandName;
    }

    public String getPicUrl() {
        return PicUrl;
    }

    public void setPicUrl(String PicUrl) {
        this.PicUrl = PicUrl;
    }

    public String getBrandProductsName() {
        return BrandProductsName;
    }

    public void setBrandProductsName(String BrandProductsName) {
        this.BrandProductsName = BrandProductsName;
    }

    @Override
    public String toString() {
        // With ProductsId 7 and all strings unset, this gives SearchSeriesDetails{ProductsId=7,
        // ProductsName='null', BrandId=0, BrandName='null', PicUrl='null',
        // BrandProductsName='null'}.
        return "SearchSeriesDetails{" +
                "ProductsId=" + ProductsId +
                ", ProductsName='" + ProductsName + '\'' +
                ", BrandId=" + BrandId +
                ", BrandName='" + BrandName + '\'' +
                ", PicUrl='" + PicUrl + '\'' +
                ", BrandProductsName='" + BrandProductsName + '\'' +
                '}';
    }
}
