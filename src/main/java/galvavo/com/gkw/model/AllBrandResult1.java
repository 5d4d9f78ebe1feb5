package galvavo.com.gkw.model;

import galvavo.com.gkw.base.BaseModel;

import java.util.List;

/**
 * One letter group of the brand list; only its brands in List are used.
 */
public class AllBrandResult1 extends BaseModel {

    private List<AllBrandResult2> List;

    public List<AllBrandResult2> getList() {
        return List;
    }

    public void setList(List<AllBrandResult2> List) {
        this.List = List;
    }

    @Override
    public String toString() {
        return "AllBrandResult1{" +
                "List=" + List +
                '}';
    }
}
