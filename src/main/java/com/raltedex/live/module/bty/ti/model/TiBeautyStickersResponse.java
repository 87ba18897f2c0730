package com.raltedex.live.module.bty.ti.model;

import com.raltedex.live.module.http.model.BaseResponse;

import java.util.List;

/**
 * 贴纸列表（ctl=beauty, act=sticker_list）
 */
public class TiBeautyStickersResponse extends BaseResponse
{
    private List<TiBeautyStickerModel> list;

    public List<TiBeautyStickerModel> getList()
    {
        return list;
    }
}
