package galvavo.com.gkw.model;

import galvavo.com.gkw.base.BaseModel;

/**
 * Reply of the photo post upload. Result is 200 on success and 407 when the timestamp has expired;
 * otherwise Message is shown to the user.
 */
public class ImageUpLoadRes extends BaseModel {

    private int Result;
    private String Message;
    private int Time;
    private String JsonResult;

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

    public int getTime() {
        return Time;
    }

    public void setTime(int Time) {
        this.Time = Time;
    }

    public String getJsonResult() {
        return JsonResult;
    }

    public void setJsonResult(String JsonResult) {
        this.JsonResult = JsonResult;
    }
}
