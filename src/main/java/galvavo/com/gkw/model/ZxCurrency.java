/*
 * Describes one listing item with an id, title, hit count, image URL, paper and table type,
 * publish time and attribute name. These are stored in mutable fields with getters and setters and
 * printed in full by toString. No field is validated or derived from another.
 */
package galvavo.com.gkw.model;

import galvavo.com.gkw.base.BaseModel;

public class ZxCurrency  extends BaseModel {

        private int Id;
        private String Title;
        private int Hit;
        private String ImgUrl;
        /**
         * PaperType is a String while TableType is an int, so an unset PaperType is null but an
         * unset TableType is 0.
         */
        private String PaperType;
        private int TableType;
        private String PublishTime;
        private String AttributeName;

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

        /**
         * The declared return type is Object while the field and setter use String, so callers
         * must cast the result to call String methods on it.
         */
        public Object getAttributeName() {
                return AttributeName;
        }

        public void setAttributeName(String AttributeName) {
                this.AttributeName = AttributeName;
        }

        /**
         * Prints fields in declaration order, quoting the string ones. With Id=3 and Hit=10 set
         * and nothing else, the result is ZxCurrency{Id=3, Title='null', Hit=10, ImgUrl='null',
         * PaperType='null', TableType=0, PublishTime='null', AttributeName='null'}.
         */
        @Override
        public String toString() {
                return "ZxCurrency{" +
                        "Id=" + Id +
                        ", Title='" + Title + '\'' +
                        ", Hit=" + Hit +
                        ", ImgUrl='" + ImgUrl + '\'' +
                        ", PaperType='" + PaperType + '\'' +
                        ", TableType=" + TableType +
                        ", PublishTime='" + PublishTime + '\'' +
                        ", AttributeName='" + AttributeName + '\'' +
                        '}';
        }
}
