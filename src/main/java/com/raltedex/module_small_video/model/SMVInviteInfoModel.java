package com.raltedex.module_small_video.model;

import java.io.Serializable;

/**
 * 分享链接信息
 */
public class SMVInviteInfoModel implements Serializable
{
    private String clickUrl;
    private String imageUrl;
    private String title;
    private String content;
    /**
     * 分享链接
     */
    private String share;

    public String getClickUrl()
    {
        return clickUrl;
    }

    public String getImageUrl()
    {
        return imageUrl;
    }

    public String getTitle()
    {
        return title;
    }

    public String getContent()
    {
        return content;
    }

    public String getShare()
    {
        return share;
    }
}
