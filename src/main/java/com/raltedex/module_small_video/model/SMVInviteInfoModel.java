package com.raltedex.module_small_video.model;

/**
 * 分享链接信息
 */
public class SMVInviteInfoModel
{
    private String clickUrl;
    private String imageUrl;
    private String title;
    private String content;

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
}
