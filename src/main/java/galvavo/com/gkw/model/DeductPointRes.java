package galvavo.com.gkw.model;

import galvavo.com.gkw.base.BaseModel;

/**
 * Reply of the points deduction for a paid download: Code 200 on success, otherwise Message says
 * why.
 */
public class DeductPointRes extends BaseModel {

    private int Code;
    private String Message;

    public int getCode() {
        return Code;
    }

    public void setCode(int Code) {
        this.Code = Code;
    }

    public String getMessage() {
        return Message;
    }

    public void setMessage(String Message) {
        this.Message = Message;
    }

    @Override
    public String toString() {
        return "DeductPointRes{" +
                "Code=" + Code +
                ", Message='" + Message + '\'' +
                '}';
    }
}
