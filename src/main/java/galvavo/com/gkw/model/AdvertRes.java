/*
 * Carries a result code, a message, a time value, a raw string and a list of Advert items, each
 * kept exactly as set, with a toString that prints all five.
 */
package galvavo.com.gkw.model;

import galvavo.com.gkw.base.BaseModel;

import java.util.List;

public class AdvertRes extends BaseModel {
    private int Result;
    private String Message;
    private int Time;
    private String JsonResult;
    /**
     * Holds the list reference itself: getData returns the same object that setData received, so
     * edits made through either reference are seen by both, and it stays null until set.
     */
    private List<Advert> Data;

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

    public List<Advert> getData() {
        return Data;
    }

    public void setData(List<Advert> Data) {
        this.Data = Data;
    }

    @Override
    public String toString() {
        // JsonResult is printed without quotes while Message is quoted, and Data relies on the
        // list's own toString for its elements.
        return "AdvertRes{" +
                "Result=" + Result +
                ", Message='" + Message + '\'' +
                ", Time=" + Time +
                ", JsonResult=" + JsonResult +
                ", Data=" + Data +
                '}';
    }
}
