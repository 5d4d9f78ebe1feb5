package galvavo.com.gkw.model;

import galvavo.com.gkw.base.BaseModel;

/**
 * Shared yes/no reply of the collection, comment and download-log requests: Result 200 for
 * success, and Data answers the question asked (already collected, removed, already downloaded).
 */
public class CancelCollection extends BaseModel {

    private int Result;
    private String Message;
    private int Time;
    private String JsonResult;
    /**
     * False when the key is missing.
     */
    private boolean Data;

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

    public boolean isData() {
        return Data;
    }

    public void setData(boolean Data) {
        this.Data = Data;
    }
}
