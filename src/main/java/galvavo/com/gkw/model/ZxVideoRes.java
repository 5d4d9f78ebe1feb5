/*
 * Holds one parsed page of video items as five plain get/set pairs with no checks: a status code,
 * a message, Time, JsonResult and the ZxVideo list in Data.
 */
package galvavo.com.gkw.model;

import galvavo.com.gkw.base.BaseModel;

import java.util.List;

/**
 * One page of video items in Data. Result is 200 on success and 407 when the request timestamp has
 * expired.
 */
public class ZxVideoRes extends BaseModel {

    /**
     * An int, so it reads 0 when never set, which matches neither 200 nor 407.
     */
    private int Result;
    private String Message;
    /**
     * Time and JsonResult are stored as given; nothing in this class reads them.
     */
    private int Time;
    private String JsonResult;
    /**
     * Null until set.
     */
    private List<ZxVideo> Data;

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

    public List<ZxVideo> getData() {
        return Data;
    }

    public void setData(List<ZxVideo> Data) {
        this.Data = Data;
    }
}
