package com.raltedex.module_small_video.model;

import com.raltedex.live.model.LiveRoomModel;
import com.raltedex.live.module.http.model.BaseResponse;

import java.util.List;

/**
 * 搜索直播（user/merge_search type=2）
 */
public class SMVSearchLiveResponse extends BaseResponse
{
    private List<LiveRoomModel> list;
    private int has_next;

    public List<LiveRoomModel> getList()
    {
        return list;
    }

    public int getHas_next()
    {
        return has_next;
    }
}
