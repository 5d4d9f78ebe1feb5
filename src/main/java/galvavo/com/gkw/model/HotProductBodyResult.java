/*
 * Data holder for one product entry: a product id and name, a brand id and name, a picture string
 * and a combined brand-product name. Fields are private with direct getters and setters, and
 * toString prints all six fields.
 */
package galvavo.com.gkw.model;

import galvavo.com.gkw.base.BaseModel;

public class HotProductBodyResult extends BaseModel {

    private int ProductsId;
    private String ProductsName;
    private int BrandId;
    private String BrandName;
    private String PicUrl;
    /**
     * BrandProductsName is stored separately and is never built from BrandName and ProductsName
     * here, so setting those two does not update it.
     */
    private String BrandProductsName;

    public int getProductsId() {
        return ProductsId;
    }

    public void setProductsId(int ProductsId) {
        this.ProductsId = ProductsId;
    }

    public Object getProductsName() {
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

    public Object getBrandName() {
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
        // Reads the fields directly rather than through the getters; quoted String fields print
        // 'null' when unset.
        return "HotProductBodyResult{" +
                "ProductsId=" + ProductsId +
                ", ProductsName='" + ProductsName + '\'' +
                ", BrandId=" + BrandId +
                ", BrandName='" + BrandName + '\'' +
                ", PicUrl='" + PicUrl + '\'' +
                ", BrandProductsName='" + BrandProductsName + '\'' +
                '}';
    }
}
