/*
 * Holds a result envelope for product series details: an int Result code, a Message string and a
 * DataBean payload. DataBean carries the series' identity fields (product and brand ids and names,
 * a Pic string) plus four lists: model rows as ProductModelListBean, model-parameter rows as
 * ModelParameterListBean, and two lists of ParameterDetails. The types only store values through
 * setters and getters, with no validation or derived state. The toString overrides nest, so
 * printing the envelope prints DataBean and, through List.toString, each model and model-parameter
 * row.
 */
package galvavo.com.gkw.model;

import galvavo.com.gkw.base.BaseModel;

import java.util.List;

/**
 * Result and Message sit beside Data at the top level, so a caller can read the code and text even
 * when Data is null; getData returns null until setData is called.
 */
public class ProductsSeriesDlsRes extends BaseModel {
    /**
     * Result is a primitive int, so an envelope that was never set reports 0 rather than null, and
     * a check for a specific value cannot tell an unset result from 0.
     */
    private int Result;
    private String Message;
    /**
     * Data defaults to null, and toString then prints Data=null instead of throwing, because
     * string concatenation turns a null reference into the text null.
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
        // Strings are wrapped in single quotes but ints and the nested object are not; for example
        // Result 1, Message ok and a null Data give ProductsSeriesDlsRes{Result=1, Message='ok',
        // Data=null}.
        return "ProductsSeriesDlsRes{" +
                "Result=" + Result +
                ", Message='" + Message + '\'' +
                ", Data=" + Data +
                '}';
    }

    /**
     * DataBean extends BaseModel while the row classes nested inside it do not, so whatever
     * BaseModel provides applies to the series record and not to the individual model and
     * parameter rows.
     */
    public static class DataBean extends BaseModel{

        /**
         * ProductsId and BrandId are ints with no link checked between them and ProductsName or
         * BrandName; each value is set independently and reads 0 or null until set.
         */
        private int ProductsId;
        private String ProductsName;
        private int BrandId;
        private String BrandName;
        /**
         * Pic is a plain String with no format checking, and toString prints it in quotes, so a
         * null Pic shows as Pic='null'.
         */
        private String Pic;
        /**
         * ProductModelList and ModelParameterList stay null until their setters run, and the
         * getters hand back the same list reference that was set, so changes a caller makes to a
         * returned list show up in this object.
         */
        private List<ProductModelListBean> ProductModelList;
        private List<ModelParameterListBean> ModelParameterList;
        /**
         * Both lists hold ParameterDetails elements; the setters accept any list, including null
         * or empty, and nothing here enforces an order or any parent relation between entries.
         */
        private List<ParameterDetails> ListTreeParameter;
        private List<ParameterDetails> ListParameter;

        public int getProductsId() {
            return ProductsId;
        }

        public void setProductsId(int ProductsId) {
            this.ProductsId = ProductsId;
        }

        public String getProductsName() {
            return ProductsName;
        }

        public void setProductsName(String ProductsName) {
            this.ProductsName = ProductsName;
        }

        public int getBrandId() {
            return BrandId;
        }

        public void setBrandId(int BrandId) {
            this.BrandId = BrandId;
        }

        public String getBrandName() {
            return BrandName;
        }

        public void setBrandName(String BrandName) {
            this.BrandName = BrandName;
        }

        public String getPic() {
            return Pic;
        }

        public void setPic(String Pic) {
            this.Pic = Pic;
        }

        public List<ProductModelListBean> getProductModelList() {
            return ProductModelList;
        }

        public void setProductModelList(List<ProductModelListBean> ProductModelList) {
            this.ProductModelList = ProductModelList;
        }

        public List<ModelParameterListBean> getModelParameterList() {
            return ModelParameterList;
        }

        public void setModelParameterList(List<ModelParameterListBean> ModelParameterList) {
            this.ModelParameterList = ModelParameterList;
        }

        public List<ParameterDetails> getListTreeParameter() {
            return ListTreeParameter;
        }

        public void setListTreeParameter(List<ParameterDetails> ListTreeParameter) {
            this.ListTreeParameter = ListTreeParameter;
        }

        public List<ParameterDetails> getListParameter() {
            return ListParameter;
        }

        public void setListParameter(List<ParameterDetails> ListParameter) {
            this.ListParameter = ListParameter;
        }

        @Override
        public String toString() {
            // Lists are printed with List.toString, which calls each element's toString;
            // ProductModelListBean and ModelParameterListBean override it, so their rows print
            // field by field, and a null list prints as null.
            return "DataBean{" +
                    "ProductsId=" + ProductsId +
                    ", ProductsName='" + ProductsName + '\'' +
                    ", BrandId=" + BrandId +
                    ", BrandName='" + BrandName + '\'' +
                    ", Pic='" + Pic + '\'' +
                    ", ProductModelList=" + ProductModelList +
                    ", ModelParameterList=" + ModelParameterList +
                    ", ListTreeParameter=" + ListTreeParameter +
                    ", ListParameter=" + ListParameter +
                    '}';
        }

