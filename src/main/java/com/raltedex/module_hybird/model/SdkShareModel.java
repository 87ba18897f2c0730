package com.raltedex.module_hybird.model;

/**
 * What a share carries (from a web page or the room): its key, title, picture, link and view count.
 */
public class SdkShareModel
{
    private String share_key;
    private String share_title;
    private String share_imageUrl;
    private String share_url_app;
    private String seen_num;

    public String getShare_key()
    {
        return share_key;
    }

    public String getShare_title()
    {
        return share_title;
    }

    public String getShare_imageUrl()
    {
        return share_imageUrl;
    }

    public String getShare_url_app()
    {
        return share_url_app;
    }

    public String getSeen_num()
    {
        return seen_num;
    }
}
