package com.raltedex.live.model.custommsg;

import android.text.TextUtils;

import com.raltedex.live.module.common.model.UserModel;
import com.raltedex.live.module.im.msg.CustomMsg;
import com.raltedex.module_live.model.AwardModel;
import com.raltedex.module_live.model.GifConfigModel;
import com.sd.lib.im.annotation.MsgType;

import java.util.List;

/**
 * A gift sent in a live room. A normal gift plays in a gift bar, a GIF gift plays its animation
 * files, an animator gift plays one of the built-in vehicle animations (anim_type).
 */
@MsgType(type = 1)
public class CustomMsgGift extends CustomMsg implements LiveMsg, ILiveGiftMsg
{
    private int prop_id;
    private String icon;
    private String desc;
    private String desc2;
    private String fonts_color;
    private String top_title;
    private int num;
    private int show_num;
    private long total_ticket;
    /** 0 normal, 1 GIF animation, 2 built-in animation. */
    private int is_animated;
    private String anim_type;
    private List<GifConfigModel> anim_cfg;
    private int is_plus;
    private int is_hide_meg;
    private String to_user_id;
    private AwardModel award;

    private transient boolean taked;

    public int getProp_id()
    {
        return prop_id;
    }

    public String getIcon()
    {
        return icon;
    }

    public String getDesc()
    {
        return desc;
    }

    public String getDesc2()
    {
        return desc2;
    }

    public String getFonts_color()
    {
        return fonts_color;
    }

    public String getTop_title()
    {
        return top_title;
    }

    public long getTotal_ticket()
    {
        return total_ticket;
    }

    public String getAnim_type()
    {
        return anim_type;
    }

    public List<GifConfigModel> getAnim_cfg()
    {
        return anim_cfg;
    }

    public int getIs_plus()
    {
        return is_plus;
    }

    public int getIs_hide_meg()
    {
        return is_hide_meg;
    }

    public AwardModel getAward()
    {
        return award;
    }

    public boolean isNormal()
    {
        return is_animated == 0;
    }

    public boolean isGif()
    {
        return is_animated == 1;
    }

    public boolean isAnimator()
    {
        return is_animated == 2;
    }

    @Override
    public UserModel getMsgSender()
    {
        return getSender();
    }

    @Override
    public int getShowNum()
    {
        return show_num > 0 ? show_num : num;
    }

    @Override
    public boolean isTaked()
    {
        return taked;
    }

    @Override
    public void setTaked(boolean taked)
    {
        this.taked = taked;
    }

    @Override
    public boolean canPlay()
    {
        return isNormal() && getSender() != null;
    }

    /** A gift sent to someone else than the room's creator shows its second line (desc2). */
    @Override
    public int getLiveMsgType()
    {
        return TextUtils.isEmpty(desc2) ? 2 : 3;
    }

    /** Two messages are the same gift bar when the same sender sends the same gift. */
    @Override
    public boolean equals(Object o)
    {
        if (!(o instanceof CustomMsgGift))
        {
            return false;
        }
        CustomMsgGift other = (CustomMsgGift) o;
        UserModel a = getSender(), b = other.getSender();
        return prop_id == other.prop_id && a != null && b != null
                && TextUtils.equals(a.getUser_id(), b.getUser_id());
    }

    @Override
    public int hashCode()
    {
        UserModel sender = getSender();
        return prop_id * 31 + (sender == null || sender.getUser_id() == null ? 0 : sender.getUser_id().hashCode());
    }
}
