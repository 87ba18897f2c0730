package com.raltedex.module_small_video.model;

import com.raltedex.live.module.http.model.BaseResponse;

/**
 * 发布评论结果（user/publish_comment type=1）
 */
public class SMVPublishCommentActModel extends BaseResponse
{
    private SMVideoCommentModel comment;

    public SMVideoCommentModel getComment()
    {
        return comment;
    }
}
