package com.raltedex.module_small_video.model;

import java.io.Serializable;
import java.util.List;

/**
 * 视频带的商品
 */
public class SMVideoCommodityModel implements Serializable
{
    private String commodity_name;
    private String commodity_desc;
    private String commodity_image;
    private String commodity_money;
    private String commodity_seen;
    private String commodity_url;
    private List<CommodityUserBean> commodity_user;

    public String getCommodity_name()
    {
        return commodity_name;
    }

    public String getCommodity_desc()
    {
        return commodity_desc;
    }

    public String getCommodity_image()
    {
        return commodity_image;
    }

    public String getCommodity_money()
    {
        return commodity_money;
    }

    public String getCommodity_seen()
    {
        return commodity_seen;
    }

    public String getCommodity_url()
    {
        return commodity_url;
    }

    public List<CommodityUserBean> getCommodity_user()
    {
        return commodity_user;
    }

    /**
     * 看过商品的用户
     */
    public static class CommodityUserBean implements Serializable
    {
        private String head_image;

        public String getHead_image()
        {
            return head_image;
        }
    }
}
