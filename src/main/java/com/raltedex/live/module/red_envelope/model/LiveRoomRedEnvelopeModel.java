/*
 * Holds the data of one red envelope, carried as a custom IM message tagged MsgType(type = 100),
 * and passed to RedEnvelopeDialog and its content views. It is mostly a plain bean with getters
 * and setters. The exceptions are the start time, which is stored as text but read and written as
 * a long count of seconds, and identity, where equals and hashCode use only red_id.
 */
package com.raltedex.live.module.red_envelope.model;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.raltedex.live.module.im.msg.CustomMsg;

@com.sd.lib.im.annotation.MsgType(type = 100)
public class LiveRoomRedEnvelopeModel extends CustomMsg
{
    /**
     * Flag kept only through isOnclicked and setOnclicked; none of the code shown here reads it.
     */
    private boolean isOnclicked;

    private String red_id; // 红包id
    private String red_head_image;  // 头像
    private String red_nick_name;   // 昵称
    /**
     * Kept as a string; getRed_start_time parses it to seconds, and RedEnvelopeDialog subtracts
     * the current epoch seconds from it.
     */
    private String red_start_time;// 开启时间（秒）
    private String red_diamonds;// 消费金额
    private String red_diamonds_name;// 消费类型名称
    private int red_total_red_number;// 红包份数
    private String red_left_time;  // 红包失效时间
    /**
     * RedEnvelopeDialog shows a countdown only when this is 1 and the start time is still in the
     * future.
     */
    private int red_time_type; // 红包时间类型，1-需要倒计时开启
    private String desc;// 红包标题
    private String red_memo;// 红包祝福信息
    private int red_content;// 红包类型
    private String tipOfRedEnvelope;   // 红包提示语
    private String room_id; // 房间id

    public String getRoom_id()
    {
        return room_id;
    }

    public void setRoom_id(String room_id)
    {
        this.room_id = room_id;
    }

    public String getRed_id()
    {
        return red_id;
    }

    public void setRed_id(String red_id)
    {
        this.red_id = red_id;
    }

    public String getRed_head_image()
    {
        return red_head_image;
    }

    public void setRed_head_image(String red_head_image)
    {
        this.red_head_image = red_head_image;
    }

    public String getRed_nick_name()
    {
        return red_nick_name;
    }

    public void setRed_nick_name(String red_nick_name)
    {
        this.red_nick_name = red_nick_name;
    }

    public long getRed_start_time()
    {
        // A null or empty string reads as 0. Otherwise the text is parsed, so "120" gives 120, and
        // text that is not a number makes Long.valueOf throw NumberFormatException.
        if (TextUtils.isEmpty(red_start_time))
        {
            return 0;
        } else
        {
            return Long.valueOf(red_start_time);
        }
    }

    public void setRed_start_time(long red_start_time)
    {
        // Stores the decimal text of the value, so a set followed by a get returns the same long.
        this.red_start_time = String.valueOf(red_start_time);
    }

    public String getRed_diamonds()
    {
        return red_diamonds;
    }

    public void setRed_diamonds(String red_diamonds)
    {
        this.red_diamonds = red_diamonds;
    }

    public String getRed_diamonds_name()
    {
        return red_diamonds_name;
    }

    public void setRed_diamonds_name(String red_diamonds_name)
    {
        this.red_diamonds_name = red_diamonds_name;
    }

    public int getRed_total_red_number()
    {
        return red_total_red_number;
    }

    public void setRed_total_red_number(int red_total_red_number)
    {
        this.red_total_red_number = red_total_red_number;
    }

    public String getRed_left_time()
    {
        return red_left_time;
    }

    public void setRed_left_time(String red_left_time)
    {
        this.red_left_time = red_left_time;
    }

    public int getRed_time_type()
    {
        return red_time_type;
    }

    public void setRed_time_type(int red_time_type)
    {
        this.red_time_type = red_time_type;
    }

    public String getDesc()
    {
        return desc;
    }

    public void setDesc(String desc)
    {
        this.desc = desc;
    }

    public String getRed_memo()
    {
        return red_memo;
    }

    public void setRed_memo(String red_memo)
    {
        this.red_memo = red_memo;
    }

    public int getRed_content()
    {
        return red_content;
    }

    public void setRed_content(int red_content)
    {
        this.red_content = red_content;
    }

    public String getTipOfRedEnvelope()
    {
        return tipOfRedEnvelope;
    }

    public void setTipOfRedEnvelope(String tipOfRedEnvelope)
    {
        this.tipOfRedEnvelope = tipOfRedEnvelope;
    }

    public boolean isOnclicked()
    {
        return isOnclicked;
    }

    public void setOnclicked(boolean onclicked)
    {
        isOnclicked = onclicked;
    }

    @Override
    public boolean equals(@Nullable Object obj)
    {
        // Two models with the same red_id are equal even when every other field differs, so sets
        // and maps keep one entry per envelope id.
        return obj instanceof LiveRoomRedEnvelopeModel && getRed_id().equals(((LiveRoomRedEnvelopeModel) obj).getRed_id());
    }

    @Override
    public int hashCode()
    {
        // Uses only red_id, matching equals; a null red_id hashes to 0.
        return red_id == null ? 0 : red_id.hashCode();
    }
}
