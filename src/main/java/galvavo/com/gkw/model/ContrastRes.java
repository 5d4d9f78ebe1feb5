/*
 * Holds a product comparison response as a tree of plain beans: a status, a message and a DataBean
 * payload. DataBean holds four lists: model parameter rows, two lists of ModelParameterDetails,
 * and one entry per compared product. Each product entry in turn carries a model info bean and
 * lists of categories, brands, products and models. Every class only stores and returns values,
 * and all reference fields start null. ContrastRes.toString calls DataBean.toString, which prints
 * each list, so one call renders the whole tree.
 */
package galvavo.com.gkw.model;

import galvavo.com.gkw.base.BaseModel;

import java.util.List;

public class ContrastRes extends BaseModel {

    /**
     * Status code; as a primitive it reads 0 before setResult is called, so 0 cannot be told apart
     * from never set.
     */
    private int Result;
    private String Message;
    /**
     * The whole payload; it is null until setData is called, and toString then prints Data=null.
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
     * Builds one line from the three fields, wrapping Message in single quotes and expanding Data
     * through DataBean.toString. For example, Result 1, Message ok and no data give
     * ContrastRes{Result=1, Message='ok', Data=null}.
     */
    @Override
    public String toString() {
        return "ContrastRes{" +
                "Result=" + Result +
                ", Message='" + Message + '\'' +
                ", Data=" + Data +
                '}';
    }

    /**
     * The payload groups four lists; each starts null rather than empty, so callers must
     * null-check before iterating or calling size.
     */
    public static class DataBean {
        /**
         * Elements are ModelParameterListBean, which declares no toString. In DataBean.toString
         * they therefore print in Object's default class-name-and-hash form.
         */
        private List<ModelParameterListBean> ModelParameterList;
        /**
         * Its elements are ModelParameterDetails, the same element type as ListParameter, so the
         * two lists differ only by which field holds them.
         */
        private List<ModelParameterDetails> ListTreeParameter;
        private List<ModelParameterDetails> ListParameter;
        /**
         * Holds one entry per compared product; each entry carries its own model info and four
         * sub-lists.
         */
        private List<ProductsContrastListBean> ProductsContrastList;

        public List<ModelParameterListBean> getModelParameterList() {
            return ModelParameterList;
        }

        /**
         * Stores the caller's list reference without copying it, so later changes to that list
         * show through the getter. The other list setters in this file work the same way.
         */
        public void setModelParameterList(List<ModelParameterListBean> ModelParameterList) {
            this.ModelParameterList = ModelParameterList;
        }

        public List<ModelParameterDetails> getListTreeParameter() {
            return ListTreeParameter;
        }

        public void setListTreeParameter(List<ModelParameterDetails> ListTreeParameter) {
            this.ListTreeParameter = ListTreeParameter;
        }

        public List<ModelParameterDetails> getListParameter() {
            return ListParameter;
        }

        public void setListParameter(List<ModelParameterDetails> ListParameter) {
            this.ListParameter = ListParameter;
        }

        public List<ProductsContrastListBean> getProductsContrastList() {
            return ProductsContrastList;
        }

        public void setProductsContrastList(List<ProductsContrastListBean> ProductsContrastList) {
            this.ProductsContrastList = ProductsContrastList;
        }

        /**
         * Prints each list through the list's own toString; a null list prints as null, and each
         * element prints through its own class's toString.
         */
        @Override
        public String toString() {
            return "DataBean{" +
                    "ModelParameterList=" + ModelParameterList +
                    ", ListTreeParameter=" + ListTreeParameter +
                    ", ListParameter=" + ListParameter +
                    ", ProductsContrastList=" + ProductsContrastList +
                    '}';
        }

        /**
         * One compared product. ModelID here and ModelInfo.ModelID are separate fields, so setting
         * one does not change the other.
         */
        public static class ProductsContrastListBean {

            private int ModelID;
            /**
             * ProductsId is a String here, while ProductsListBean.productsID is an int, so
             * matching the two needs a conversion.
             */
            private String ProductsId;
            private String ProductsName;
            private String ProductsPic;
            /**
             * Null until setModelInfo is called; toString then prints ModelInfo=null instead of
             * failing.
             */
            private ModelInfoBean ModelInfo;
            private List<CategoryListBean> CategoryList;
            private List<BrandsListBean> BrandsList;
            private List<ProductsListBean> ProductsList;
            private List<ModelsListBean> ModelsList;

            public int getModelID() {
                return ModelID;
            }

            public void setModelID(int ModelID) {
                this.ModelID = ModelID;
            }

            public String getProductsId() {
                return ProductsId;
            }

