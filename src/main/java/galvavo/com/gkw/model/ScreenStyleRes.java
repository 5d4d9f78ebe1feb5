/*
 * Wraps a ScreenStyle payload in an envelope with an int Result, a Message, an int Time and a
 * JsonResult string, and declares no toString override.
 */
package galvavo.com.gkw.model;

import galvavo.com.gkw.base.BaseModel;

public class ScreenStyleRes extends BaseModel {

    private int Result;
    private String Message;
    /**
     * Data is null until setData runs, so a caller reading lists from it must check for null
     * first.
     */
    private ScreenStyle Data;
    private int Time;
    /**
     * JsonResult is held as a raw String beside the typed Data, and nothing here keeps the two in
     * agreement.
     */
    private String JsonResult;

    public int getResult() {
        return Result;
    }

    public void setResult(int result) {
        Result = result;
    }

    public String getMessage() {
        return Message;
    }

    public void setMessage(String message) {
        Message = message;
    }

    public ScreenStyle getData() {
        return Data;
    }

    public void setData(ScreenStyle data) {
        Data = data;
    }

    public int getTime() {
        return Time;
    }

    public void setTime(int time) {
        Time = time;
    }

    public String getJsonResult() {
        return JsonResult;
    }

    public void setJsonResult(String jsonResult) {
        JsonResult = jsonResult;
    }
}
