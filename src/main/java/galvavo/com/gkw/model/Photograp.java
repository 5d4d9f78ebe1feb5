/*
 * Holds one photo entry: the RegUserId and NickName of its poster, CreateTime and ShootTime as
 * strings, a Title, Content, a SmallPhotoUrl, an int Post and a PList of PhotograpDetails. Each
 * field has a plain getter and setter with no checks.
 */
package galvavo.com.gkw.model;

import galvavo.com.gkw.base.BaseModel;

import java.util.List;

public class Photograp extends BaseModel {

    private int RegUserId;
    private String NickName;
    private String CreateTime;
    private String ShootTime;
    private String Title;
    private String Content;
    /**
     * A single URL at this level, while each PhotograpDetails in PList carries its own
     * SmallPhotoUrl; nothing here copies one into the other.
     */
    private String SmallPhotoUrl;
    private int Post;
    /**
     * Null until set; the getter hands back the same list object, so adding to it changes this
     * instance.
     */
    private List<PhotograpDetails> PList;

    public int getRegUserId() {
        return RegUserId;
    }

    public void setRegUserId(int RegUserId) {
        this.RegUserId = RegUserId;
    }

    public String getNickName() {
        return NickName;
    }

    public void setNickName(String NickName) {
        this.NickName = NickName;
    }

    public String getCreateTime() {
        return CreateTime;
    }

    public void setCreateTime(String CreateTime) {
        this.CreateTime = CreateTime;
    }

    public String getShootTime() {
        return ShootTime;
    }

    public void setShootTime(String ShootTime) {
        this.ShootTime = ShootTime;
    }

    public String getTitle() {
        return Title;
    }

    public void setTitle(String Title) {
        this.Title = Title;
    }

    public String getContent() {
        return Content;
    }

    public void setContent(String Content) {
        this.Content = Content;
    }

    public String getSmallPhotoUrl() {
        return SmallPhotoUrl;
    }

    public void setSmallPhotoUrl(String SmallPhotoUrl) {
        this.SmallPhotoUrl = SmallPhotoUrl;
    }

    public int getPost() {
        return Post;
    }

    public void setPost(int Post) {
        this.Post = Post;
    }

    public List<PhotograpDetails> getPList() {
        return PList;
    }

    public void setPList(List<PhotograpDetails> PList) {
        this.PList = PList;
    }


}
