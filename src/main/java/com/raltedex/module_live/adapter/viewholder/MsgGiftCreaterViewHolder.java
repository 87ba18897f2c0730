/*
 * Renders a gift message on the host side. It shows the sender info, then desc2 in the message's
 * own color or the gift default color, then the gift icon as an inline image span, and finally
 * makes the text open the sender's info when tapped. Unlike the viewer-side holder, it shows desc2
 * rather than desc.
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
 * 礼物消息（主播端）
 */
public class MsgGiftCreaterViewHolder extends MsgTextViewHolder
{
    public MsgGiftCreaterViewHolder(int layoutId, ViewGroup parent)
    {
        super(layoutId, parent);
    }

    @Override
    protected void bindCustomMsg(int position, CustomMsg customMsg)
    {
        CustomMsgGift model = (CustomMsgGift) customMsg;
        appendUserInfo(model.getSender());

        final String desc2 = model.getDesc2();
        int defaultColor = FResUtil.getResources().getColor(R.color.live_msg_send_gift);
        String fonts_color = model.getFonts_color();
        appendContent(desc2, parseFontColor(fonts_color, defaultColor));

        String imageUrl = model.getIcon();
        LiveMsgGiftSpan liveMsgGiftSpan = new LiveMsgGiftSpan(tv_content);
        liveMsgGiftSpan.setImage(imageUrl);
        // The span is appended after the text so that the icon ends the line, after the
        // description.
        FSpanUtil.appendSpan(sb, "gift", liveMsgGiftSpan);

        setUserInfoClickListener(tv_content);
    }

    /**
     * An empty or unparseable color string, such as "orange!", falls back to defaultColor instead
     * of throwing.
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
