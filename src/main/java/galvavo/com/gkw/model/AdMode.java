/*
 * Holds two strings, adurl and jumpurl, behind plain getters and setters; both start null and any
 * value, including null, is stored unchanged.
 */
package galvavo.com.gkw.model;

import galvavo.com.gkw.base.BaseModel;

public class AdMode extends BaseModel {
    public String getAdurl() {
        return adurl;
    }

    public void setAdurl(String adurl) {
        this.adurl = adurl;
    }

    public String getJumpurl() {
        return jumpurl;
    }

    public void setJumpurl(String jumpurl) {
        this.jumpurl = jumpurl;
    }

    private String adurl;
    private String jumpurl;


}
