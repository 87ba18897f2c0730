package com.raltedex.module_small_video.model;

import com.raltedex.live.module.http.model.BaseResponse;
import java.util.List;

/**
 * 视频列表（index/new_index, index/focus_svideo_list）
 */
public class SMVideoListActModel extends BaseResponse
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
