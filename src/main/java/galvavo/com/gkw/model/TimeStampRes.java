/*
 * Holds a TimeStamp string; unlike its sibling models, it does not extend BaseModel.
 */
package galvavo.com.gkw.model;

public class TimeStampRes {

    private String TimeStamp;

    public String getTimeStamp() {
        return TimeStamp;
    }

    public void setTimeStamp(String TimeStamp) {
        this.TimeStamp = TimeStamp;
    }
}
