package com.raltedex.module_small_video.model;

import com.raltedex.live.module.common.model.SMVCommentAtUserModel;

import java.io.Serializable;
import java.util.List;

/**
 * 视频详情：作者、内容、计数、播放地址、封面、音乐和商品
 */
public class SMVideoInfoDetailModel implements Serializable
{
    private String weibo_id;
    private String user_id;
    private String nick_name;
    private String head_image;
    private String v_icon;
    private int is_authentication;
    private int has_focus;
    private int has_digg;
    private String digg_count;
    private String comment_count;
    private String repost_count;
    private String video_count;
    private String content;
    private List<SMVCommentAtUserModel> at_user_list;
    private String create_time;
    private String video_url;
    private String first_image;
    private String photo_image;
    private String gif_image;
    private SMVideoAudioModel audio;
    private SMVideoLiveInfoModel live_video;
    private SMVideoCommodityModel video_commodity;

    public String getWeibo_id()
    {
        return weibo_id;
    }

    public String getUser_id()
    {
        return user_id;
    }

    public String getNick_name()
    {
        return nick_name;
    }

    public String getHead_image()
    {
        return head_image;
    }

    public String getV_icon()
    {
        return v_icon;
    }

    /**
     * 作者是否已认证
     */
    public boolean isAuthenticated()
    {
        return is_authentication == 1;
    }

    public int getHas_focus()
    {
        return has_focus;
    }

    public int getHas_digg()
    {
        return has_digg;
    }

    public String getDigg_count()
    {
        return digg_count;
    }

    public String getComment_count()
    {
        return comment_count;
    }

    public void increaseCommentCount()
    {
        comment_count = String.valueOf(commentCount() + 1);
    }

    public void decreaseCommentCount()
    {
        int count = commentCount();
        if (count > 0)
        {
            comment_count = String.valueOf(count - 1);
        }
    }

    private int commentCount()
    {
        try
        {
            return Integer.parseInt(comment_count);
        } catch (NumberFormatException e)
        {
            return 0;
        }
    }

    public String getRepost_count()
    {
        return repost_count;
    }

    public String getVideo_count()
    {
        return video_count;
    }

    public void setVideo_count(String video_count)
    {
        this.video_count = video_count;
    }

    public String getContent()
    {
        return content;
    }

    public List<SMVCommentAtUserModel> getAt_user_list()
    {
        return at_user_list;
    }

    public String getCreate_time()
    {
        return create_time;
    }

    public String getVideo_url()
    {
        return video_url;
    }

    public String getFirst_image()
    {
        return first_image;
    }

    public String getPhoto_image()
    {
        return photo_image;
    }

    public String getGif_image()
    {
        return gif_image;
    }

    public SMVideoAudioModel getAudio()
    {
        return audio;
    }

    public SMVideoLiveInfoModel getLive_video()
    {
        return live_video;
    }

    public SMVideoCommodityModel getVideo_commodity()
    {
        return video_commodity;
    }
}
