package galvavo.com.gkw.model;

import galvavo.com.gkw.base.BaseModel;

/**
 * One data type name of the category filter drawer.
 */
public class CategoryAllDetails extends BaseModel {

    private String Name;
    /**
     * Not sent by the server: only the selection mark the screens set through setSelect. It starts
     * false.
     */
    private boolean isSelect = false;

    public String getName() {
        return Name;
    }

    public void setName(String Name) {
        this.Name = Name;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    @Override
    public String toString() {
        return "CategoryAllDetails{" +
                "Name='" + Name + '\'' +
                '}';
    }
}