        /**
         * One model row, holding ModelID, CategoryID, ModelName and Price, each set and read as
         * given with no checks.
         */
        public static class ProductModelListBean {

            private int ModelID;
            private int CategoryID;
            private String ModelName;
            /**
             * Price is an int, so it holds only whole numbers; a fractional amount cannot be
             * represented in this field.
             */
            private int Price;

            public int getModelID() {
                return ModelID;
            }

            public void setModelID(int ModelID) {
                this.ModelID = ModelID;
            }

            public int getCategoryID() {
                return CategoryID;
            }

            public void setCategoryID(int CategoryID) {
                this.CategoryID = CategoryID;
            }

            public String getModelName() {
                return ModelName;
            }

            public void setModelName(String ModelName) {
                this.ModelName = ModelName;
            }

            public int getPrice() {
                return Price;
            }

            public void setPrice(int Price) {
                this.Price = Price;
            }

            @Override
            public String toString() {
                // With ModelID 5, CategoryID 2, ModelName X and Price 300 this gives
                // ProductModelListBean{ModelID=5, CategoryID=2, ModelName='X', Price=300}.
                return "ProductModelListBean{" +
                        "ModelID=" + ModelID +
                        ", CategoryID=" + CategoryID +
                        ", ModelName='" + ModelName + '\'' +
                        ", Price=" + Price +
                        '}';
            }
        }

        /**
         * Pairs a modelID with a parameterID and carries the codes and the value as strings, plus
         * a seclection flag that the other row classes do not have.
         */
        public static class ModelParameterListBean {

            private int modelID;
            private int parameterID;
            /**
             * The accessors for cID and uID are named getCID, setCID, getUID and setUID with the
             * letter capitalized, so callers use those names rather than the field spelling.
             */
            private int cID;
            private int uID;
            /**
             * IsEnd is an int rather than a boolean, so any int value is accepted; the same field
             * appears in ListTreeParameterBean and ListParameterBean.
             */
            private int IsEnd;
            /**
             * cTime and uTime are kept as unparsed Strings; nothing here converts or validates the
             * time text.
             */
            private String cTime;
            private String uTime;
            private String modelCode;
            private String parameterCode;
            /**
             * parameterValue is stored as a String, so a caller needing a number must parse it and
             * handle null or non-numeric text.
             */
            private String parameterValue;
            /**
             * seclection starts false, the same as the boolean default; setSeclection and
             * isSeclection are its only accessors and toString includes it, so a row's marked
             * state shows up in printed output.
             */
            private boolean seclection = false;

            public int getModelID() {
                return modelID;
            }

            public void setModelID(int modelID) {
                this.modelID = modelID;
            }

            public int getParameterID() {
                return parameterID;
            }

            public void setParameterID(int parameterID) {
                this.parameterID = parameterID;
            }

            public int getCID() {
                return cID;
            }

            public void setCID(int cID) {
                this.cID = cID;
            }

            public int getUID() {
                return uID;
            }

            public void setUID(int uID) {
                this.uID = uID;
            }

            public int getIsEnd() {
                return IsEnd;
            }

            public void setIsEnd(int IsEnd) {
                this.IsEnd = IsEnd;
            }

            public String getCTime() {
                return cTime;
            }

            public void setCTime(String cTime) {
                this.cTime = cTime;
            }

            public String getUTime() {
                return uTime;
            }

            public void setUTime(String uTime) {
                this.uTime = uTime;
            }

            public String getModelCode() {
                return modelCode;
            }

            public void setModelCode(String modelCode) {
                this.modelCode = modelCode;
            }

            public String getParameterCode() {
                return parameterCode;
            }

            public void setParameterCode(String parameterCode) {
                this.parameterCode = parameterCode;
            }

            public String getParameterValue() {
                return parameterValue;
            }

            public void setParameterValue(String parameterValue) {
                this.parameterValue = parameterValue;
            }


            public void setSeclection(boolean seclection) {
                this.seclection = seclection;
            }

            public boolean isSeclection() {
                return seclection;
            }

            @Override
            public String toString() {
                // Every field is printed in declaration order, with the String fields in single
                // quotes and the ints and the boolean bare.
                return "ModelParameterListBean{" +
                        "modelID=" + modelID +
                        ", parameterID=" + parameterID +
                        ", cID=" + cID +
                        ", uID=" + uID +
                        ", IsEnd=" + IsEnd +
                        ", cTime='" + cTime + '\'' +
                        ", uTime='" + uTime + '\'' +
                        ", modelCode='" + modelCode + '\'' +
                        ", parameterCode='" + parameterCode + '\'' +
                        ", parameterValue='" + parameterValue + '\'' +
                        ", seclection=" + seclection +
                        '}';
            }
        }

        /**
         * ListTreeParameterBean and ListParameterBean declare the same nine fields with the same
         * types, accessors and toString layout, differing only in the class name they print, so a
         * field change made to one is not carried to the other.
         */
        public static class ListTreeParameterBean {

