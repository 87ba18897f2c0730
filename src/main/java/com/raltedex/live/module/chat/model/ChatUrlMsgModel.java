package com.raltedex.live.module.chat.model;

/**
 * A shared link sent in a private chat: its title, image, url, and how many watch what it
 * points at.
 */
public class ChatUrlMsgModel
{
    private String title;
    private String image;
    private String url;
    private String seen_num;

    public String getTitle()
    {
        return title;
    }

    public void setTitle(String title)
    {
        this.title = title;
    }

    public String getImage()
    {
        return image;
    }

    public void setImage(String image)
    {
        this.image = image;
    }

    public String getUrl()
    {
        return url;
    }

    public void setUrl(String url)
    {
        this.url = url;
    }

    public String getSeen_num()
    {
        return seen_num;
    }

    public void setSeen_num(String seen_num)
    {
        this.seen_num = seen_num;
    }
}
