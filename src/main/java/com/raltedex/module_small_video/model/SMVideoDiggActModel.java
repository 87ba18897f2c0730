package com.raltedex.module_small_video.model;

import com.raltedex.live.module.http.model.BaseResponse;

/**
 * 点赞结果（user/publish_comment type=2, 4）
 */
public class SMVideoDiggActModel extends BaseResponse
{
}
