/*
 * Groups four lists into one payload, each exposed by a getter and replaced whole by its setter,
 * with no copying or checks.
 */
package galvavo.com.gkw.model;

import galvavo.com.gkw.base.BaseModel;

import java.util.List;

public class ScreenStyle extends BaseModel {

    /**
     * Field names do not match element types: DataType holds CategoryRes, CategoryName holds
     * ProductRes, BrandName holds BrandRes and IndustryName holds IndustryRes.
     */
    private List<CategoryRes> DataType;
    private List<ProductRes> CategoryName;
    private List<BrandRes> BrandName;
    private List<IndustryRes> IndustryName;

    public List<CategoryRes> getDataType() {
        return DataType;
    }

    public List<ProductRes> getCategoryName() {
        return CategoryName;
    }

    public List<BrandRes> getBrandName() {
        return BrandName;
    }

    public List<IndustryRes> getIndustryName() {
        return IndustryName;
    }

    public void setIndustryName(List<IndustryRes> industryName) {
        IndustryName = industryName;
    }

    public void setDataType(List<CategoryRes> dataType) {
        DataType = dataType;
    }

    public void setCategoryName(List<ProductRes> categoryName) {
        CategoryName = categoryName;
    }

    public void setBrandName(List<BrandRes> brandName) {
        BrandName = brandName;
    }

    @Override
    public String toString() {
        // Each list prints through List.toString, so a null list shows as null and an empty one as
        // [].
        return "ScreenStyle{" +
                "DataType=" + DataType +
                ", CategoryName=" + CategoryName +
                ", BrandName=" + BrandName +
                ", IndustryName=" + IndustryName +
                '}';
    }
}
