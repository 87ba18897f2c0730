package com.raltedex.live.model;

/**
 * What sharing a live room sends: the card and the mini program.
 */
public class ShareModel
{
    private String share_title;
    private String share_content;
    private String share_imageUrl;
    private String share_url;
    private String miniKey;
    private String miniTitle;
    private String miniWechat;

    public String getShare_title()
    {
        return share_title;
    }

    public String getShare_content()
    {
        return share_content;
    }

    public String getShare_imageUrl()
    {
        return share_imageUrl;
    }

    public String getShare_url()
    {
        return share_url;
    }

    public String getMiniKey()
    {
        return miniKey;
    }

    public String getMiniTitle()
    {
        return miniTitle;
    }

    public String getMiniWechat()
    {
        return miniWechat;
    }
}
