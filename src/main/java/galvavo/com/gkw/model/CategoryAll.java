/*
 * Wraps a single list of CategoryAllDetails under the name DataType; the getter returns the same
 * list reference the setter stored, and null until one is set.
 */
package galvavo.com.gkw.model;

import galvavo.com.gkw.base.BaseModel;

import java.util.List;

public class CategoryAll extends BaseModel {
    private List<CategoryAllDetails> DataType;

    public List<CategoryAllDetails> getDataType() {
        return DataType;
    }

    public void setDataType(List<CategoryAllDetails> DataType) {
        this.DataType = DataType;
    }

}
