/*
 * Holds one product model record as plain mutable state: eight private fields, each read and
 * written through a public getter and setter pair, plus a toString for logging. Nothing checks or
 * converts values on the way in, so a setter stores whatever it is given, including null for the
 * four String fields. The int and boolean fields start at 0 and false until set.
 */
package galvavo.com.gkw.model;

import galvavo.com.gkw.base.BaseModel;

public class MoreModelsDetails extends BaseModel {

    private int ModelID;
    private String ModelName;
    private int CategoryID;
    private String CategoryName;
    private int BrandID;
    private String ProductsName;
    private String BrandName;
    /**
     * The only boolean field; its getter is named isIsHasParameter because the is prefix is added
     * to a name that already starts with Is.
     */
    private boolean IsHasParameter;

    public int getModelID() {
        return ModelID;
    }

    public void setModelID(int ModelID) {
        this.ModelID = ModelID;
    }

    public String getModelName() {
        return ModelName;
    }

    public void setModelName(String ModelName) {
        this.ModelName = ModelName;
    }

    public int getCategoryID() {
        return CategoryID;
    }

    public void setCategoryID(int CategoryID) {
        this.CategoryID = CategoryID;
    }

    public String getCategoryName() {
        return CategoryName;
    }

    public void setCategoryName(String CategoryName) {
        this.CategoryName = CategoryName;
    }

    public int getBrandID() {
        return BrandID;
    }

    public void setBrandID(int BrandID) {
        this.BrandID = BrandID;
    }

    public String getProductsName() {
        return ProductsName;
    }

    public void setProductsName(String ProductsName) {
        this.ProductsName = ProductsName;
    }

    public String getBrandName() {
        return BrandName;
    }

    public void setBrandName(String BrandName) {
        this.BrandName = BrandName;
    }

    public boolean isIsHasParameter() {
        return IsHasParameter;
    }

    public void setIsHasParameter(boolean IsHasParameter) {
        this.IsHasParameter = IsHasParameter;
    }

    /**
     * Builds a single-line dump of all eight fields, with String fields wrapped in single quotes,
     * so a null one prints as ModelName='null'. The label at the front is ProductModelListBean,
     * the same text the nested class in MoreModelsRes prints, so log lines from the two types look
     * alike.
     */
    @Override
    public String toString() {
        return "ProductModelListBean{" +
                "ModelID=" + ModelID +
                ", ModelName='" + ModelName + '\'' +
                ", CategoryID=" + CategoryID +
                ", CategoryName='" + CategoryName + '\'' +
                ", BrandID=" + BrandID +
                ", ProductsName='" + ProductsName + '\'' +
                ", BrandName='" + BrandName + '\'' +
                ", IsHasParameter=" + IsHasParameter +
                '}';
    }
}
