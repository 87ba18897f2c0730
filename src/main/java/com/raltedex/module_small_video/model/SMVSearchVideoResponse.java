package com.raltedex.module_small_video.model;

import com.raltedex.live.module.http.model.BaseResponse;

import java.util.List;

/**
 * 搜索视频（user/merge_search type=1）
 */
public class SMVSearchVideoResponse extends BaseResponse
{
    private List<SMVideoInfoModel> list;
    private int has_next;

    public List<SMVideoInfoModel> getList()
    {
        return list;
    }

    public int getHas_next()
    {
        return has_next;
    }
}
