/*
 * Holds the category tree reply in three nested levels: the reply carries Result, Message and a
 * DataBean, the DataBean carries the flat CategorySetList, and each entry links to its parent only
 * through ParentID. Every accessor just stores or returns its field, so nothing here rebuilds the
 * tree or fills Series.
 */
package galvavo.com.gkw.model;

import galvavo.com.gkw.base.BaseModel;

import java.util.List;

/**
 * The whole product category tree as one flat list. Result is 200 on success and 407 when the
 * request timestamp has expired.
 */
public class ParametersRes extends BaseModel {

    private int Result;
    private String Message;
    /**
     * Null until setData runs, so getData().getCategorySetList() throws a NullPointerException on
     * an object whose Data was never set.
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

    /**
     * Prints Data through DataBean.toString, which in turn prints every category, so the text
     * grows with the size of the list.
     */
    @Override
    public String toString() {
        return "ParametersRes{" +
                "Result=" + Result +
                ", Message='" + Message + '\'' +
                ", Data=" + Data +
                '}';
    }

    public static class DataBean extends BaseModel {

        /**
         * The categories in one flat list; getCategorySetList returns it directly, not a copy, and
         * it is null until set.
         */
        private List<CategorySetListBean> CategorySetList;

        public List<CategorySetListBean> getCategorySetList() {
            return CategorySetList;
        }

        public void setCategorySetList(List<CategorySetListBean> CategorySetList) {
            this.CategorySetList = CategorySetList;
        }

        @Override
        public String toString() {
            return "DataBean{" +
                    "CategorySetList=" + CategorySetList +
                    '}';
        }

        /**
         * One category: ParentID points at the parent CategoryID; the roots have a ParentID whose
         * text contains 30000. IsEnd is 1 for a last level.
         */
        public static class CategorySetListBean extends BaseModel {

            private int CategoryID;
            private String CategoryName;
            private int ParentID;
            /**
             * Kept as an int, so values other than 0 and 1 are stored as they come; no setter
             * narrows them.
             */
            private int IsEnd;
            /**
             * Not sent by the server: the depth (1-6) the screens work out and set.
             */
            private int Series;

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

            public int getParentID() {
                return ParentID;
            }

            public void setParentID(int ParentID) {
                this.ParentID = ParentID;
            }

            public int getIsEnd() {
                return IsEnd;
            }

            public void setIsEnd(int IsEnd) {
                this.IsEnd = IsEnd;
            }

            public int getSeries() {
                return Series;
            }

            /**
             * Accepts any int; nothing here holds it to the 1-6 range, and it reads 0 before it is
             * set.
             */
            public void setSeries(int Series) {
                this.Series = Series;
            }

            @Override
            public String toString() {
                // Includes Series even though the server does not send it, so the printed value is
                // the depth set locally or 0.
                return "CategorySetListBean{" +
                        "CategoryID=" + CategoryID +
                        ", CategoryName='" + CategoryName + '\'' +
                        ", ParentID=" + ParentID +
                        ", IsEnd=" + IsEnd +
                        ", Series=" + Series +
                        '}';
            }
        }
    }
}
