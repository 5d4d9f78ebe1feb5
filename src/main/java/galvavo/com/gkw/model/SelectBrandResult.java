package galvavo.com.gkw.model;

import galvavo.com.gkw.base.BaseModel;

import java.util.List;

/**
 * Reply of the letter brand list: Data holds the groups, each with its brands in List. Result is
 * 200 on success and 407 when the request timestamp has expired.
 */
public class SelectBrandResult extends BaseModel {

    private int Result;
    private String Message;
    private int Time;
    private String JsonResult;
    private List<AllBrandResult1> Data;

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

    public List<AllBrandResult1> getData() {
        return Data;
    }

    public void setData(List<AllBrandResult1> Data) {
        this.Data = Data;
    }
}
