package galvavo.com.gkw.model;

import galvavo.com.gkw.base.BaseModel;

/**
 * Reply of the user's points request. Code is 200 on success and 407 when the timestamp has
 * expired.
 */
public class IntegralMpRes extends BaseModel {

    private int Code;
    private String Message;
    /**
     * The point details as JSON text (an IntegralMpDetails object encoded as a string), parsed
     * again by the callers.
     */
    private String Data;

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

    public String getData() {
        return Data;
    }

    public void setData(String Data) {
        this.Data = Data;
    }

    @Override
    public String toString() {
        return "IntegralMpRes{" +
                "Code=" + Code +
                ", Message='" + Message + '\'' +
                ", Data='" + Data + '\'' +
                '}';
    }
}
