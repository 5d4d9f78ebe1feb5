/*
 * Holds one record of fifteen fields, numeric ids and counters plus text values, with a getter and
 * setter for each and a toString that prints them all. Nothing is validated or derived: every
 * setter stores its argument as given, int fields start at 0 and String fields start at null.
 */
package galvavo.com.gkw.model;

import galvavo.com.gkw.base.BaseModel;

public class BannerDetails extends BaseModel {


    private int NewsId;
    private String NewsCode;
    private String Title;
    private String SubTitle;
    private String NewsType;
    private int CId;
    /**
     * PublishTime is kept as an unparsed String, so any format check or comparison has to happen
     * in the code that reads it.
     */
    private String PublishTime;
    private String Url;
    /**
     * Hit, PhoneHit and ReplyCount are plain ints with no bounds or increment logic here; callers
     * overwrite them through the setters.
     */
    private int Hit;
    private String Url2;
    private int PhoneHit;
    private String PhonePic;
    private String Content;
    private int ReplyCount;
    private String TendererName;

    public int getNewsId() {
        return NewsId;
    }

    /**
     * The parameter has the same name as the field, so the this. qualifier is what makes the
     * assignment reach the field; without it the parameter would be assigned to itself and the
     * field would stay unchanged.
     */
    public void setNewsId(int NewsId) {
        this.NewsId = NewsId;
    }

    public String getNewsCode() {
        return NewsCode;
    }

    public void setNewsCode(String NewsCode) {
        this.NewsCode = NewsCode;
    }

    public String getTitle() {
        return Title;
    }

    public void setTitle(String Title) {
        this.Title = Title;
    }

    public String getSubTitle() {
        return SubTitle;
    }

    public void setSubTitle(String SubTitle) {
        this.SubTitle = SubTitle;
    }

    public String getNewsType() {
        return NewsType;
    }

    public void setNewsType(String NewsType) {
        this.NewsType = NewsType;
    }

    public int getCId() {
        return CId;
    }

    public void setCId(int CId) {
        this.CId = CId;
    }

    public String getPublishTime() {
        return PublishTime;
    }

    public void setPublishTime(String PublishTime) {
        this.PublishTime = PublishTime;
    }

    public String getUrl() {
        return Url;
    }

    public void setUrl(String Url) {
        this.Url = Url;
    }

    public int getHit() {
        return Hit;
    }

    public void setHit(int Hit) {
        this.Hit = Hit;
    }

    public String getUrl2() {
        return Url2;
    }

    public void setUrl2(String Url2) {
        this.Url2 = Url2;
    }

    public int getPhoneHit() {
        return PhoneHit;
    }

    public void setPhoneHit(int PhoneHit) {
        this.PhoneHit = PhoneHit;
    }

    public String getPhonePic() {
        return PhonePic;
    }

    public void setPhonePic(String PhonePic) {
        this.PhonePic = PhonePic;
    }

    public String getContent() {
        return Content;
    }

    public void setContent(String Content) {
        this.Content = Content;
    }

    public int getReplyCount() {
        return ReplyCount;
    }

    public void setReplyCount(int ReplyCount) {
        this.ReplyCount = ReplyCount;
    }

    public String getTendererName() {
        return TendererName;
    }

    public void setTendererName(String TendererName) {
        this.TendererName = TendererName;
    }

    @Override
    public String toString() {
        // Url2, Content and TendererName are appended without surrounding quotes, unlike the other
        // String fields, and Content is printed in full however long it is.
        return "BannerDetails{" +
                "NewsId=" + NewsId +
                ", NewsCode='" + NewsCode + '\'' +
                ", Title='" + Title + '\'' +
                ", SubTitle='" + SubTitle + '\'' +
                ", NewsType='" + NewsType + '\'' +
                ", CId=" + CId +
                ", PublishTime='" + PublishTime + '\'' +
                ", Url='" + Url + '\'' +
                ", Hit=" + Hit +
                ", Url2=" + Url2 +
                ", PhoneHit=" + PhoneHit +
                ", PhonePic='" + PhonePic + '\'' +
                ", Content=" + Content +
                ", ReplyCount=" + ReplyCount +
                ", TendererName=" + TendererName +
                '}';
    }
}
