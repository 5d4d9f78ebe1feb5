package galvavo.com.gkw.model;

import galvavo.com.gkw.base.BaseModel;

/**
 * One forum thread the user replied to. Same fields as ZhuTie; Url is opened in the forum page and
 * NewCount is cleared locally once the thread is opened.
 */
public class ReplyResult extends BaseModel {

    private int Id;
    private String Title;
    private String LastReplyTime;
    private int HitCount;
    private int ReplyCount;
    private String Url;
    private int NewCount;

    public int getId() {
        return Id;
    }

    public void setId(int Id) {
        this.Id = Id;
    }

    public String getTitle() {
        return Title;
    }

    public void setTitle(String Title) {
        this.Title = Title;
    }

    public String getLastReplyTime() {
        return LastReplyTime;
    }

    public void setLastReplyTime(String LastReplyTime) {
        this.LastReplyTime = LastReplyTime;
    }

    public int getHitCount() {
        return HitCount;
    }

    public void setHitCount(int HitCount) {
        this.HitCount = HitCount;
    }

    public int getReplyCount() {
        return ReplyCount;
    }

    public void setReplyCount(int ReplyCount) {
        this.ReplyCount = ReplyCount;
    }

    public String getUrl() {
        return Url;
    }

    public void setUrl(String Url) {
        this.Url = Url;
    }

    public int getNewCount() {
        return NewCount;
    }

    public void setNewCount(int NewCount) {
        this.NewCount = NewCount;
    }

    @Override
    public String toString() {
        return "ReplyResult{" +
                "Id=" + Id +
                ", Title='" + Title + '\'' +
                ", LastReplyTime='" + LastReplyTime + '\'' +
                ", HitCount=" + HitCount +
                ", ReplyCount=" + ReplyCount +
                ", Url='" + Url + '\'' +
                ", NewCount=" + NewCount +
                '}';
    }
}
