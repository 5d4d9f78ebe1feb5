/*
 * Holds one parsed video entry as seven fields with plain getters and setters and a toString that
 * prints them all.
 */
package galvavo.com.gkw.model;

import galvavo.com.gkw.base.BaseModel;

/**
 * One video of the video list. TableType 4 has no detail page; any other opens the video page.
 */
public class ZxVideo extends BaseModel {

    /**
     * Id, Hit and TableType are ints and read 0 when never set, so a missing TableType is not
     * taken for 4.
     */
    private int Id;
    private String Title;
    private int Hit;
    /**
     * Picture address stored as given, null until set.
     */
    private String ImgUrl;
    /**
     * A string here, unlike the int TableType; nothing in this class relates the two.
     */
    private String PaperType;
    private int TableType;
    /**
     * Kept as text; nothing here parses it into a time.
     */
    private String PublishTime;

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

    public int getHit() {
        return Hit;
    }

    public void setHit(int Hit) {
        this.Hit = Hit;
    }

    public String getImgUrl() {
        return ImgUrl;
    }

    public void setImgUrl(String ImgUrl) {
        this.ImgUrl = ImgUrl;
    }

    public String getPaperType() {
        return PaperType;
    }

    public void setPaperType(String PaperType) {
        this.PaperType = PaperType;
    }

    public int getTableType() {
        return TableType;
    }

    public void setTableType(int TableType) {
        this.TableType = TableType;
    }

    public String getPublishTime() {
        return PublishTime;
    }

    public void setPublishTime(String PublishTime) {
        this.PublishTime = PublishTime;
    }

    @Override
    public String toString() {
        return "ZxVideo{" +
                "Id=" + Id +
                ", Title='" + Title + '\'' +
                ", Hit=" + Hit +
                ", ImgUrl='" + ImgUrl + '\'' +
                ", PaperType='" + PaperType + '\'' +
                ", TableType=" + TableType +
                ", PublishTime='" + PublishTime + '\'' +
                '}';
    }
}
