/*
 * Renders a viewer's gift message in the chat. It shows the sender info, then desc in the
 * message's color or the gift default color, then the gift icon as an inline image span built on
 * tv_content. A tap on the text leads to the sender's info.
 */
package com.raltedex.module_live.adapter.viewholder;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.ViewGroup;

import com.raltedex.live.R;
import com.raltedex.live.model.custommsg.CustomMsgGift;
import com.raltedex.live.module.im.msg.CustomMsg;
import com.raltedex.module_live.span.LiveMsgGiftSpan;
import com.sd.lib.span.utils.FSpanUtil;
import com.sd.lib.utils.context.FResUtil;

/**
 * 用户赠送礼物消息
 */
public class MsgGiftViewerViewHolder extends MsgTextViewHolder
{
    public MsgGiftViewerViewHolder(int layoutId, ViewGroup parent)
    {
        super(layoutId, parent);
    }

    @Override
    protected void bindCustomMsg(int position, CustomMsg customMsg)
    {
        CustomMsgGift model = (CustomMsgGift) customMsg;
        // The order of the appends sets the order in the line: sender first, then the description,
        // then the icon.
        appendUserInfo(model.getSender());

        final String desc = model.getDesc();
        int defaultColor = FResUtil.getResources().getColor(R.color.live_msg_send_gift);
        String fonts_color = model.getFonts_color();
        appendContent(desc, parseFontColor(fonts_color, defaultColor));

        String imageUrl = model.getIcon();
        LiveMsgGiftSpan liveMsgGiftSpan = new LiveMsgGiftSpan(tv_content);
        liveMsgGiftSpan.setImage(imageUrl);
        FSpanUtil.appendSpan(sb, "gift", liveMsgGiftSpan);

        setUserInfoClickListener(tv_content);
    }

    /**
     * A null or empty string, or any value Color.parseColor cannot read, gives defaultColor
     * instead of an exception.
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
