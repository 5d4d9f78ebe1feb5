/*
 * Wraps a VersionModel in the same envelope shape as ScreenStyleRes: Result, Message, Data, Time
 * and JsonResult, with no toString override.
 */
package galvavo.com.gkw.model;

import galvavo.com.gkw.base.BaseModel;

public class VersionRes extends BaseModel {

    private int Result;
    private String Message;
    /**
     * Data is null until set; getData returns the stored VersionModel itself, so changes made to
     * it are visible through this object.
     */
    private VersionModel Data;
    /**
     * Time is an int that holds whatever whole number is set, with no unit conversion here.
     */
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

    public VersionModel getData() {
        return Data;
    }

    public void setData(VersionModel Data) {
        this.Data = Data;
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
