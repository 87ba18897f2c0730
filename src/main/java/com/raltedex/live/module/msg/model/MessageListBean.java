package com.raltedex.live.module.msg.model;

import com.raltedex.live.module.common.model.SMVCommentAtUserModel;
import java.util.List;

/**
 * One message of the comment, like or fan lists: who sent it, about which short video
 * (weibo), whether it was read (is_read 1), and, for a comment, the users named in it with @
 * (at_type 1) or whether it is a reply (at_type 2).
 */
public class MessageListBean
{
    private String msg_id;
    private String user_id;
    private String nick_name;
    private String head_image;
    private int sex;
    private String photo_image;
    private String content;
    private String time_desc;
    private long create_time;
    private long left_time;
    private int is_read;
    private int has_focus;
    private String weibo_id;
    private String comment_id;
    private int at_type;
    private List<SMVCommentAtUserModel> at_user_list;

    public String getMsg_id()
    {
        return msg_id;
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

    public int getSex()
    {
        return sex;
    }

    public String getPhoto_image()
    {
        return photo_image;
    }

    public String getContent()
    {
        return content;
    }

    public String getTime_desc()
    {
        return time_desc;
    }

    public long getCreate_time()
    {
        return create_time;
    }

    public long getLeft_time()
    {
        return left_time;
    }

    public int getIs_read()
    {
        return is_read;
    }

    public int getHas_focus()
    {
        return has_focus;
    }

    public void setHas_focus(int has_focus)
    {
        this.has_focus = has_focus;
    }

    public String getWeibo_id()
    {
        return weibo_id;
    }

    public String getComment_id()
    {
        return comment_id;
    }

    public int getAt_type()
    {
        return at_type;
    }

    public List<SMVCommentAtUserModel> getAt_user_list()
    {
        return at_user_list;
    }
}
