package com.raltedex.live.module.smv.publish.model;

import com.raltedex.live.module.http.model.BaseResponse;

/**
 * 视频上传签名（publish/get_sign）
 */
public class SmvGetSignModel extends BaseResponse
{
    private String sign;

    public String getSign()
    {
        return sign;
    }
}
