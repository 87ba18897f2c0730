package com.raltedex.live.model;

import java.io.Serializable;

/**
 * The web pages that the init response names; it travels in an intent (the shop screen).
 */
public class App_InitH5Model implements Serializable
{
    private String url_user_order;
    private String url_podcast_goods;
    private String url_podcast_order;
    private String url_help_feedback;
    private String url_about_we;
    private String url_my_grades;
    private String url_shopping_address;
    private String url_user_pai;
    private String url_podcast_pai;

    public String getUrl_user_order()
    {
        return url_user_order;
    }

    public String getUrl_podcast_goods()
    {
        return url_podcast_goods;
    }

    public String getUrl_podcast_order()
    {
        return url_podcast_order;
    }

    public String getUrl_help_feedback()
    {
        return url_help_feedback;
    }

    public String getUrl_about_we()
    {
        return url_about_we;
    }

    public String getUrl_my_grades()
    {
        return url_my_grades;
    }

    public String getUrl_shopping_address()
    {
        return url_shopping_address;
    }

    public String getUrl_user_pai()
    {
        return url_user_pai;
    }

    public String getUrl_podcast_pai()
    {
        return url_podcast_pai;
    }
}
