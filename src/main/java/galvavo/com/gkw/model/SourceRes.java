/*
 * Holds one source entry with an id, a type, keyword, brand and product strings, an errorCode and
 * an ImgUrl, read and written through accessors with no checks; toString prints every field.
 */
package galvavo.com.gkw.model;

import galvavo.com.gkw.base.BaseModel;

public class SourceRes extends BaseModel {

    /**
     * id and type are ints and read 0 before their setters run.
     */
    private int id;
    private String keyWord;
    private int type;
    private String brandEnglish;
    private String brandName;
    private String firstZm;
    private String products;
    /**
     * errorCode is a String, not an int, so checks against it must be text comparisons and must
     * allow for null.
     */
    private String errorCode;
    private String ImgUrl;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    /**
     * getKeyWord returns Object although the field is a String, so callers must cast it or call
     * toString to use it as text; an unset field still returns null.
     */
    public Object getKeyWord() {
        return keyWord;
    }

    public void setKeyWord(String keyWord) {
        this.keyWord = keyWord;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * getBrandEnglish likewise returns the String field typed as Object.
     */
    public Object getBrandEnglish() {
        return brandEnglish;
    }

    public void setBrandEnglish(String brandEnglish) {
        this.brandEnglish = brandEnglish;
    }

    public String getBrandName() {
        return brandName;
    }

    public void setBrandName(String brandName) {
        this.brandName = brandName;
    }

    public String getFirstZm() {
        return firstZm;
    }

    public void setFirstZm(String firstZm) {
        this.firstZm = firstZm;
    }

    public String getProducts() {
        return products;
    }

    public void setProducts(String products) {
        this.products = products;
    }

    public String getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(String errorCode) {
        this.errorCode = errorCode;
    }

    public void setImgUrl(String imgUrl) {
        ImgUrl = imgUrl;
    }

    public String getImgUrl() {
        return ImgUrl;
    }

    @Override
    public String toString() {
        // String fields are quoted whether null or not, so a null keyWord prints as
        // keyWord='null'.
        return "SourceRes{" +
                "id=" + id +
                ", keyWord='" + keyWord + '\'' +
                ", type=" + type +
                ", brandEnglish='" + brandEnglish + '\'' +
                ", brandName='" + brandName + '\'' +
                ", firstZm='" + firstZm + '\'' +
                ", products='" + products + '\'' +
                ", errorCode='" + errorCode + '\'' +
                ", ImgUrl='" + ImgUrl + '\'' +
                '}';
    }
}
