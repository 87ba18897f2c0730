/*
 * Renders a red envelope message. It shows the sender info, then desc in the message's color or
 * the gift default color, then the envelope icon as an inline image span. Tapping the text opens a
 * red envelope dialog for this message rather than the sender's info, because this holder sets its
 * own click listener instead of calling setUserInfoClickListener.
 */
package com.raltedex.module_live.adapter.viewholder;

import android.app.Activity;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.raltedex.live.R;
import com.raltedex.live.dialog.LiveRedEnvelopeNewDialog;
import com.raltedex.live.model.custommsg.CustomMsgRedEnvelope;
import com.raltedex.live.module.im.msg.CustomMsg;
import com.raltedex.module_live.span.LiveMsgRedEnvelopeSpan;
import com.sd.lib.span.utils.FSpanUtil;
import com.sd.lib.utils.context.FResUtil;

public class MsgRedEnvelopeViewHolder extends MsgTextViewHolder
{

    public MsgRedEnvelopeViewHolder(int layoutId, ViewGroup parent)
    {
        super(layoutId, parent);
    }

    @Override
    protected void bindCustomMsg(int position, CustomMsg customMsg)
    {
        // Declared final so that the click listener below can capture it.
        final CustomMsgRedEnvelope model = (CustomMsgRedEnvelope) customMsg;
        appendUserInfo(model.getSender());

        final String desc = model.getDesc();
        int defaultColor = FResUtil.getResources().getColor(R.color.live_msg_send_gift);
        String fonts_color = model.getFonts_color();
        appendContent(desc, parseFontColor(fonts_color, defaultColor));

        String imageUrl = model.getIcon();
        LiveMsgRedEnvelopeSpan liveMsgRedEnvelopeSpan = new LiveMsgRedEnvelopeSpan(tv_content);
        liveMsgRedEnvelopeSpan.setImage(imageUrl);
        FSpanUtil.appendSpan(sb, "red", liveMsgRedEnvelopeSpan);

        // setOnClickListener replaces the listener from any earlier bind, so a recycled row always
        // opens the envelope of the message it now shows. The cast expects the adapter's context
        // to be an Activity.
        tv_content.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                new LiveRedEnvelopeNewDialog((Activity) getAdapter().getContext(), model).show();
            }
        });
    }

    /**
     * A null or empty string, or one Color.parseColor rejects, falls back to defaultColor.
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
