/*
 * Plain holder for the four share fields. WeiboSdkShare builds one from the Sharer arguments and
 * reads the content, target URL and image URL back from it.
 */
package com.lorvelia.share;

public class ShareInfo {
    private String title, content;
    private String imageUrl;
    private String targetUrl;

    /**
     * Leaves every field null until the setters are called.
     */
    public ShareInfo() {

    }

    public ShareInfo(String title, String content, String imageUrl,
                     String targetUrl) {
        super();
        this.title = title;
        this.content = content;
        this.imageUrl = imageUrl;
        this.targetUrl = targetUrl;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getTargetUrl() {
        return targetUrl;
    }

    public void setTargetUrl(String targetUrl) {
        this.targetUrl = targetUrl;
    }

    @Override
    public String toString() {
        // The labels use m-prefixed names, so imageUrl appears as mImgUrl; a null field prints as
        // null.
        return "ShareInfo{" +
                "mTitle='" + title + '\'' +
                ", mContent='" + content + '\'' +
                ", mImgUrl='" + imageUrl + '\'' +
                ", mTargetUrl='" + targetUrl + '\'' +
                '}';
    }
}
