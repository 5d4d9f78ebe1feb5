/*
 * Stand-in for Umeng share and sign-in (com.umeng.socialize, not served). No share platform (WeChat, QQ,
 * Weibo) is installed or reachable here: a share or an authorisation reports an error to its listener.
 * A shared web page: link, title, description and thumbnail (BaseActivity.UmShare()).
 */
package com.umeng.socialize.media;

public class UMWeb {

    private final String url;
    private String title;
    private String description;
    private UMImage thumb;

    public UMWeb(String url) {
        this.url = url;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setThumb(UMImage thumb) {
        this.thumb = thumb;
    }
}
