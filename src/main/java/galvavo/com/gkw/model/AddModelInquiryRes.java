package galvavo.com.gkw.model;

import galvavo.com.gkw.base.BaseModel;

/**
 * Reply of adding models to the inquiry basket. Data.Uid is the basket uid kept for later
 * requests. Result is 200 on success and 407 when the request timestamp has expired.
 */
public class AddModelInquiryRes extends BaseModel {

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
        return "AddModelInquiryRes{" +
                "Result=" + Result +
                ", Message='" + Message + '\'' +
                ", Data=" + Data +
                '}';
    }

    public static class DataBean extends BaseModel {

        private String Uid;

        public String getUid() {
            return Uid;
        }

        public void setUid(String Uid) {
            this.Uid = Uid;
        }

        @Override
        public String toString() {
            return "DataBean{" +
                    "Uid='" + Uid + '\'' +
                    '}';
        }
    }
}
