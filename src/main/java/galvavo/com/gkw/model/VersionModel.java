/*
 * Describes an available version: version text, a file URL string, a title, message lines, two
 * String flags and an int VersionCode, all stored as given.
 */
package galvavo.com.gkw.model;

import galvavo.com.gkw.base.BaseModel;

import java.util.List;

public class VersionModel extends BaseModel {

    private String Version;
    private String FileUrl;
    private String Title;
    /**
     * ForceUpdate and IsShowDialog are Strings, not booleans, so a caller must compare their text
     * and decide how to treat null or unexpected values.
     */
    private String ForceUpdate;
    private String IsShowDialog;
    /**
     * Message is a list of strings here, unlike the single String Message on the response
     * envelopes.
     */
    private List<String> Message;
    /**
     * VersionCode is the only numeric version field; Version is text, so comparing two Version
     * strings orders them character by character, and for example 10.0 sorts before 9.0.
     */
    private int VersionCode;

    public String getVersion() {
        return Version;
    }

    public void setVersion(String version) {
        Version = version;
    }

    public String getFileUrl() {
        return FileUrl;
    }

    public void setFileUrl(String fileUrl) {
        FileUrl = fileUrl;
    }

    public String getTitle() {
        return Title;
    }

    public void setTitle(String title) {
        Title = title;
    }

    public String getForceUpdate() {
        return ForceUpdate;
    }

    public void setForceUpdate(String forceUpdate) {
        ForceUpdate = forceUpdate;
    }

    public String getIsShowDialog() {
        return IsShowDialog;
    }

    public void setIsShowDialog(String isShowDialog) {
        IsShowDialog = isShowDialog;
    }

    public List<String> getMessage() {
        return Message;
    }

    public void setMessage(List<String> message) {
        Message = message;
    }

    public void setVersionCode(int versionCode) {
        VersionCode = versionCode;
    }

    public int getVersionCode() {
        return VersionCode;
    }

    @Override
    public String toString() {
        return "VersionModel{" +
                "Version='" + Version + '\'' +
                ", FileUrl='" + FileUrl + '\'' +
                ", Title='" + Title + '\'' +
                ", ForceUpdate='" + ForceUpdate + '\'' +
                ", IsShowDialog='" + IsShowDialog + '\'' +
                ", Message=" + Message +
                ", VersionCode=" + VersionCode +
                '}';
    }
}
