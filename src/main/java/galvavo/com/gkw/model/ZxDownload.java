/*
 * Describes one listing entry: a data type and id, a title and summary, a hit count, an image URL,
 * paper and table type, a publish time, category, brand and industry names, and a pay flag with a
 * PayCount amount. Each field is set and read through its own accessor with no validation.
 * toString prints every field in declaration order.
 */
package galvavo.com.gkw.model;

import galvavo.com.gkw.base.BaseModel;

public class ZxDownload extends BaseModel {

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
        /**
         * The accessors for this flag are named setPay and isPay rather than after the field, so
         * bean-style tools see a boolean property named pay.
         */
        private boolean IsPay;
        /**
         * Held as a double, so toString prints it with a decimal point: 0.0 when unset, or 12.5
         * when set to 12.5.
         */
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

        /**
         * Stores the flag as given. Nothing ties it to PayCount, so IsPay can be false while
         * PayCount is nonzero, or true while PayCount is 0.0.
         */
        public void setPay(boolean pay) {
                IsPay = pay;
        }

        public void setPayCount(double payCount) {
                PayCount = payCount;
        }

        public boolean isPay() {
                return IsPay;
        }

        public double getPayCount() {
                return PayCount;
        }

        /**
         * Builds one line in field order, quoting the string fields. With Id=9, IsPay true and
         * PayCount 2 set, it prints ZxDownload{DataType='null', Id=9, ..., Hit=0, ...,
         * TableType=0, ..., IsPay=true, PayCount=2.0}. Unset strings concatenate as null, and the
         * double is printed with a fraction part.
         */
        @Override
        public String toString() {
                return "ZxDownload{" +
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
