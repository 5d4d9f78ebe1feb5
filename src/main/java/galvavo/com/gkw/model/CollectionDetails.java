package galvavo.com.gkw.model;

import galvavo.com.gkw.base.BaseModel;

/**
 * One collection record. Id is the record itself (sent back to delete it); StoreId and StoreType
 * name the collected item (StoreType 1 news, 2 video, 3 headline, 4 download).
 */
public class CollectionDetails extends BaseModel {

    private int Id;
    private int StoreId;
    private int StoreType;
    private String Title;
    private String CreateTime;
    /**
     * Not sent by the server: the check mark of the row in edit mode, set through setSelect. It
     * starts false.
     */
    private boolean isSelect = false;

    public int getId() {
        return Id;
    }

    public void setId(int Id) {
        this.Id = Id;
    }

    public int getStoreId() {
        return StoreId;
    }

    public void setStoreId(int StoreId) {
        this.StoreId = StoreId;
    }

    public int getStoreType() {
        return StoreType;
    }

    public void setStoreType(int StoreType) {
        this.StoreType = StoreType;
    }

    public String getTitle() {
        return Title;
    }

    public void setTitle(String Title) {
        this.Title = Title;
    }

    public String getCreateTime() {
        return CreateTime;
    }

    public void setCreateTime(String CreateTime) {
        this.CreateTime = CreateTime;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    @Override
    public String toString() {
        return "CollectionDetails{" +
                "Id=" + Id +
                ", StoreId=" + StoreId +
                ", StoreType=" + StoreType +
                ", Title='" + Title + '\'' +
                ", CreateTime='" + CreateTime + '\'' +
                '}';
    }
}
