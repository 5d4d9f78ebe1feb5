/*
 * Wraps a single SmallPhotoUrl string so that Photograp can hold several of them in its PList.
 */
package galvavo.com.gkw.model;

import galvavo.com.gkw.base.BaseModel;

public class PhotograpDetails extends BaseModel {

    private String SmallPhotoUrl;

    public String getSmallPhotoUrl() {
        return SmallPhotoUrl;
    }

    public void setSmallPhotoUrl(String SmallPhotoUrl) {
        this.SmallPhotoUrl = SmallPhotoUrl;
    }
}
