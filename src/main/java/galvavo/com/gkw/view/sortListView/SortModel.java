/*
 * Mutable row record read by SortAdapter2 and PinyinComparator. name and sortLetters drive
 * ordering and group headers, isSelect the title background, and imageUrl the logo. type picks
 * which of brandName, products or errorCode is highlighted in search rows. The class holds only
 * getters and setters plus a toString listing every field.
 */
package galvavo.com.gkw.view.sortListView;

public class SortModel {
	private String name;
	// 显示数据拼音的首字母
	private String sortLetters;
	/**
	 * False by default, so rows start with the white title background.
	 */
	private boolean isSelect = false;
	private String imageUrl;

	/**
	 * 1, 2 and 3 select brandName, products and errorCode in the adapter's search rows; it
	 * defaults to 0 until setType is called.
	 */
	private int type;
	private int id;
	private String brandName;
	private String products;
	private String errorCode;
	/**
	 * These capitalised fields have their own accessors, and the adapter reads none of them.
	 */
	private String ProductCount;
	private String BrandId;
	private String BrandName;
	private String Url;


	public void setName(String name) {
		this.name = name;
	}

	public void setSortLetters(String sortLetters) {
		this.sortLetters = sortLetters;
	}

	public void setSelect(boolean select) {
		isSelect = select;
	}

	public void setImageUrl(String imageUrl) {
		this.imageUrl = imageUrl;
	}

	public void setType(int type) {
		this.type = type;
	}

	public void setId(int id) {
		this.id = id;
	}

	public void setBrandName(String brandName) {
		this.brandName = brandName;
	}

	public void setProducts(String products) {
		this.products = products;
	}

	public void setErrorCode(String errorCode) {
		this.errorCode = errorCode;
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

	public String getImageUrl() {
		return imageUrl;
	}

	public int getType() {
		return type;
	}

	public int getId() {
		return id;
	}

	public String getBrandName() {
		return brandName;
	}

	public String getProducts() {
		return products;
	}

	public String getErrorCode() {
		return errorCode;
	}

	public String getProductCount() {
		return ProductCount;
	}

	public void setProductCount(String ProductCount) {
		this.ProductCount = ProductCount;
	}

	public String getBrandId() {
		return BrandId;
	}

	public void setBrandId(String BrandId) {
		this.BrandId = BrandId;
	}

	/**
	 * Returns the capitalised BrandName, not the brandName field that getBrandName returns; the
	 * two are set independently.
	 */
	public String getBrand_Name() {
		return BrandName;
	}

	public void setBrand_Name(String BrandName) {
		this.BrandName = BrandName;
	}

	public String getUrl() {
		return Url;
	}

	public void setUrl(String Url) {
		this.Url = Url;
	}

	@Override
	public String toString() {
		return "SortModel{" +
				"name='" + name + '\'' +
				", sortLetters='" + sortLetters + '\'' +
				", isSelect=" + isSelect +
				", imageUrl='" + imageUrl + '\'' +
				", type=" + type +
				", id=" + id +
				", brandName='" + brandName + '\'' +
				", products='" + products + '\'' +
				", errorCode='" + errorCode + '\'' +
				", ProductCount='" + ProductCount + '\'' +
				", BrandId='" + BrandId + '\'' +
				", BrandName='" + BrandName + '\'' +
				", Url='" + Url + '\'' +
				'}';
	}
}
