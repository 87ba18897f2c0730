package com.raltedex.live.model;

import android.text.TextUtils;

/**
 * One live room (or replay) in a list: its creator, cover, title, state and place.
 */
public class LiveRoomModel implements Comparable<LiveRoomModel>
{
    private int room_id;
    private String user_id;
    private String nick_name;
    private String head_image;
    private String v_icon;
    private int user_level;
    private int sex;
    private String live_image;
    private String title;
    private String city;
    private String watch_number;
    private String live_state;
    /** 1 live, 3 replay. */
    private int live_in;
    private int is_live_pay;
    private String live_fee;
    private int is_gaming;
    private String game_name;
    private int is_pk;
    private int today_create;
    private int has_red_envelope;
    private double distance;
    private String distance_number;
    private String distance_unit;
    private int sort_num;

    public int getRoom_id()
    {
        return room_id;
    }

    public void setRoom_id(int room_id)
    {
        this.room_id = room_id;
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

    public String getHead_image()
    {
        return head_image;
    }

    public String getV_icon()
    {
        return v_icon;
    }

    public int getUser_level()
    {
        return user_level;
    }

    public int getSex()
    {
        return sex;
    }

    public String getLive_image()
    {
        return live_image;
    }

    public void setLive_image(String live_image)
    {
        this.live_image = live_image;
    }

    public String getTitle()
    {
        return title;
    }

    public String getCity()
    {
        return city;
    }

    public String getWatch_number()
    {
        return watch_number;
    }

    public String getLive_state()
    {
        return live_state;
    }

    public int getLive_in()
    {
        return live_in;
    }

    public void setLive_in(int live_in)
    {
        this.live_in = live_in;
    }

    public int getIs_live_pay()
    {
        return is_live_pay;
    }

    /** The fee of a paid live; null for a free one. */
    public String getLivePayFee()
    {
        return is_live_pay == 1 ? live_fee : null;
    }

    public int getIs_gaming()
    {
        return is_gaming;
    }

    public String getGame_name()
    {
        return game_name;
    }

    public int getIs_pk()
    {
        return is_pk;
    }

    public int getToday_create()
    {
        return today_create;
    }

    public boolean hasRed()
    {
        return has_red_envelope == 1;
    }

    public double getDistance()
    {
        return distance;
    }

    public String getDistance_number()
    {
        return distance_number;
    }

    public String getDistance_unit()
    {
        return distance_unit;
    }

    /** The distance with its unit, such as "1.2km"; empty when the server gave none. */
    public String getDistanceFormat()
    {
        if (TextUtils.isEmpty(distance_number))
        {
            return "";
        }
        return distance_number + (distance_unit == null ? "" : distance_unit);
    }

    /** Rooms with a higher sort number come first. */
    @Override
    public int compareTo(LiveRoomModel other)
    {
        return Integer.compare(other.sort_num, sort_num);
    }

    /** Two models are the same room when their room ids are. */
    @Override
    public boolean equals(Object o)
    {
        return o instanceof LiveRoomModel && ((LiveRoomModel) o).room_id == room_id;
    }

    @Override
    public int hashCode()
    {
        return room_id;
    }
}
