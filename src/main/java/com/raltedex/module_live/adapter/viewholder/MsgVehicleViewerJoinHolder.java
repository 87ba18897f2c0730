/*
 * Renders a viewer's arrival with a vehicle. It shows the shared chat title, then desc in the
 * message's color or the gift default color, then the vehicle icon, drawn with the same image span
 * class the gift messages use. A tap on the text is routed to the user info click handler.
 */
package com.raltedex.module_live.adapter.viewholder;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.ViewGroup;

import com.raltedex.live.R;
import com.raltedex.live.model.custommsg.CustomMsgViewerJoin;
import com.raltedex.live.module.im.msg.CustomMsg;
import com.raltedex.module_live.span.LiveMsgGiftSpan;
import com.sd.lib.span.utils.FSpanUtil;
import com.sd.lib.utils.context.FResUtil;

public class MsgVehicleViewerJoinHolder extends MsgTextViewHolder
{
    public MsgVehicleViewerJoinHolder(int layoutId, ViewGroup parent)
    {
        super(layoutId, parent);
    }

    @Override
    protected void bindCustomMsg(int position, CustomMsg customMsg)
    {
        appendContent(FResUtil.getResources().getString(R.string.live_msg_title), FResUtil.getResources().getColor(R.color.live_msg_title));
        final CustomMsgViewerJoin model = (CustomMsgViewerJoin) customMsg;

        int defaultColor = FResUtil.getResources().getColor(R.color.live_msg_send_gift);
        String fonts_color = model.getFonts_color();
        // For example, fonts_color "#00FF00" gives green, while null, an empty string or an
        // unknown name gives the live_msg_send_gift color.
        int fontColor = parseFontColor(fonts_color, defaultColor);

        appendContent(model.getDesc(), fontColor);

        String imageUrl = model.getIcon();
        LiveMsgGiftSpan liveMsgGiftSpan = new LiveMsgGiftSpan(tv_content);
        liveMsgGiftSpan.setImage(imageUrl);
        // The icon is appended last, so it comes after the description.
        FSpanUtil.appendSpan(sb, "vehicle", liveMsgGiftSpan);
        setUserInfoClickListener(tv_content);
    }

    /**
     * Any string Color.parseColor rejects falls back to defaultColor instead of throwing.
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
