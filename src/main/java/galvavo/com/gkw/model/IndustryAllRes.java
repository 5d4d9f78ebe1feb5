/*
 * Wraps a list of IndustryAll entries together with an int result code, a message, an int time
 * value and a JsonResult string. Every getter and setter passes its value straight through without
 * checks or copies.
 */
package galvavo.com.gkw.model;

import galvavo.com.gkw.base.BaseModel;

import java.util.List;

public class IndustryAllRes extends BaseModel {

    private int Result;
    private String Message;
    private int Time;
    private String JsonResult;
    /**
     * getData returns this exact list and setData keeps the caller's list, so edits made through
     * either reference change this object. The value is null until setData is called.
     */
    private List<IndustryAll> Data;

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

    public List<IndustryAll> getData() {
        return Data;
    }

    public void setData(List<IndustryAll> Data) {
        this.Data = Data;
    }

    public static class DataBean {
    }
}
