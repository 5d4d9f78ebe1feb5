package galvavo.com.gkw.model;

import galvavo.com.gkw.base.BaseModel;

/**
 * One choice of the model picker dialog: the text shown and the model id as text.
 */
public class Pickers extends BaseModel {

    private String showConetnt;
    private String showId;

    public String getShowConetnt() {
        return showConetnt;
    }

    public void setShowConetnt(String showConetnt) {
        this.showConetnt = showConetnt;
    }

    public String getShowId() {
        return showId;
    }

    public void setShowId(String showId) {
        this.showId = showId;
    }

    @Override
    public String toString() {
        return "Pickers{" +
                "showConetnt='" + showConetnt + '\'' +
                ", showId='" + showId + '\'' +
                '}';
    }
}
