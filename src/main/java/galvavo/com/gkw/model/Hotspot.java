/*
 * Minimal data holder pairing an int id and an int table type with a title string, each set and
 * read through a direct setter and getter. There is no toString override, so printing an instance
 * uses whichever toString it inherits.
 */
package galvavo.com.gkw.model;

import galvavo.com.gkw.base.BaseModel;

public class Hotspot extends BaseModel{

    private int Id;

    private int TableType;
    private String Title;

    public void setId(int id) {
        Id = id;
    }

    public void setTitle(String title) {
        Title = title;
    }

    public void setTableType(int tableType) {
        TableType = tableType;
    }

    public int getId() {
        return Id;
    }

    public String getTitle() {
        return Title;
    }

    public int getTableType() {
        return TableType;
    }
}
