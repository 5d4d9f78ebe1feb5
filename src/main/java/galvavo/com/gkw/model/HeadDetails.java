/*
 * Data holder for one item: identifiers, title fields, text content, counters, attachment
 * descriptors, a payment flag and amount, a list of DownPic entries and one AdMode object. Each
 * private field is read and written only through its own getter and setter, with no validation,
 * copying or derived values. toString concatenates every field into one line, and it is the only
 * method doing more than a single assignment or return.
 */
package galvavo.com.gkw.model;

import galvavo.com.gkw.base.BaseModel;

import java.util.List;

public class HeadDetails extends BaseModel {

    private String AttExten;
    private String AttSize;

    private String KeyWords;
    private int CId;
    private String AttachmentUrl;
    private String TendererName;
    private String Url;
    private int Id;
    private String Title;
    private String SubTitle;
    private String PublishTime;
    private int Hit;
    private String Url2;
    private int PhoneHit;
    private String Content;
    private int ReplyCount;
    /**
     * The boolean is exposed as isPay and setPay, not as getIsPay and setIsPay, so the accessor
     * names do not repeat the field name.
     */
    private boolean IsPay;
    /**
     * Held as a double, so fractional amounts are kept but are subject to binary floating-point
     * rounding; for example, 0.1 + 0.2 yields 0.30000000000000004.
     */
    private double PayCount;
    private int NewsId;
    private String NewsCode;
    private String NewsType;
    private String PhonePic;
    /**
     * Holds whatever list reference setPicList received, and getPicList returns that same
     * reference. Adding to or clearing the returned list therefore changes this object's contents.
     * The field is null until set.
     */
    private List<DownPic> PicList;
    private String ShareUrl;

    private String DataCode;

    /**
     * The AdMode object is stored by reference, and its printed form in toString comes from
     * AdMode's own toString.
     */
    private AdMode Ad;

    private String ReprintedName;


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

    public String getSubTitle() {
        return SubTitle;
    }

    public void setSubTitle(String SubTitle) {
        this.SubTitle = SubTitle;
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

    public void setCId(int CId) {
        this.CId = CId;
    }

    public int getCId() {
        return CId;
    }

    public void setNewsId(int newsId) {
        NewsId = newsId;
    }

    public void setNewsCode(String newsCode) {
        NewsCode = newsCode;
    }

    public void setNewsType(String newsType) {
        NewsType = newsType;
    }

    public void setPhonePic(String phonePic) {
        PhonePic = phonePic;
    }

    public int getNewsId() {
        return NewsId;
    }

    public String getNewsCode() {
        return NewsCode;
    }

    public String getNewsType() {
        return NewsType;
    }

    public String getPhonePic() {
        return PhonePic;
    }

    public void setTendererName(String tendererName) {
        TendererName = tendererName;
    }

    public String getTendererName() {
        return TendererName;
    }

    public void setKeyWords(String keyWords) {
        KeyWords = keyWords;
    }

    public void setAttachmentUrl(String attachmentUrl) {
        AttachmentUrl = attachmentUrl;
    }

    public void setAttSize(String attSize) {
        AttSize = attSize;
    }

    public void setAttExten(String attExten) {
        AttExten = attExten;
    }


    public String getKeyWords() {
        return KeyWords;
    }

    public String getAttachmentUrl() {
        return AttachmentUrl;
    }

    public String getAttSize() {
        return AttSize;
    }

    public String getAttExten() {
        return AttExten;
    }

    public void setPay(boolean pay) {
        IsPay = pay;
    }

    public void setPayCount(double payCount) {
        PayCount = payCount;
    }

    public boolean isPay() {
        return IsPay;
    }

    public double getPayCount() {
        return PayCount;
    }

    public void setPicList(List<DownPic> picList) {
        PicList = picList;
    }

    public List<DownPic> getPicList() {
        return PicList;
    }


    public void setShareUrl(String shareUrl) {
        ShareUrl = shareUrl;
    }

    public String getShareUrl() {
        return ShareUrl;
    }


    public String getDataCode() {
        return DataCode;
    }

    public void setDataCode(String dataCode) {
        DataCode = dataCode;
    }

    public void setAd(AdMode ad) {
        Ad = ad;
    }

    public AdMode getAd() {
        return Ad;
    }

    public void setReprintedName(String reprintedName) {
        ReprintedName = reprintedName;
    }

    /**
     * These are ordinary instance fields even though they are declared after several methods.
     * Their position has no effect on initialization, and both start as null.
     */
    private String Editor;
    private String Summary;

    public void setEditor(String editor) {
        Editor = editor;
    }

    public String getReprintedName() {
        return ReprintedName;
    }

    public String getEditor() {
        return Editor;
    }

    public void setSummary(String summary) {
        Summary = summary;
    }

    public String getSummary() {
        return Summary;
    }

    @Override
    public String toString() {
        // String fields are wrapped in single quotes, while numbers and booleans are not; a null
        // String prints as 'null', so an unset Title gives Title='null'. PicList prints through
        // List.toString, which calls toString on each DownPic in order, and Ad prints through
        // AdMode's toString; either prints null if unset. New fields must be added here by hand or
        // they are left out of the output.
        return "HeadDetails{" +
                "Id=" + Id +
                ", Title='" + Title + '\'' +
                ", SubTitle='" + SubTitle + '\'' +
                ", PublishTime='" + PublishTime + '\'' +
                ", Url='" + Url + '\'' +
                ", Hit=" + Hit +
                ", Url2='" + Url2 + '\'' +
                ", PhoneHit=" + PhoneHit +
                ", Content='" + Content + '\'' +
                ", ReplyCount=" + ReplyCount +
                ", CId=" + CId +
                ", TendererName='" + TendererName + '\'' +
                ", KeyWords='" + KeyWords + '\'' +
                ", AttachmentUrl='" + AttachmentUrl + '\'' +
                ", AttSize='" + AttSize + '\'' +
                ", AttExten='" + AttExten + '\'' +
                ", IsPay=" + IsPay +
                ", PayCount=" + PayCount +
                ", NewsId=" + NewsId +
                ", NewsCode='" + NewsCode + '\'' +
                ", NewsType='" + NewsType + '\'' +
                ", PhonePic='" + PhonePic + '\'' +
                ", PicList=" + PicList +
                ", ShareUrl='" + ShareUrl + '\'' +
                ", DataCode='" + DataCode + '\'' +
                ", ReprintedName='" + ReprintedName + '\'' +
                ", Editor='" + Editor + '\'' +
                ", Summary='" + Summary + '\'' +
                ", Ad=" + Ad +
                '}';
    }
}
