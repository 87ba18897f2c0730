package com.raltedex.module_small_video.model;

import com.raltedex.live.module.common.model.PageModel;
import com.raltedex.live.module.common.model.SMVCommentAtUserModel;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 评论，回复评论时带有子评论和子评论的分页
 */
public class SMVideoCommentModel implements Serializable
{
    private String comment_id;
    private String to_comment_id;
    private String to_nick_name;
    private String user_id;
    private String nick_name;
    private String head_image;
    private String sex;
    private String content;
    private List<SMVCommentAtUserModel> at_user_list;
    private String create_time;
    private String left_time;
    private String digg_count;
    private int has_digg;
    private int child_comment_count;
    private List<SMVideoCommentModel> child_comment_list;
    private PageModel page_info;
    /**
     * 子评论是否收起，只在本地
     */
    private transient boolean collapse;

    public enum Sex
    {
        MALE("1"),
        FEMALE("2");

        private final String sex;

        Sex(String sex)
        {
            this.sex = sex;
        }

        public String getSex()
        {
            return sex;
        }
    }

    public String getComment_id()
    {
        return comment_id;
    }

    public void setComment_id(String comment_id)
    {
        this.comment_id = comment_id;
    }

    public String getTo_comment_id()
    {
        return to_comment_id;
    }

    public void setTo_comment_id(String to_comment_id)
    {
        this.to_comment_id = to_comment_id;
    }

    public String getTo_nick_name()
    {
        return to_nick_name;
    }

    public String getUser_id()
    {
        return user_id;
    }

    public void setUser_id(String user_id)
    {
        this.user_id = user_id;
    }

    public String getNick_name()
    {
        return nick_name;
    }

    public void setNick_name(String nick_name)
    {
        this.nick_name = nick_name;
    }

    public String getHead_image()
    {
        return head_image;
    }

    public void setHead_image(String head_image)
    {
        this.head_image = head_image;
    }

    public String getSex()
    {
        return sex;
    }

    public void setSex(String sex)
    {
        this.sex = sex;
    }

    public String getContent()
    {
        return content;
    }

    public void setContent(String content)
    {
        this.content = content;
    }

    public List<SMVCommentAtUserModel> getAt_user_list()
    {
        return at_user_list;
    }

    public void setAt_user_list(List<SMVCommentAtUserModel> at_user_list)
    {
        this.at_user_list = at_user_list;
    }

    public String getCreate_time()
    {
        return create_time;
    }

    public void setCreate_time(String create_time)
    {
        this.create_time = create_time;
    }

    public String getLeft_time()
    {
        return left_time;
    }

    public void setLeft_time(String left_time)
    {
        this.left_time = left_time;
    }

    public String getDigg_count()
    {
        return digg_count;
    }

    public void setDigg_count(String digg_count)
    {
        this.digg_count = digg_count;
    }

    public boolean isDigg()
    {
        return has_digg == 1;
    }

    public void toggleDigg()
    {
        has_digg = isDigg() ? 0 : 1;
    }

    public int getChild_comment_count()
    {
        return child_comment_count;
    }

    public void increaseChildCommentCount()
    {
        child_comment_count++;
    }

    public void decreaseChildCommentCount()
    {
        if (child_comment_count > 0)
        {
            child_comment_count--;
        }
    }

    public List<SMVideoCommentModel> getChild_comment_list()
    {
        if (child_comment_list == null)
        {
            child_comment_list = new ArrayList<>();
        }
        return child_comment_list;
    }

    public PageModel getPage_info()
    {
        return page_info;
    }

    public void setPage_info(PageModel page_info)
    {
        this.page_info = page_info;
    }

    public boolean isCollapse()
    {
        return collapse;
    }

    public void setCollapse(boolean collapse)
    {
        this.collapse = collapse;
    }
}
