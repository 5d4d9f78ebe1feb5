package galvavo.com.gkw.model;

import galvavo.com.gkw.base.BaseModel;

/**
 * One paper article of the apply, install, use and servicing lists. Same fields as ZxDownload;
 * TableType 4 has no detail page.
 */
public class ZxApply extends BaseModel {

    private String DataType;
    private int Id;
    private String Title;
    private String Summary;
    private int Hit;
    private String ImgUrl;
    private String PaperType;
    private int TableType;
    private String PublishTime;
    private String CategoryName;
    private String BrandName;
    private String IndustryName;
    private boolean IsPay;
    private double PayCount;

    public String getDataType() {
        return DataType;
    }

    public void setDataType(String DataType) {
        this.DataType = DataType;
    }

    public int getId() {
        return Id;
    }

    public void setId(int Id) {
        this.Id = Id;
    }

    public String getTitle() {
        return Title;
    }

    public void setTitle(String Title) {
        this.Title = Title;
    }

    public String getSummary() {
        return Summary;
    }

    public void setSummary(String Summary) {
        this.Summary = Summary;
    }

    public int getHit() {
        return Hit;
    }

    public void setHit(int Hit) {
        this.Hit = Hit;
    }

    public String getImgUrl() {
        return ImgUrl;
    }

    public void setImgUrl(String ImgUrl) {
        this.ImgUrl = ImgUrl;
    }

    public String getPaperType() {
        return PaperType;
    }

    public void setPaperType(String PaperType) {
        this.PaperType = PaperType;
    }

    public int getTableType() {
        return TableType;
    }

    public void setTableType(int TableType) {
        this.TableType = TableType;
    }

    public String getPublishTime() {
        return PublishTime;
    }

    public void setPublishTime(String PublishTime) {
        this.PublishTime = PublishTime;
    }

    public String getCategoryName() {
        return CategoryName;
    }

    public void setCategoryName(String CategoryName) {
        this.CategoryName = CategoryName;
    }

    public String getBrandName() {
        return BrandName;
    }

    public void setBrandName(String BrandName) {
        this.BrandName = BrandName;
    }

    public String getIndustryName() {
        return IndustryName;
    }

    public void setIndustryName(String IndustryName) {
        this.IndustryName = IndustryName;
    }

    public boolean isPay() {
        return IsPay;
    }

    public void setPay(boolean IsPay) {
        this.IsPay = IsPay;
    }

    public double getPayCount() {
        return PayCount;
    }

    public void setPayCount(double PayCount) {
        this.PayCount = PayCount;
    }

    @Override
    public String toString() {
        return "ZxApply{" +
                "DataType='" + DataType + '\'' +
                ", Id=" + Id +
                ", Title='" + Title + '\'' +
                ", Summary='" + Summary + '\'' +
                ", Hit=" + Hit +
                ", ImgUrl='" + ImgUrl + '\'' +
                ", PaperType='" + PaperType + '\'' +
                ", TableType=" + TableType +
                ", PublishTime='" + PublishTime + '\'' +
                ", CategoryName='" + CategoryName + '\'' +
                ", BrandName='" + BrandName + '\'' +
                ", IndustryName='" + IndustryName + '\'' +
                ", IsPay=" + IsPay +
                ", PayCount=" + PayCount +
                '}';
    }
}
