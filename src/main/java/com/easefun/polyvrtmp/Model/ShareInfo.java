/*
 * Holds the data used to share a live session: a QR code, a web page URL, a mini-program path and
 * type, a cover image, a logo, and the title and time. All of these are Strings except
 * miniProgramType, an int, and each is reached through a plain getter and setter.
 */
package com.easefun.polyvrtmp.Model;

public class ShareInfo {

    private String qrcode;
    private String webPageUrl;
    private String path;
    private String coverUrl;
    /**
     * liveTime is kept as a String and never parsed, so whatever format it arrives in is what
     * callers get back.
     */
    private String liveTime;
    private String liveTitle;
    private String logoUrl;
    /**
     * Matches the miniprogramType argument of LiveApp.shareWxMiniProgram and defaults to 0 until
     * set.
     */
    private int miniProgramType;

    public String getCoverUrl() {
        return coverUrl;
    }

    public void setCoverUrl(String coverUrl) {
        this.coverUrl = coverUrl;
    }

    public String getLiveTime() {
        return liveTime;
    }

    public void setLiveTime(String liveTime) {
        this.liveTime = liveTime;
    }

    public String getLiveTitle() {
        return liveTitle;
    }

    public void setLiveTitle(String liveTitle) {
        this.liveTitle = liveTitle;
    }

    public String getLogoUrl() {
        return logoUrl;
    }

    public void setLogoUrl(String logoUrl) {
        this.logoUrl = logoUrl;
    }

    public String getQrcode() {
        return qrcode;
    }

    public void setQrcode(String qrcode) {
        this.qrcode = qrcode;
    }

    public String getWebPageUrl() {
        return webPageUrl;
    }

    public void setWebPageUrl(String webPageUrl) {
        this.webPageUrl = webPageUrl;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public int getMiniProgramType() {
        return miniProgramType;
    }

    public void setMiniProgramType(int miniProgramType) {
        this.miniProgramType = miniProgramType;
    }
}
