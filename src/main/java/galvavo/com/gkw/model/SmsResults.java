package galvavo.com.gkw.model;

import galvavo.com.gkw.base.BaseModel;

/**
 * Reply of the SMS code request: Type 1 when the code was sent, otherwise Message says why.
 */
public class SmsResults extends BaseModel {

    private int Type;
    private String Message;

    public int getType() {
        return Type;
    }

    public void setType(int Type) {
        this.Type = Type;
    }

    public String getMessage() {
        return Message;
    }

    public void setMessage(String Message) {
        this.Message = Message;
    }

    @Override
    public String toString() {
        return "SmsResults{" +
                "Type=" + Type +
                ", Message='" + Message + '\'' +
                '}';
    }
}
