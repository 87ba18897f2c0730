package com.raltedex.module_small_video.model;

import com.raltedex.live.module.common.model.PageModel;
import com.raltedex.live.module.http.model.BaseResponse;
import java.util.List;

/**
 * 评论列表（weibo/comment_list）
 */
public class SMVCommentListModel extends BaseResponse
{
    private List<SMVideoCommentModel> list;
    private PageModel page_info;

    public List<SMVideoCommentModel> getList()
    {
        return list;
    }

    public PageModel getPage_info()
    {
        return page_info;
    }
}
