/*
 * Renders a mute notice in the live chat as one line. The shared chat title comes first in the
 * title color, then the message's desc in the color the message carries, or in the standard
 * content color when no usable color is given.
 */
package com.raltedex.module_live.adapter.viewholder;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.ViewGroup;

import com.raltedex.live.R;
import com.raltedex.live.model.custommsg.CustomMsgForbidSendMsg;
import com.raltedex.live.module.im.msg.CustomMsg;
import com.sd.lib.utils.context.FResUtil;

/**
 * 禁言提示
 */
public class MsgForbidSendMsgViewHolder extends MsgTextViewHolder
{
    public MsgForbidSendMsgViewHolder(int layoutId, ViewGroup parent)
    {
        super(layoutId, parent);
    }

    @Override
    protected void bindCustomMsg(int position, CustomMsg customMsg)
    {
        CustomMsgForbidSendMsg model = (CustomMsgForbidSendMsg) customMsg;

        // The title is appended before the description, so it appears first in the line.
        appendContent(FResUtil.getResources().getString(R.string.live_msg_title), FResUtil.getResources().getColor(R.color.live_msg_title));

        final String desc = model.getDesc();
        int defaultColor = FResUtil.getResources().getColor(R.color.live_msg_content);
        String fonts_color = model.getFonts_color();
        appendContent(desc, parseFontColor(fonts_color, defaultColor));
    }

    /**
     * Returns defaultColor for a null or empty string and for any value Color.parseColor rejects.
     * For example, "#FF0000" gives opaque red, while "abc" throws and gives defaultColor.
     */
    private static int parseFontColor(String fontsColor, int defaultColor)
    {
        if (TextUtils.isEmpty(fontsColor))
        {
            return defaultColor;
        }
        try
        {
            return Color.parseColor(fontsColor);
        } catch (IllegalArgumentException e)
        {
            return defaultColor;
        }
    }
}
