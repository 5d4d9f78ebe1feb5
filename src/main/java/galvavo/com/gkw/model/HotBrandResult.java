/*
 * Holds the hot brand reply as plain fields, each with a getter and a setter that only store or
 * return it; no value is checked, so whoever reads Data must test Result itself.
 */
package galvavo.com.gkw.model;

import galvavo.com.gkw.base.BaseModel;

import java.util.List;

/**
 * Reply of the hot brand request: the brands in Data. Result is 200 on success and 407 when the
 * request timestamp has expired.
 */
public class HotBrandResult extends BaseModel {

    /**
     * An int that stays 0 until setResult is called, which is neither 200 nor 407.
     */
    private int Result;
    private String Message;
    private int Time;
    private String JsonResult;
    /**
     * Null until setData runs; getData returns this same list, not a copy.
     */
    private List<HotBrandBodyResult> Data;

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

    public List<HotBrandBodyResult> getData() {
        return Data;
    }

    public void setData(List<HotBrandBodyResult> Data) {
        this.Data = Data;
    }
}
