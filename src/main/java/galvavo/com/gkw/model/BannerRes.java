package galvavo.com.gkw.model;

import galvavo.com.gkw.base.BaseModel;

import java.util.List;

/**
 * Reply of the news focus-image request: the banner items in Data. Result is 200 on success and
 * 407 when the request timestamp has expired.
 */
public class BannerRes extends BaseModel {

    private int Result;
    private String Message;
    private int Time;
    private String JsonResult;
    private List<BannerDetails> Data;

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

    public List<BannerDetails> getData() {
        return Data;
    }

    public void setData(List<BannerDetails> Data) {
        this.Data = Data;
    }
}
