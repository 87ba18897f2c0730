/*
 * Renders a gift message: the sender's nickname, the gift description in the fonts_color color or
 * the default gift color, then the gift icon loaded from its URL into a small image span. It
 * differs from GiftDesc2MsgHolder only in reading desc instead of desc2.
 */
package com.raltedex.module_live.adapter.msg;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.ViewGroup;

import com.raltedex.live.R;
import com.raltedex.live.model.custommsg.CustomMsgGift;
import com.raltedex.live.module.im.msg.CustomMsg;
import com.raltedex.module_live.span.SmallUrlSpan;
import com.sd.lib.span.utils.SpanUtil;
import com.sd.lib.utils.res.DensityUtils;

public class GiftMsgHolder extends TextMsgHolder {

    public GiftMsgHolder(int layoutId, ViewGroup parent) {
        super(layoutId, parent);
    }

    @Override
    protected void bindMsg(int position, CustomMsg msg) {
        final CustomMsgGift msgReal = (CustomMsgGift) msg;

        appendUser(msgReal.getSender());

        final String desc = msgReal.getDesc();
        int color = DensityUtils.getResources().getColor(R.color.live_msg_send_gift);
        final String colorString = msgReal.getFonts_color();
        // An empty string skips parsing; a malformed value throws IllegalArgumentException, which
        // is caught so the gift color is kept.
        if (!TextUtils.isEmpty(colorString)) {
            try {
                color = Color.parseColor(colorString);
            } catch (IllegalArgumentException e) {
                // keep the default color
            }
        }
        appendText(desc, color);

        final String icon = msgReal.getIcon();
        final SmallUrlSpan span = new SmallUrlSpan(contentView);
        span.setUrl(icon);
        SpanUtil.appendSpan(contentBuilder, "gift", new Object[]{span});
        // Runs after all appends; it hands the sender from customMsg to bindClick for the whole
        // line.
        bindSenderClick(contentView);
    }
}
