package galvavo.com.gkw.model;

import galvavo.com.gkw.base.BaseModel;

/**
 * One start-screen advert: Image is the picture URL (a URL containing "gif" is shown animated),
 * Url the page opened on a tap.
 */
public class Advert extends BaseModel {

    private String Image;
    private String Url;

    public String getImage() {
        return Image;
    }

    public void setImage(String Image) {
        this.Image = Image;
    }

    public String getUrl() {
        return Url;
    }

    public void setUrl(String Url) {
        this.Url = Url;
    }

    @Override
    public String toString() {
        return "Advert{" +
                "Image='" + Image + '\'' +
                ", Url='" + Url + '\'' +
                '}';
    }
}
