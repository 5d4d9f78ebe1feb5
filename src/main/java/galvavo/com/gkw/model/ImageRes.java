/*
 * Holds two strings, a captcha image and a captcha token, with plain getters and setters and a
 * toString that prints both.
 */
package galvavo.com.gkw.model;

import galvavo.com.gkw.base.BaseModel;

public class ImageRes extends BaseModel {

    private String CaptchaImage;
    private String CaptchaToken;

    public String getCaptchaImage() {
        return CaptchaImage;
    }

    public void setCaptchaImage(String CaptchaImage) {
        this.CaptchaImage = CaptchaImage;
    }

    public String getCaptchaToken() {
        return CaptchaToken;
    }

    public void setCaptchaToken(String CaptchaToken) {
        this.CaptchaToken = CaptchaToken;
    }

    @Override
    public String toString() {
        // Both values are printed in quotes, so an unset token appears as CaptchaToken='null'.
        return "ImageResults{" +
                "CaptchaImage='" + CaptchaImage + '\'' +
                ", CaptchaToken='" + CaptchaToken + '\'' +
                '}';
    }
}
