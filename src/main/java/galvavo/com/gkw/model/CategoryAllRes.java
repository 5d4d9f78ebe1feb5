/*
 * Holds one result envelope: an int status, a text message, a CategoryAll payload, an int time and
 * a raw text copy of the result. Each field is read and written through a plain getter and setter
 * pair with no checks or conversion.
 */
package galvavo.com.gkw.model;

import galvavo.com.gkw.base.BaseModel;

public class CategoryAllRes extends BaseModel {

    private int Result;
    private String Message;
    /**
     * The payload object is null until setData is called, so callers must null-check it before
     * reading anything from it.
     */
    private CategoryAll Data;
    private int Time;
    /**
     * Kept as an unparsed String, separate from the parsed Data object, so the two can disagree if
     * they are set independently.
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

    public CategoryAll getData() {
        return Data;
    }

    public void setData(CategoryAll data) {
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
