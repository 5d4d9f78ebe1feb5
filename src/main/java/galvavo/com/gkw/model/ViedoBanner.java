/*
 * Holds one banner entry as three string fields with plain getters and setters, plus a toString
 * that prints all three.
 */
package galvavo.com.gkw.model;

import galvavo.com.gkw.base.BaseModel;

/**
 * One recommended video of the video banner: RecommentPic is the picture, UrlAddress the page
 * opened on a tap.
 */
public class ViedoBanner extends BaseModel {

    /**
     * All three fields stay null until set; toString then prints the word null for them.
     */
    private String RecommentPic;
    private String Title;
    /**
     * Stored as given; nothing here checks that it is a well-formed address.
     */
    private String UrlAddress;

    public String getRecommentPic() {
        return RecommentPic;
    }

    public void setRecommentPic(String RecommentPic) {
        this.RecommentPic = RecommentPic;
    }

    public String getTitle() {
        return Title;
    }

    public void setTitle(String Title) {
        this.Title = Title;
    }

    public String getUrlAddress() {
        return UrlAddress;
    }

    public void setUrlAddress(String UrlAddress) {
        this.UrlAddress = UrlAddress;
    }

    @Override
    public String toString() {
        return "ViedoBanner{" +
                "RecommentPic='" + RecommentPic + '\'' +
                ", Title='" + Title + '\'' +
                ", UrlAddress='" + UrlAddress + '\'' +
                '}';
    }
}
