/*
 * Holds one comment record: user and record ids, a title, a body, a star count, a creation time as
 * text and a table type number. Each value is stored and returned unchanged through a getter and
 * setter pair, with no validation.
 */
package galvavo.com.gkw.model;

import galvavo.com.gkw.base.BaseModel;

public class CommentDetails extends BaseModel {

    private int Uid;
    private String Title;
    private String Content;
    /**
     * Plain int with no range check, so any value, including negatives or 0, is kept as given; 0
     * is also the value before setStar is called.
     */
    private int Star;
    /**
     * Kept as text and never parsed here, so the time format is whatever the caller supplies.
     */
    private String CreateTime;
    private int Rid;
    /**
     * Ints such as Uid, Rid and TableType read 0 until set, so 0 cannot be told apart from never
     * assigned.
     */
    private int TableType;

    public int getUid() {
        return Uid;
    }

    public void setUid(int Uid) {
        this.Uid = Uid;
    }

    public String getTitle() {
        return Title;
    }

    public void setTitle(String Title) {
        this.Title = Title;
    }

    public String getContent() {
        return Content;
    }

    public void setContent(String Content) {
        this.Content = Content;
    }

    public int getStar() {
        return Star;
    }

    public void setStar(int Star) {
        this.Star = Star;
    }

    public String getCreateTime() {
        return CreateTime;
    }

    public void setCreateTime(String CreateTime) {
        this.CreateTime = CreateTime;
    }

    public int getRid() {
        return Rid;
    }

    public void setRid(int Rid) {
        this.Rid = Rid;
    }

    public int getTableType() {
        return TableType;
    }

    public void setTableType(int TableType) {
        this.TableType = TableType;
    }
}
