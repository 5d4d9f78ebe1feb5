/*
 * Data holder for one list entry: an id, title, counters, image and link strings, a type code, a
 * sort value, a stick flag, and an advertisement image and link. Fields are private, and each has
 * one getter and one setter that assign or return directly with no checks. toString lists all
 * fourteen fields in declaration order.
 */
package galvavo.com.gkw.model;

import galvavo.com.gkw.base.BaseModel;

public class HeadLinesDetails extends BaseModel {

    private int Id;
    private String Title;
    private int Hit;
    private String ImgUrl;
    private String PaperType;
    private int TableType;
    private String PublishTime;
    private String AttributeName;
    /**
     * Sort is only stored and returned; nothing in this class orders entries by it.
     */
    private int Sort;
    private int ReplyCount;
    private String Url;
    private boolean IsStick;
    private String AdImg;
    private String AdHref;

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

    public String getAttributeName() {
        return AttributeName;
    }

    public void setAttributeName(String AttributeName) {
        this.AttributeName = AttributeName;
    }

    public int getSort() {
        return Sort;
    }

    public void setSort(int Sort) {
        this.Sort = Sort;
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

    /**
     * The boolean accessor is named isIsStick, keeping the full field name after the is prefix.
     */
    public boolean isIsStick() {
        return IsStick;
    }

    public void setIsStick(boolean IsStick) {
        this.IsStick = IsStick;
    }

    public void setAdImg(String adImg) {
        AdImg = adImg;
    }

    public void setAdHref(String adHref) {
        AdHref = adHref;
    }

    public String getAdImg() {
        return AdImg;
    }

    public String getAdHref() {
        return AdHref;
    }

    @Override
    public String toString() {
        // Strings are quoted and print 'null' when unset, while ints and the boolean print bare; a
        // fresh instance shows Id=0 and IsStick=false.
        return "HeadLinesDetails{" +
                "Id=" + Id +
                ", Title='" + Title + '\'' +
                ", Hit=" + Hit +
                ", ImgUrl='" + ImgUrl + '\'' +
                ", PaperType='" + PaperType + '\'' +
                ", TableType=" + TableType +
                ", PublishTime='" + PublishTime + '\'' +
                ", AttributeName='" + AttributeName + '\'' +
                ", Sort=" + Sort +
                ", ReplyCount=" + ReplyCount +
                ", Url='" + Url + '\'' +
                ", IsStick=" + IsStick +
                ", AdImg='" + AdImg + '\'' +
                ", AdHref='" + AdHref + '\'' +
                '}';
    }
}
