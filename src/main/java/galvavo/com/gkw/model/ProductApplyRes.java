/*
 * Holds the reply nested in three levels: Result and Message at the top, a DataBean with one List
 * field, and a ListBean per article. The accessors only store and return fields; nothing is
 * validated or derived, so mapping ArticleType to a screen and testing Result fall to whoever
 * reads them. ProductIntroduceRes extends this class to reuse the same shape.
 */
package galvavo.com.gkw.model;

import galvavo.com.gkw.base.BaseModel;

import java.util.List;

/**
 * One page of application and design articles of a series. Result is 200 on success and 407 when
 * the request timestamp has expired.
 */
public class ProductApplyRes extends BaseModel {

    private int Result;
    private String Message;
    /**
     * Null until set; a reply whose Data was never set makes getData().getList() throw a
     * NullPointerException.
     */
    private DataBean Data;

    public int getResult() {
        return Result;
    }

    public void setResult(int Result) {
        this.Result = Result;
    }

    public String getMessage() {
        return Message;
    }

    public void setMessage(String Message) {
        this.Message = Message;
    }

    public DataBean getData() {
        return Data;
    }

    public void setData(DataBean Data) {
        this.Data = Data;
    }

    @Override
    public String toString() {
        return "ProductApplyRes{" +
                "Result=" + Result +
                ", Message='" + Message + '\'' +
                ", Data=" + Data +
                '}';
    }

    public static class DataBean extends BaseModel {

        /**
         * Named List like its own type java.util.List; where a name could mean either a variable
         * or a type Java picks the variable, so inside this class List.of would be read as the
         * field.
         */
        private List<ListBean> List;

        /**
         * Returns the stored list itself, so changes made through the returned list change this
         * reply.
         */
        public List<ListBean> getList() {
            return List;
        }

        public void setList(List<ListBean> List) {
            this.List = List;
        }

        @Override
        public String toString() {
            return "DataBean{" +
                    "List=" + List +
                    '}';
        }

        /**
         * One article. ArticleType is the content kind the tap opens: 1 or 6 news, 2 video, 3
         * headline, 4 download.
         */
        public static class ListBean extends BaseModel {

            private int Id;
            private String Title;
            private int Hit;
            private int CommentsCount;
            /**
             * Kept as the text the server sends; nothing here parses it into a date.
             */
            private String PublishTime;
            /**
             * An int with no range check, so a value outside the kinds listed above is stored
             * unchanged.
             */
            private int ArticleType;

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

            public int getCommentsCount() {
                return CommentsCount;
            }

            public void setCommentsCount(int CommentsCount) {
                this.CommentsCount = CommentsCount;
            }

            public String getPublishTime() {
                return PublishTime;
            }

            public void setPublishTime(String PublishTime) {
                this.PublishTime = PublishTime;
            }

            public int getArticleType() {
                return ArticleType;
            }

            public void setArticleType(int ArticleType) {
                this.ArticleType = ArticleType;
            }

            @Override
            public String toString() {
                // Prints all six fields of the article, with Title and PublishTime in quotes.
                return "ListBean{" +
                        "Id=" + Id +
                        ", Title='" + Title + '\'' +
                        ", Hit=" + Hit +
                        ", CommentsCount=" + CommentsCount +
                        ", PublishTime='" + PublishTime + '\'' +
                        ", ArticleType=" + ArticleType +
                        '}';
            }
        }
    }
}
