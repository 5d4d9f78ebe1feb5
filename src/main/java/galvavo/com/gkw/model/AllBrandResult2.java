package galvavo.com.gkw.model;

import galvavo.com.gkw.base.BaseModel;

/**
 * One brand of the letter brand list. All values are text, as the sort list takes them; BrandId
 * must still parse as a number.
 */
public class AllBrandResult2 extends BaseModel {

    private String BrandId;
    private String BrandName;
    private String ProductCount;
    private String Url;

    public String getBrandId() {
        return BrandId;
    }

    public void setBrandId(String BrandId) {
        this.BrandId = BrandId;
    }

    public String getBrandName() {
        return BrandName;
    }

    public void setBrandName(String BrandName) {
        this.BrandName = BrandName;
    }

    public String getProductCount() {
        return ProductCount;
    }

    public void setProductCount(String ProductCount) {
        this.ProductCount = ProductCount;
    }

    public String getUrl() {
        return Url;
    }

    public void setUrl(String Url) {
        this.Url = Url;
    }

    @Override
    public String toString() {
        return "AllBrandResult2{" +
                "BrandId='" + BrandId + '\'' +
                ", BrandName='" + BrandName + '\'' +
                ", ProductCount='" + ProductCount + '\'' +
                ", Url='" + Url + '\'' +
                '}';
    }
}
