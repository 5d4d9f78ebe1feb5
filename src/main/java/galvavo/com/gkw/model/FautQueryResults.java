/*
 * Holds one fault lookup result: product, error code, error type, brand names in two forms, a
 * solution text, a creation time and an int id. All the getters are declared before all the
 * setters, and each passes its value through unchanged. toString lists every field on one line,
 * quoting each String, for logging or debugging.
 */
package galvavo.com.gkw.model;

import galvavo.com.gkw.base.BaseModel;

public class FautQueryResults extends BaseModel {

    private String products;
    private String errorcode;
    private String errortype;
    /**
     * The only primitive field; it reads 0 until setId is called, so 0 cannot be told apart from
     * never set.
     */
    private int id;
    private String brandEnglish;
    private String brandName;
    private String solution;
    /**
     * Kept as text with no parsing, so the format is whatever the caller supplies.
     */
    private String createtime;

    public String getProducts() {
        return products;
    }

    public String getErrorcode() {
        return errorcode;
    }

    public String getErrortype() {
        return errortype;
    }

    public int getId() {
        return id;
    }

    public String getBrandEnglish() {
        return brandEnglish;
    }

    public String getBrandName() {
        return brandName;
    }

    public String getSolution() {
        return solution;
    }

    public String getCreatetime() {
        return createtime;
    }

    public void setProducts(String products) {
        this.products = products;
    }

    public void setErrorcode(String errorcode) {
        this.errorcode = errorcode;
    }

    public void setErrortype(String errortype) {
        this.errortype = errortype;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setBrandEnglish(String brandEnglish) {
        this.brandEnglish = brandEnglish;
    }

    public void setBrandName(String brandName) {
        this.brandName = brandName;
    }

    public void setSolution(String solution) {
        this.solution = solution;
    }

    public void setCreatetime(String createtime) {
        this.createtime = createtime;
    }

    /**
     * Prints in field declaration order, with id bare and every String in single quotes. For
     * example, errorcode E1 prints errorcode='E1', and a null solution prints solution='null'.
     */
    @Override
    public String toString() {
        return "FautQueryResults{" +
                "products='" + products + '\'' +
                ", errorcode='" + errorcode + '\'' +
                ", errortype='" + errortype + '\'' +
                ", id=" + id +
                ", brandEnglish='" + brandEnglish + '\'' +
                ", brandName='" + brandName + '\'' +
                ", solution='" + solution + '\'' +
                ", createtime='" + createtime + '\'' +
                '}';
    }
}
