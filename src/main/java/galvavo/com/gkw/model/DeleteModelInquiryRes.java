package galvavo.com.gkw.model;

import galvavo.com.gkw.base.BaseModel;

/**
 * Reply of removing models from the inquiry basket or submitting it: Data is the basket uid that
 * later requests must send. Result is 200 on success and 407 when the request timestamp has
 * expired.
 */
public class DeleteModelInquiryRes extends BaseModel {

    private int Result;
    private String Message;
    private String Data;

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

    public String getData() {
        return Data;
    }

    public void setData(String Data) {
        this.Data = Data;
    }
}
