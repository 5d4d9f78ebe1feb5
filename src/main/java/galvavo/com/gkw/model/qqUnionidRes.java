package galvavo.com.gkw.model;

import galvavo.com.gkw.base.BaseModel;

/**
 * The QQ reply (taken out of its callback wrapper) that carries the unionid.
 */
public class qqUnionidRes extends BaseModel {

    private String unionid;

    public String getUnionid() {
        return unionid;
    }

    public void setUnionid(String unionid) {
        this.unionid = unionid;
    }

    @Override
    public String toString() {
        return "qqUnionidRes{" +
                "unionid='" + unionid + '\'' +
                '}';
    }
}
