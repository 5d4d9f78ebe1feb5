package galvavo.com.gkw.model;

import galvavo.com.gkw.base.BaseModel;

/**
 * Reply of the image captcha check: Type 1 when the input matched, otherwise Message says why.
 */
public class ImageCodeRes extends BaseModel {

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
        return "ImageCodeRes{" +
                "Type=" + Type +
                ", Message='" + Message + '\'' +
                '}';
    }
}
