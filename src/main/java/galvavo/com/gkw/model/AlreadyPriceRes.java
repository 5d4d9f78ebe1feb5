/*
 * Holds the reply listing the models the user has already sent for pricing: a status code, a
 * message, and a DataBean whose ProductModelList has one ProductModelListBean row per model.
 * Reading a row means walking getData().getProductModelList(), and either step may be null when
 * the reply lacks it. Each toString prints its own fields and calls the next level's toString, so
 * logging the top object shows every row.
 */
package galvavo.com.gkw.model;

import galvavo.com.gkw.base.BaseModel;

import java.util.List;

/**
 * The user's submitted inquiries: one row per model. Result is 200 on success and 407 when the
 * request timestamp has expired.
 */
public class AlreadyPriceRes extends BaseModel {

    /**
     * Stays 0 when unset, a value that is neither 200 nor 407.
     */
    private int Result;
    private String Message;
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
        return "AlreadyPriceRes{" +
                "Result=" + Result +
                ", Message='" + Message + '\'' +
                ", Data=" + Data +
                '}';
    }

    public static class DataBean extends BaseModel {

        private List<ProductModelListBean> ProductModelList;

        /**
         * Returns the list reference held here, not a copy, so edits made through it change this
         * object.
         */
        public List<ProductModelListBean> getProductModelList() {
            return ProductModelList;
        }

        public void setProductModelList(List<ProductModelListBean> ProductModelList) {
            this.ProductModelList = ProductModelList;
        }

        @Override
        public String toString() {
            return "DataBean{" +
                    "ProductModelList=" + ProductModelList +
                    '}';
        }

        /**
         * Price is a double; 0 means no price yet. ProductsId is the series opened on a tap.
         */
        public static class ProductModelListBean extends BaseModel {

            /**
             * Unlike the basket row in GetModelInquiryRes, this row carries a series id instead of
             * ModelID and has no selection mark.
             */
            private int ProductsId;
            private String ModelName;
            private String Pic;
            /**
             * A row that never gets a Price value keeps 0.0 and so also reads as not yet priced.
             */
            private double Price;

            public int getProductsId() {
                return ProductsId;
            }

            public void setProductsId(int ProductsId) {
                this.ProductsId = ProductsId;
            }

            public String getModelName() {
                return ModelName;
            }

            public void setModelName(String ModelName) {
                this.ModelName = ModelName;
            }

            public String getPic() {
                return Pic;
            }

            public void setPic(String Pic) {
                this.Pic = Pic;
            }

            public double getPrice() {
                return Price;
            }

            public void setPrice(double Price) {
                this.Price = Price;
            }

            @Override
            public String toString() {
                return "ProductModelListBean{" +
                        "ProductsId=" + ProductsId +
                        ", ModelName='" + ModelName + '\'' +
                        ", Pic='" + Pic + '\'' +
                        ", Price=" + Price +
                        '}';
            }
        }
    }
}
