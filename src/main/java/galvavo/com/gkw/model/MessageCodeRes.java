package galvavo.com.gkw.model;

import galvavo.com.gkw.base.BaseModel;

/**
 * Reply of the phone-binding SMS code request; the outcome is nested in Data.
 */
public class MessageCodeRes extends BaseModel {

    private MessageCode Data;

    public MessageCode getData() {
        return Data;
    }

    public void setData(MessageCode Data) {
        this.Data = Data;
    }

    @Override
    public String toString() {
        return "MessageCodeRes{" +
                "Data=" + Data +
                '}';
    }

    /**
     * Type 1 when the code was sent, otherwise Message says why.
     */
    public static class MessageCode extends BaseModel {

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
            return "MessageCode{" +
                    "Type=" + Type +
                    ", Message='" + Message + '\'' +
                    '}';
        }
    }
}
