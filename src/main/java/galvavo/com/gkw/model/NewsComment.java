/*
 * Holds one comment entry: an id Rid, a ReplyType code, the author's LoginName and UserImg, a
 * title, time and body, and an int Star, each behind a getter and setter. RTime is kept as a
 * String, so any date parsing or formatting happens outside this class.
 */
package galvavo.com.gkw.model;

import galvavo.com.gkw.base.BaseModel;

//结果 评论
public class NewsComment extends BaseModel {

    private int Rid;
    private int ReplyType;
    private String LoginName;
    private String RTitle;
    private String RTime;
    private String RContent;
    private int Star;
    private String UserImg;

    public int getRid() {
        return Rid;
    }

    /**
     * The parameter is lowercase rid, so the bare assignment targets the field Rid; Java names are
     * case-sensitive, so no this. prefix is needed, unlike setRTitle where the names match.
     */
    public void setRid(int rid) {
        Rid = rid;
    }

    public int getReplyType() {
        return ReplyType;
    }

    public void setReplyType(int replyType) {
        ReplyType = replyType;
    }

    public String getLoginName() {
        return LoginName;
    }

    public void setLoginName(String loginName) {
        LoginName = loginName;
    }

    public String getRTitle() {
        return RTitle;
    }

    public void setRTitle(String RTitle) {
        this.RTitle = RTitle;
    }

    public String getRTime() {
        return RTime;
    }

    public void setRTime(String RTime) {
        this.RTime = RTime;
    }

    public String getRContent() {
        return RContent;
    }

    public void setRContent(String RContent) {
        this.RContent = RContent;
    }

    public int getStar() {
        return Star;
    }

    public void setStar(int star) {
        Star = star;
    }

    public void setUserImg(String userImg) {
        UserImg = userImg;
    }

    public String getUserImg() {
        return UserImg;
    }



    @Override
    public String toString() {
        return "NewsComment{" +
                "Rid=" + Rid +
                ", ReplyType=" + ReplyType +
                ", LoginName='" + LoginName + '\'' +
                ", RTitle='" + RTitle + '\'' +
                ", RTime='" + RTime + '\'' +
                ", RContent='" + RContent + '\'' +
                ", Star=" + Star +
                '}';
    }

}
