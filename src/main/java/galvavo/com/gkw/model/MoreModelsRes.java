/*
 * Wraps a product-model reply in two layers: the outer class carries an int Result and a Message
 * string beside a DataBean, and DataBean carries a count plus the list of MoreModelsDetails
 * records. A caller reads getData() and then getProductModelList(). Either may be null if never
 * set, so both steps need a null check. The nested ProductModelListBean holds the same eight
 * fields as MoreModelsDetails, but the list in DataBean is typed to MoreModelsDetails.
 */
package galvavo.com.gkw.model;

import galvavo.com.gkw.base.BaseModel;

import java.util.List;

public class MoreModelsRes extends BaseModel {

    /**
     * Stored as given; no code here maps values of Result to an outcome, so callers interpret it
     * themselves.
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

    /**
     * Concatenation calls Data's own toString, so the output nests DataBean{...} inside
     * MoreModelsRes{...}; a null Data prints as Data=null rather than throwing.
     */
    @Override
    public String toString() {
        return "MoreModelsRes{" +
                "Result=" + Result +
                ", Message='" + Message + '\'' +
                ", Data=" + Data +
                '}';
    }

    /**
     * Declared static, so it can be created on its own without an enclosing MoreModelsRes
     * instance.
     */
    public static class DataBean extends BaseModel {

        /**
         * Kept separately from the list, and nothing here keeps it equal to
         * ProductModelList.size(), so the two can differ, for example a count of 20 beside a list
         * holding 10 items.
         */
        private int ProductModelCount;
        private List<MoreModelsDetails> ProductModelList;

        public int getProductModelCount() {
            return ProductModelCount;
        }

        public void setProductModelCount(int ProductModelCount) {
            this.ProductModelCount = ProductModelCount;
        }

        public List<MoreModelsDetails> getProductModelList() {
            return ProductModelList;
        }

        public void setProductModelList(List<MoreModelsDetails> ProductModelList) {
            this.ProductModelList = ProductModelList;
        }

        /**
         * Embeds the list's string form, which for a standard List calls each element's toString
         * in turn; a null list prints as ProductModelList=null.
         */
        @Override
        public String toString() {
            return "DataBean{" +
                    "ProductModelCount=" + ProductModelCount +
                    ", ProductModelList=" + ProductModelList +
                    '}';
        }

        /**
         * Repeats the field set, accessors and toString text of MoreModelsDetails, so a change
         * made to one class does not carry over to the other.
         */
        public static class ProductModelListBean extends BaseModel {

            private int ModelID;
            private String ModelName;
            private int CategoryID;
            private String CategoryName;
            private int BrandID;
            private String ProductsName;
            private String BrandName;
            private boolean IsHasParameter;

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

            public int getBrandID() {
                return BrandID;
            }

            public void setBrandID(int BrandID) {
                this.BrandID = BrandID;
            }

            public String getProductsName() {
                return ProductsName;
            }

            public void setProductsName(String ProductsName) {
                this.ProductsName = ProductsName;
            }

            public String getBrandName() {
                return BrandName;
            }

            public void setBrandName(String BrandName) {
                this.BrandName = BrandName;
            }

            /**
             * The boolean getter takes the is prefix on top of the IsHasParameter name, giving
             * isIsHasParameter.
             */
            public boolean isIsHasParameter() {
                return IsHasParameter;
            }

            public void setIsHasParameter(boolean IsHasParameter) {
                this.IsHasParameter = IsHasParameter;
            }

            @Override
            public String toString() {
                return "ProductModelListBean{" +
                        "ModelID=" + ModelID +
                        ", ModelName='" + ModelName + '\'' +
                        ", CategoryID=" + CategoryID +
                        ", CategoryName='" + CategoryName + '\'' +
                        ", BrandID=" + BrandID +
                        ", ProductsName='" + ProductsName + '\'' +
                        ", BrandName='" + BrandName + '\'' +
                        ", IsHasParameter=" + IsHasParameter +
                        '}';
            }
        }
    }
}
