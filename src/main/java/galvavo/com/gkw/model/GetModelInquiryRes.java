/*
 * Holds the reply listing the models now in the inquiry basket: a status code, a message, and a
 * DataBean whose ProductModelList has one ProductModelListBean row per model. Each row adds a
 * device-side isSelect mark to the server's values, so the same objects can carry the user's check
 * marks. A fresh reply gives new rows whose marks all start false.
 */
package galvavo.com.gkw.model;

import galvavo.com.gkw.base.BaseModel;

import java.util.List;

/**
 * The models waiting in the inquiry basket. Result is 200 on success and 407 when the request
 * timestamp has expired.
 */
public class GetModelInquiryRes extends BaseModel {

    /**
     * Defaults to 0 if the reply never sets it, which is neither 200 nor 407.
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
        return "GetModelInquiryRes{" +
                "Result=" + Result +
                ", Message='" + Message + '\'' +
                ", Data=" + Data +
                '}';
    }

    public static class DataBean extends BaseModel {

        /**
         * Null when the reply lacks it, so getData().getProductModelList() needs a null check at
         * both steps.
         */
        private List<ProductModelListBean> ProductModelList;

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
         * Price is a double; 0 means no price yet.
         */
        public static class ProductModelListBean extends BaseModel {

            /**
             * Identifies the model in the basket; unlike AlreadyPriceRes rows, these rows carry no
             * series id.
             */
            private int ModelID;
            private String ModelName;
            private String Pic;
            /**
             * A row that never gets a Price value keeps 0.0, the same as not priced yet.
             */
            private double Price;
            /**
             * Not sent by the server: the check mark of the row, set through setSelect. It starts
             * false.
             */
            private boolean isSelect = false;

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

            public boolean isSelect() {
                return isSelect;
            }

            /**
             * Changes only this row, so keeping a select-all box in step with the rows is up to
             * the caller.
             */
            public void setSelect(boolean select) {
                isSelect = select;
            }

            /**
             * isSelect is left out, so a logged row never shows whether it was checked.
             */
            @Override
            public String toString() {
                return "ProductModelListBean{" +
                        "ModelID=" + ModelID +
                        ", ModelName='" + ModelName + '\'' +
                        ", Pic='" + Pic + '\'' +
                        ", Price=" + Price +
                        '}';
            }
        }
    }
}
