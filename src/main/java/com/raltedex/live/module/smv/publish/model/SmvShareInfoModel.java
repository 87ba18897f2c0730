package com.raltedex.live.module.smv.publish.model;

import com.raltedex.live.module.http.model.BaseResponse;

/**
 * 视频分享信息（publish/share_info，也随 publish/init 返回），发布成功后交给分享
 */
public class SmvShareInfoModel extends BaseResponse
{
}
