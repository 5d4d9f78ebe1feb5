/*
 * Holds a single int SignValue, settable and readable, with no toString override here.
 */
package galvavo.com.gkw.model;

import galvavo.com.gkw.base.BaseModel;

public class QianDao extends BaseModel {
    private int SignValue;

    public int getSignValue() {
        return SignValue;
    }

    public void setSignValue(int signValue) {
        SignValue = signValue;
    }
}
