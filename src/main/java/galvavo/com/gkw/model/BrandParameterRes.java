package galvavo.com.gkw.model;

import galvavo.com.gkw.base.BaseModel;

import java.util.List;

/**
 * Parameter tree and selectable values for a category and brand. Result is 200 on success and 407
 * when the request timestamp has expired.
 */
public class BrandParameterRes extends BaseModel {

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
        return "BrandParameterRes{" +
                "Result=" + Result +
                ", Message='" + Message + '\'' +
                ", Data=" + Data +
                '}';
    }

    /**
     * ParameterList holds the tree nodes (Lvl 1-4); ParameterValueList the values (Lvl 0), each
     * under the leaf whose ParameterID equals its ParentID.
     */
    public static class DataBean extends BaseModel {

        private List<BrandParameterDetalis> ParameterList;
        private List<BrandParameterDetalis> ParameterValueList;

        public List<BrandParameterDetalis> getParameterList() {
            return ParameterList;
        }

        public void setParameterList(List<BrandParameterDetalis> ParameterList) {
            this.ParameterList = ParameterList;
        }

        public List<BrandParameterDetalis> getParameterValueList() {
            return ParameterValueList;
        }

        public void setParameterValueList(List<BrandParameterDetalis> ParameterValueList) {
            this.ParameterValueList = ParameterValueList;
        }

        @Override
        public String toString() {
            return "DataBean{" +
                    "ParameterList=" + ParameterList +
                    ", ParameterValueList=" + ParameterValueList +
                    '}';
        }
    }
}
