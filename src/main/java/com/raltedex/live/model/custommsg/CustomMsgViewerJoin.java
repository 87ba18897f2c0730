package com.raltedex.live.model.custommsg;

import android.text.TextUtils;

import com.raltedex.live.module.im.msg.CustomMsg;
import com.raltedex.module_live.model.GifConfigModel;
import com.sd.lib.im.annotation.MsgType;

import java.util.List;

/**
 * A viewer entered the live room; with a vehicle (desc, icon, anim_cfg) the entrance is announced
 * and played.
 */
@MsgType(type = 5)
public class CustomMsgViewerJoin extends CustomMsg implements LiveMsg
{
    private String desc;
    private String icon;
    private String fonts_color;
    private String top_title;
    private List<GifConfigModel> anim_cfg;

    public String getDesc()
    {
        return desc;
    }

    public String getIcon()
    {
        return icon;
    }

    public String getFonts_color()
    {
        return fonts_color;
    }

    public String getTop_title()
    {
        return top_title;
    }

    public List<GifConfigModel> getAnim_cfg()
    {
        return anim_cfg;
    }

    /** An entrance with a vehicle is announced with its text (14), else with the nick (1). */
    @Override
    public int getLiveMsgType()
    {
        return TextUtils.isEmpty(desc) ? 1 : 14;
    }
}
