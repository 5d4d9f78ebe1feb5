/*
 * Mutable record pairing a name and sortLetters with selection state, id, type, keyword, brand
 * names in two forms, firstZm, products, errorCode and ImgUrl. It has setters and getters only,
 * with no checks or derived values, and a toString that lists every field.
 */
package galvavo.com.gkw.view.sortListView;

public class SortModel2 {
    private String name;
    // 显示数据拼音的首字母
    private String sortLetters;
    /**
     * Starts false; setSelect is the only way to change it.
     */
    private boolean isSelect = false;

    private int id;
    private String keyWord;
    /**
     * Plain int with no range check; it stays 0 until setType is called.
     */
    private int type;
    private String brandEnglish;
    private String brandName;
    /**
     * Stored apart from sortLetters; setting one never updates the other.
     */
    private String firstZm;
    private String products;
    private String errorCode;
    /**
     * Capitalised field; setImgUrl assigns it directly because its parameter name differs in case.
     */
    private String ImgUrl;


    public void setName(String name) {
        this.name = name;
    }

    public void setSortLetters(String sortLetters) {
        this.sortLetters = sortLetters;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setKeyWord(String keyWord) {
        this.keyWord = keyWord;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setBrandEnglish(String brandEnglish) {
        this.brandEnglish = brandEnglish;
    }

    public void setBrandName(String brandName) {
        this.brandName = brandName;
    }

    public void setFirstZm(String firstZm) {
        this.firstZm = firstZm;
    }

    public void setProducts(String products) {
        this.products = products;
    }

    public void setErrorCode(String errorCode) {
        this.errorCode = errorCode;
    }

    public void setImgUrl(String imgUrl) {
        ImgUrl = imgUrl;
    }

    public String getName() {
        return name;
    }

    public String getSortLetters() {
        return sortLetters;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public int getId() {
        return id;
    }

    public String getKeyWord() {
        return keyWord;
    }

    public int getType() {
        return type;
    }

    public String getBrandEnglish() {
        return brandEnglish;
    }

    public String getBrandName() {
        return brandName;
    }

    public String getFirstZm() {
        return firstZm;
    }

    public String getProducts() {
        return products;
    }

    public String getErrorCode() {
        return errorCode;
    }

    public String getImgUrl() {
        return ImgUrl;
    }

    @Override
    public String toString() {
        // Builds a debug string of every field, quoting the string ones, so a null string prints
        // as 'null' inside the quotes.
        return "SortModel2{" +
                "name='" + name + '\'' +
                ", sortLetters='" + sortLetters + '\'' +
                ", isSelect=" + isSelect +
                ", id=" + id +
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
