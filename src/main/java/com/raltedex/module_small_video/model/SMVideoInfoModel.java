package com.raltedex.module_small_video.model;

import com.raltedex.live.module.http.model.BaseResponse;

import java.io.Serializable;
import java.util.List;

/**
 * 视频信息（weibo/index），也是视频列表的一项
 */
public class SMVideoInfoModel extends BaseResponse implements Serializable
{
    private SMVideoInfoDetailModel info;
    private List<SMVideoCommentModel> comment_list;
    private SMVideoCommentModel top_comment;
    private SMVInviteInfoModel invite_info;
    private int is_reply_but;
    private int is_reply_comment_but;
    private int is_show_deal_weibo;
    private int is_show_user_report;
    private int is_show_weibo_report;

    public SMVideoInfoDetailModel getInfo()
    {
        return info;
    }

    public List<SMVideoCommentModel> getComment_list()
    {
        return comment_list;
    }

    public void setComment_list(List<SMVideoCommentModel> comment_list)
    {
        this.comment_list = comment_list;
    }

    public SMVideoCommentModel getTop_comment()
    {
        return top_comment;
    }

    public void setTop_comment(SMVideoCommentModel top_comment)
    {
        this.top_comment = top_comment;
    }

    public SMVInviteInfoModel getInvite_info()
    {
        return invite_info;
    }

    public void setInvite_info(SMVInviteInfoModel invite_info)
    {
        this.invite_info = invite_info;
    }

    /**
     * 1：可以评论
     */
    public int getIs_reply_but()
    {
        return is_reply_but;
    }

    /**
     * 1：可以回复评论
     */
    public int getIs_reply_comment_but()
    {
        return is_reply_comment_but;
    }

    /**
     * 1：显示删除视频
     */
    public int getIs_show_deal_weibo()
    {
        return is_show_deal_weibo;
    }

    /**
     * 1：显示举报用户
     */
    public int getIs_show_user_report()
    {
        return is_show_user_report;
    }

    /**
     * 1：显示举报视频
     */
    public int getIs_show_weibo_report()
    {
        return is_show_weibo_report;
    }

    /**
     * The same video (weibo_id): a refreshed answer stands in the list for the one it refreshes
     * (SMVVideoControlView.onRefresh, removeData).
     */
    @Override
    public boolean equals(Object o)
    {
        if (this == o) return true;
        if (!(o instanceof SMVideoInfoModel)) return false;
        final String id = weiboId();
        return id != null && id.equals(((SMVideoInfoModel) o).weiboId());
    }

    @Override
    public int hashCode()
    {
        final String id = weiboId();
        return id == null ? 0 : id.hashCode();
    }

    private String weiboId()
    {
        return info == null ? null : info.getWeibo_id();
    }
}
