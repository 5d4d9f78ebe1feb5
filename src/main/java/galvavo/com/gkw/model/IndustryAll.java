/*
 * Pairs one ImodelBean with a Path string. Both are stored by reference through plain setters,
 * returned unchanged by the getters, and null until set.
 */
package galvavo.com.gkw.model;

import galvavo.com.gkw.base.BaseModel;

public class IndustryAll extends BaseModel {

    private ImodelBean Imodel;
    private String Path;

    public ImodelBean getImodel() {
        return Imodel;
    }

    public void setImodel(ImodelBean Imodel) {
        this.Imodel = Imodel;
    }

    public String getPath() {
        return Path;
    }

    public void setPath(String Path) {
        this.Path = Path;
    }

}
