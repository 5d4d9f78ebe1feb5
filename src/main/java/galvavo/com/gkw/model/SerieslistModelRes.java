/*
 * Holds one parsed series-page reply as plain getters and setters: a status code and message at
 * the top, then a DataBean whose ProductsList carries one ProductsListBean per series. Read Result
 * first, because Data and its list stay null when they were never set. Each level overrides
 * toString, and the outer one embeds the inner ones, so printing the reply dumps the whole page.
 */
package galvavo.com.gkw.model;

import galvavo.com.gkw.base.BaseModel;

import java.util.List;

/**
 * One page of series filtered by brand and category. Result is 200 on success and 407 when the
 * request timestamp has expired.
 */
public class SerieslistModelRes extends BaseModel {

    /**
     * An int, so it reads 0 when never set, which matches neither 200 nor 407.
     */
    private int Result;
    private String Message;
    /**
     * Null until set; check it before calling getProductsList.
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
        // String concatenation prints a null Message or Data as the text null rather than
        // throwing.
        return "SerieslistModelRes{" +
                "Result=" + Result +
                ", Message='" + Message + '\'' +
                ", Data=" + Data +
                '}';
    }

    public static class DataBean extends BaseModel {

        /**
         * Null until set, which is not the same as an empty page.
         */
        private List<ProductsListBean> ProductsList;

        public List<ProductsListBean> getProductsList() {
            return ProductsList;
        }

        public void setProductsList(List<ProductsListBean> ProductsList) {
            this.ProductsList = ProductsList;
        }

        @Override
        public String toString() {
            // The list's own toString calls ProductsListBean.toString for each entry.
            return "DataBean{" +
                    "ProductsList=" + ProductsList +
                    '}';
        }

        public static class ProductsListBean extends BaseModel {

            private int ProductsID;
            private String ProductsName;
            /**
             * Picture address kept as the raw string; nothing here checks or resolves it.
             */
            private String Picurl;
            /**
             * Hits and InformationCount are ints and read 0 when never set.
             */
            private int Hits;
            private int InformationCount;
            /**
             * Kept as text; nothing in this class parses it into a time.
             */
            private String UTime;

            public int getProductsID() {
                return ProductsID;
            }

            public void setProductsID(int ProductsID) {
                this.ProductsID = ProductsID;
            }

            public String getProductsName() {
                return ProductsName;
            }

            public void setProductsName(String ProductsName) {
                this.ProductsName = ProductsName;
            }

            public String getPicurl() {
                return Picurl;
            }

            public void setPicurl(String Picurl) {
                this.Picurl = Picurl;
            }

            public int getHits() {
                return Hits;
            }

            public void setHits(int Hits) {
                this.Hits = Hits;
            }

            public int getInformationCount() {
                return InformationCount;
            }

            public void setInformationCount(int InformationCount) {
                this.InformationCount = InformationCount;
            }

            public String getUTime() {
                return UTime;
            }

            public void setUTime(String UTime) {
                this.UTime = UTime;
            }

            @Override
            public String toString() {
                return "ProductsListBean{" +
                        "ProductsID=" + ProductsID +
                        ", ProductsName='" + ProductsName + '\'' +
                        ", Picurl='" + Picurl + '\'' +
                        ", Hits=" + Hits +
                        ", InformationCount=" + InformationCount +
                        ", UTime='" + UTime + '\'' +
                        '}';
            }
        }
    }
}