            public void setProductsId(String ProductsId) {
                this.ProductsId = ProductsId;
            }

            public String getProductsName() {
                return ProductsName;
            }

            public void setProductsName(String ProductsName) {
                this.ProductsName = ProductsName;
            }

            public String getProductsPic() {
                return ProductsPic;
            }

            public void setProductsPic(String ProductsPic) {
                this.ProductsPic = ProductsPic;
            }

            public ModelInfoBean getModelInfo() {
                return ModelInfo;
            }

            public void setModelInfo(ModelInfoBean ModelInfo) {
                this.ModelInfo = ModelInfo;
            }

            public List<CategoryListBean> getCategoryList() {
                return CategoryList;
            }

            public void setCategoryList(List<CategoryListBean> CategoryList) {
                this.CategoryList = CategoryList;
            }

            public List<BrandsListBean> getBrandsList() {
                return BrandsList;
            }

            public void setBrandsList(List<BrandsListBean> BrandsList) {
                this.BrandsList = BrandsList;
            }

            public List<ProductsListBean> getProductsList() {
                return ProductsList;
            }

            public void setProductsList(List<ProductsListBean> ProductsList) {
                this.ProductsList = ProductsList;
            }

            public List<ModelsListBean> getModelsList() {
                return ModelsList;
            }

            public void setModelsList(List<ModelsListBean> ModelsList) {
                this.ModelsList = ModelsList;
            }

            /**
             * String fields are wrapped in single quotes, and ModelInfo and the four lists are
             * expanded through their own toString. A null name prints as 'null' inside the quotes.
             */
            @Override
            public String toString() {
                return "ProductsContrastListBean{" +
                        "ModelID=" + ModelID +
                        ", ProductsId='" + ProductsId + '\'' +
                        ", ProductsName='" + ProductsName + '\'' +
                        ", ProductsPic='" + ProductsPic + '\'' +
                        ", ModelInfo=" + ModelInfo +
                        ", CategoryList=" + CategoryList +
                        ", BrandsList=" + BrandsList +
                        ", ProductsList=" + ProductsList +
                        ", ModelsList=" + ModelsList +
                        '}';
            }

            /**
             * Has the same eight fields as ModelsListBean, but the two classes share no type, so
             * turning one into the other means copying each field by hand.
             */
            public static class ModelInfoBean {

                private int ModelID;
                private String ModelName;
                private int CategoryID;
                private String CategoryName;
                private int BrandID;
                private String ProductsName;
                private String BrandName;
                /**
                 * A primitive boolean, so it reads false until setIsHasParameter(true) is called.
                 */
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
                 * The accessor name is the is prefix plus the full field name; the field keeps
                 * that name, so the accessor reads isIsHasParameter.
                 */
                public boolean isIsHasParameter() {
                    return IsHasParameter;
                }

                public void setIsHasParameter(boolean IsHasParameter) {
                    this.IsHasParameter = IsHasParameter;
                }