            private int ParameterID;
            private String ParameterName;
            /**
             * ParentIdAll is a String while ParentID is an int; the two are set separately and
             * nothing here keeps them consistent.
             */
            private String ParentIdAll;
            private int ParentID;
            /**
             * IsParameter, IsEnd, ParameterType and IsSupport are ints, so any value is accepted;
             * no constants or checks restrict them here.
             */
            private int IsParameter;
            private int IsEnd;
            private int ParameterType;
            private int IsSupport;
            /**
             * Lvl is an int with no range check, and it is set independently of ParentID and
             * ParentIdAll.
             */
            private int Lvl;

            public int getParameterID() {
                return ParameterID;
            }

            public void setParameterID(int ParameterID) {
                this.ParameterID = ParameterID;
            }

            public String getParameterName() {
                return ParameterName;
            }

            public void setParameterName(String ParameterName) {
                this.ParameterName = ParameterName;
            }

            public String getParentIdAll() {
                return ParentIdAll;
            }

            public void setParentIdAll(String ParentIdAll) {
                this.ParentIdAll = ParentIdAll;
            }

            public int getParentID() {
                return ParentID;
            }

            public void setParentID(int ParentID) {
                this.ParentID = ParentID;
            }

            public int getIsParameter() {
                return IsParameter;
            }

            public void setIsParameter(int IsParameter) {
                this.IsParameter = IsParameter;
            }

            public int getIsEnd() {
                return IsEnd;
            }

            public void setIsEnd(int IsEnd) {
                this.IsEnd = IsEnd;
            }

            public int getParameterType() {
                return ParameterType;
            }

            public void setParameterType(int ParameterType) {
                this.ParameterType = ParameterType;
            }

            public int getIsSupport() {
                return IsSupport;
            }

            public void setIsSupport(int IsSupport) {
                this.IsSupport = IsSupport;
            }

            public int getLvl() {
                return Lvl;
            }

            public void setLvl(int Lvl) {
                this.Lvl = Lvl;
            }

            @Override
            public String toString() {
                // With ParameterID 3, ParameterName A and everything else unset this gives
                // ListTreeParameterBean{ParameterID=3, ParameterName='A', ParentIdAll='null',
                // ParentID=0, IsParameter=0, IsEnd=0, ParameterType=0, IsSupport=0, Lvl=0}.
                return "ListTreeParameterBean{" +
                        "ParameterID=" + ParameterID +
                        ", ParameterName='" + ParameterName + '\'' +
                        ", ParentIdAll='" + ParentIdAll + '\'' +
                        ", ParentID=" + ParentID +
                        ", IsParameter=" + IsParameter +
                        ", IsEnd=" + IsEnd +
                        ", ParameterType=" + ParameterType +
                        ", IsSupport=" + IsSupport +
                        ", Lvl=" + Lvl +
                        '}';
            }
        }

        /**
         * Same fields, accessors and rules as ListTreeParameterBean above.
         */
        public static class ListParameterBean {

            private int ParameterID;
            private String ParameterName;
            private String ParentIdAll;
            private int ParentID;
            private int IsParameter;
            private int IsEnd;
            private int ParameterType;
            private int IsSupport;
            private int Lvl;

            public int getParameterID() {
                return ParameterID;
            }

            public void setParameterID(int ParameterID) {
                this.ParameterID = ParameterID;
            }

            public String getParameterName() {
                return ParameterName;
            }

            public void setParameterName(String ParameterName) {
                this.ParameterName = ParameterName;
            }

            public String getParentIdAll() {
                return ParentIdAll;
            }

            public void setParentIdAll(String ParentIdAll) {
                this.ParentIdAll = ParentIdAll;
            }

            public int getParentID() {
                return ParentID;
            }

            public void setParentID(int ParentID) {
                this.ParentID = ParentID;
            }

            public int getIsParameter() {
                return IsParameter;
            }

            public void setIsParameter(int IsParameter) {
                this.IsParameter = IsParameter;
            }

            public int getIsEnd() {
                return IsEnd;
            }

            public void setIsEnd(int IsEnd) {
                this.IsEnd = IsEnd;
            }

            public int getParameterType() {
                return ParameterType;
            }

            public void setParameterType(int ParameterType) {
                this.ParameterType = ParameterType;
            }

            public int getIsSupport() {
                return IsSupport;
            }

            public void setIsSupport(int IsSupport) {
                this.IsSupport = IsSupport;
            }

            public int getLvl() {
                return Lvl;
            }

            public void setLvl(int Lvl) {
                this.Lvl = Lvl;
            }

            @Override
            public String toString() {
                // The layout matches ListTreeParameterBean's output except for the leading class
                // name, so the same values print as ListParameterBean{ParameterID=3,
                // ParameterName='A', and so on.
                return "ListParameterBean{" +
                        "ParameterID=" + ParameterID +
                        ", ParameterName='" + ParameterName + '\'' +
                        ", ParentIdAll='" + ParentIdAll + '\'' +
                        ", ParentID=" + ParentID +
                        ", IsParameter=" + IsParameter +
                        ", IsEnd=" + IsEnd +
                        ", ParameterType=" + ParameterType +
                        ", IsSupport=" + IsSupport +
                        ", Lvl=" + Lvl +
                        '}';
            }
        }
    }
}
