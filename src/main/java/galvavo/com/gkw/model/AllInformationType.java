package galvavo.com.gkw.model;

import galvavo.com.gkw.base.BaseModel;

/**
 * One news channel of the channel manager, built on the device from the stored channel names; id
 * is its 1-based position.
 */
public class AllInformationType extends BaseModel {

    private String name;
    private int id;

    public AllInformationType(String name, int id) {
        this.name = name;
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    @Override
    public String toString() {
        return "AllInformationType{" +
                "name='" + name + '\'' +
                ", id=" + id +
                '}';
    }
}
