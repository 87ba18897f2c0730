package com.raltedex.live.model;

import com.raltedex.live.module.http.model.BaseResponse;
import java.util.List;

/**
 * A page of the newest (or nearby, or one category's) lives, with the banners.
 */
public class Index_new_videoActModel extends BaseResponse
{
    private List<LiveRoomModel> list;
    private List<LiveBannerModel> banner;
    private int has_next;

    public List<LiveRoomModel> getList()
    {
        return list;
    }

    public List<LiveBannerModel> getBanner()
    {
        return banner;
    }

    public int getHas_next()
    {
        return has_next;
    }
}
