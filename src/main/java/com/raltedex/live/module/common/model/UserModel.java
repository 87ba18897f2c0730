package com.raltedex.live.module.common.model;

import java.io.Serializable;
import java.util.Map;

/**
 * A user as the server describes one: identity, profile, counts and flags (flags are 1 for yes).
 * checked marks the user as picked in a selection list and is not sent by the server.
 */
public class UserModel extends com.mcxtzhang.indexlib.IndexBar.bean.BaseIndexPinyinBean implements Serializable
{
    private String user_id;
    private String nick_name;
    private String head_image;
    private int sex;
    private String signature;
    private int user_level;
    private String v_icon;
    private String v_explain;
    private String mobile;
    private int is_authentication;
    private int is_vip;
    private int is_agree;
    private int is_show_shop;
    private int has_focus;
    private int follow_id;
    private long fans_count;
    private long focus_count;
    private String n_fans_count;
    private String n_focus_count;
    private String n_use_diamonds;
    private String digg_count;
    private String works_count;
    private String zhibo_count;
    private String like_svideo_count;
    private long diamonds;
    private long use_diamonds;
    private long ticket;
    private String age;
    private String city;
    private String job;
    private String showId;
    private String my_contribution_msg;
    private int show_podcast_pai;
    private int show_user_pai;
    private String two_level_store;
    private int sort_num;
    private Map<String, String> item;
    private transient boolean checked;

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

    public int getSex()
    {
        return sex;
    }

    public void setSex(int sex)
    {
        this.sex = sex;
    }

    public String getSignature()
    {
        return signature;
    }

    public int getUser_level()
    {
        return user_level;
    }

    public void setUser_level(int user_level)
    {
        this.user_level = user_level;
    }

    public String getV_icon()
    {
        return v_icon;
    }

    public void setV_icon(String v_icon)
    {
        this.v_icon = v_icon;
    }

    /** The phone number bound to the account (empty when none is). */
    public String getMobile()
    {
        return mobile;
    }

    public String getV_explain()
    {
        return v_explain;
    }

    public int getIs_authentication()
    {
        return is_authentication;
    }

    public int getIs_vip()
    {
        return is_vip;
    }

    public int getIs_agree()
    {
        return is_agree;
    }

    public void setIs_agree(int is_agree)
    {
        this.is_agree = is_agree;
    }

    public int getIs_show_shop()
    {
        return is_show_shop;
    }

    public int getHas_focus()
    {
        return has_focus;
    }

    public int getFollow_id()
    {
        return follow_id;
    }

    public void setFollow_id(int follow_id)
    {
        this.follow_id = follow_id;
    }

    public long getFans_count()
    {
        return fans_count;
    }

    public long getFocus_count()
    {
        return focus_count;
    }

    public String getN_fans_count()
    {
        return n_fans_count;
    }

    public String getN_focus_count()
    {
        return n_focus_count;
    }

    public String getN_use_diamonds()
    {
        return n_use_diamonds;
    }

    public String getDigg_count()
    {
        return digg_count;
    }

    public String getWorks_count()
    {
        return works_count;
    }

    public String getZhibo_count()
    {
        return zhibo_count;
    }

    public String getLike_svideo_count()
    {
        return like_svideo_count;
    }

    public long getDiamonds()
    {
        return diamonds;
    }

    public void setDiamonds(long diamonds)
    {
        this.diamonds = diamonds;
    }

    public long getUse_diamonds()
    {
        return use_diamonds;
    }

    public long getTicket()
    {
        return ticket;
    }

    public String getAge()
    {
        return age;
    }

    public String getCity()
    {
        return city;
    }

    public void setCity(String city)
    {
        this.city = city;
    }

    public String getJob()
    {
        return job;
    }

    public void setJob(String job)
    {
        this.job = job;
    }

    public String getShowId()
    {
        return showId;
    }

    public String getMy_contribution_msg()
    {
        return my_contribution_msg;
    }

    public int getShow_podcast_pai()
    {
        return show_podcast_pai;
    }

    public int getShow_user_pai()
    {
        return show_user_pai;
    }

    public String getTwo_level_store()
    {
        return two_level_store;
    }

    public int getSort_num()
    {
        return sort_num;
    }

    public Map<String, String> getItem()
    {
        return item;
    }

    public boolean isChecked()
    {
        return checked;
    }

    public void setChecked(boolean checked)
    {
        this.checked = checked;
    }

    /** A friend list files the user under the pinyin of the nick name. */
    @Override
    public String getTarget()
    {
        return nick_name;
    }
}
