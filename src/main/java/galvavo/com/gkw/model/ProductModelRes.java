/*
 * Holds a page of series models nested as reply, DataBean and a list of ListBean entries, each
 * entry a model id with its model and category names. Accessors only store and return fields, with
 * no checks.
 */
package galvavo.com.gkw.model;

import galvavo.com.gkw.base.BaseModel;

import java.util.List;

/**
 * One page of the models of a series. Result is 200 on success and 407 when the request timestamp
 * has expired.
 */
public class ProductModelRes extends BaseModel {

    private int Result;
    private String Message;
    /**
     * Null until set, in which case getData().getList() throws a NullPointerException.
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
        // Builds its text from DataBean.toString, which prints every model in the list.
        return "ProductModelRes{" +
                "Result=" + Result +
                ", Message='" + Message + '\'' +
                ", Data=" + Data +
                '}';
    }

    public static class DataBean extends BaseModel {

        /**
         * Named List like its own type; where a name could mean either, Java picks the field, so
         * inside this class List.of would not reach java.util.List.
         */
        private List<ListBean> List;

        /**
         * Returns the list itself rather than a copy; it is null until setList runs.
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

        public static class ListBean extends BaseModel {

            /**
             * An int id, 0 until set; the name fields beside it are text and null until set.
             */
            private int ModelID;
            private String ModelName;
            private String CategoryName;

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

            public String getCategoryName() {
                return CategoryName;
            }

            public void setCategoryName(String CategoryName) {
                this.CategoryName = CategoryName;
            }

            @Override
            public String toString() {
                // Prints the id and both names, putting the names in quotes.
                return "ListBean{" +
                        "ModelID=" + ModelID +
                        ", ModelName='" + ModelName + '\'' +
                        ", CategoryName='" + CategoryName + '\'' +
                        '}';
            }
        }
    }
}
