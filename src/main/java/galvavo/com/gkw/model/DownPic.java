/*
 * Holds one picture record: a picture id, a data id, an int type and the picture URL as text. Each
 * value is stored and returned unchanged.
 */
package galvavo.com.gkw.model;

import galvavo.com.gkw.base.BaseModel;

public class DownPic extends BaseModel {

    private int PicId;
    private int DataId;
    private int Type;
    /**
     * Kept as an unchecked String; it is null until setPicUrl is called.
     */
    private String PicUrl;

    public int getPicId() {
        return PicId;
    }

    public void setPicId(int PicId) {
        this.PicId = PicId;
    }

    public int getDataId() {
        return DataId;
    }

    public void setDataId(int DataId) {
        this.DataId = DataId;
    }

    public int getType() {
        return Type;
    }

    public void setType(int Type) {
        this.Type = Type;
    }

    public String getPicUrl() {
        return PicUrl;
    }

    public void setPicUrl(String PicUrl) {
        this.PicUrl = PicUrl;
    }

}