                /**
                 * Quotes every String field; for example, a ModelName of A1 prints as
                 * ModelName='A1', and a null one prints as ModelName='null'.
                 */
                @Override
                public String toString() {
                    return "ModelInfoBean{" +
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

            /**
             * One category row of four plain values. CategoryID, ParentID and IsEnd are ints that
             * read 0 until set.
             */
            public static class CategoryListBean {

                private int CategoryID;
                private String CategoryName;
                private int ParentID;
                private int IsEnd;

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

                /**
                 * CategoryName is the only quoted value; the int fields print bare.
                 */
                @Override
                public String toString() {
                    return "CategoryListBean{" +
                            "CategoryID=" + CategoryID +
                            ", CategoryName='" + CategoryName + '\'' +
                            ", ParentID=" + ParentID +
                            ", IsEnd=" + IsEnd +
                            '}';
                }
            }

            /**
             * One brand row. Counts and flags are ints defaulting to 0, and two fields are typed
             * Object.
             */
            public static class BrandsListBean {

                private int BrandID;
                private String BrandName;
                private int IsRecommend;
                private int RecommendNum;
                /**
                 * BrandPinYin and BrandLogo are declared as Object, so any value is accepted and
                 * callers must check the runtime type before casting.
                 */
                private Object BrandPinYin;
                private Object BrandLogo;
                private int ProductsCount;

                public int getBrandID() {
                    return BrandID;
                }

                public void setBrandID(int BrandID) {
                    this.BrandID = BrandID;
                }

                public String getBrandName() {
                    return BrandName;
                }

                public void setBrandName(String BrandName) {
                    this.BrandName = BrandName;
                }

                public int getIsRecommend() {
                    return IsRecommend;
                }

                public void setIsRecommend(int IsRecommend) {
                    this.IsRecommend = IsRecommend;
                }

                public int getRecommendNum() {
                    return RecommendNum;
                }

                public void setRecommendNum(int RecommendNum) {
                    this.RecommendNum = RecommendNum;
                }

                public Object getBrandPinYin() {
                    return BrandPinYin;
                }

                public void setBrandPinYin(Object BrandPinYin) {
                    this.BrandPinYin = BrandPinYin;
                }

                public Object getBrandLogo() {
                    return BrandLogo;
                }

                public void setBrandLogo(Object BrandLogo) {
                    this.BrandLogo = BrandLogo;
                }

                public int getProductsCount() {
                    return ProductsCount;
                }

                public void setProductsCount(int ProductsCount) {
                    this.ProductsCount = ProductsCount;
                }

                /**
                 * Only BrandName is quoted. The Object fields print through their own toString, or
                 * as null when unset.
                 */
                @Override
                public String toString() {
                    return "BrandsListBean{" +
                            "BrandID=" + BrandID +
                            ", BrandName='" + BrandName + '\'' +
                            ", IsRecommend=" + IsRecommend +
                            ", RecommendNum=" + RecommendNum +
                            ", BrandPinYin=" + BrandPinYin +
                            ", BrandLogo=" + BrandLogo +
                            ", ProductsCount=" + ProductsCount +
                            '}';
                }
            }

            /**
             * Fields here use lower-case names, unlike the capitalised names in the sibling beans,
             * so their accessors are getProductsID and getProductsName.
             */
            public static class ProductsListBean {

                private int productsID;
                private String productsName;

                public int getProductsID() {
                    return productsID;
                }

                public void setProductsID(int productsID) {
                    this.productsID = productsID;
                }

                public String getProductsName() {
                    return productsName;
                }

                public void setProductsName(String productsName) {
                    this.productsName = productsName;
                }

                /**
                 * Example: id 7 with name X prints ProductsListBean{productsID=7,
                 * productsName='X'}.
                 */
                @Override
                public String toString() {
                    return "ProductsListBean{" +
                            "productsID=" + productsID +
                            ", productsName='" + productsName + '\'' +
                            '}';
                }
            }

            /**
             * Has the same eight fields as ModelInfoBean and is stored in the ModelsList of each
             * compared product.
             */
            public static class ModelsListBean {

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

                public boolean isIsHasParameter() {
                    return IsHasParameter;
                }

                public void setIsHasParameter(boolean IsHasParameter) {
                    this.IsHasParameter = IsHasParameter;
                }

                /**
                 * Unlike ModelInfoBean.toString, only ModelName is quoted here; CategoryName,
                 * ProductsName and BrandName print bare. A null value and the text null therefore
                 * look the same, for example CategoryName=null.
                 */
                @Override
                public String toString() {
                    return "ModelsListBean{" +
                            "ModelID=" + ModelID +
                            ", ModelName='" + ModelName + '\'' +
                            ", CategoryID=" + CategoryID +
                            ", CategoryName=" + CategoryName +
                            ", BrandID=" + BrandID +
                            ", ProductsName=" + ProductsName +
                            ", BrandName=" + BrandName +
                            ", IsHasParameter=" + IsHasParameter +
                            '}';
                }
            }
        }

        /**
         * One parameter value row for a model: four ints and six Strings. It declares no toString,
         * so list printing shows Object's default form.
         */
        public static class ModelParameterListBean {

            private int modelID;
            private int parameterID;
            /**
             * cID and uID have accessors spelt getCID/setCID and getUID/setUID, with the letter
             * after get or set in upper case.
             */
            private int cID;
            private int uID;
            private int IsEnd;
            /**
             * Both time fields, cTime and uTime, are kept as unparsed text.
             */
            private String cTime;
            private String uTime;
            private String modelCode;
            private String parameterCode;
            /**
             * The value is text whatever the parameter's kind; any numeric use needs the caller to
             * parse it.
             */
            private String parameterValue;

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
        }

        /**
         * Holds nine values: a parameter id and name, a parent id as an int and as a String, and
         * several int flags and levels. All the ints read 0 until set, and the class declares no
         * toString.
         */
        public static class ListTreeParameterBean {

            private int ParameterID;
            private String ParameterName;
            /**
             * ParentIdAll is a String, while ParentID is an int, so the two are stored
             * independently and are not kept in step.
             */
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
        }

        /**
         * Same nine fields and accessors as ListTreeParameterBean; neither class extends the
         * other, so values must be copied field by field between them.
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
        }
    }

}
