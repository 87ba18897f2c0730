package com.raltedex.live.model;

import com.raltedex.live.module.http.model.BaseResponse;
import java.util.List;

/**
 * A page of the hot lives, with the banners and the recommended rooms.
 */
public class Index_indexActModel extends BaseResponse
{
    private List<LiveRoomModel> list;
    private List<LiveBannerModel> banner;
    private List<LiveRoomModel> recommend;
    private int has_next;

    public List<LiveRoomModel> getList()
    {
        return list;
    }

    public List<LiveBannerModel> getBanner()
    {
        return banner;
    }

    public List<LiveRoomModel> getRecommend()
    {
        return recommend;
    }

    public int getHas_next()
    {
        return has_next;
    }
}
