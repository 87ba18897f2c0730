/*
 * Renders a red-envelope message: the sender's nickname, the description in fonts_color or the
 * gift color, then the envelope icon as a large image span. Tapping the line opens a
 * LiveRedEnvelopeDialog for that message. Unlike the gift holders, it sets its own click listener
 * instead of calling bindSenderClick.
 */
package com.raltedex.module_live.adapter.msg;

import android.app.Activity;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.raltedex.live.R;
import com.raltedex.live.dialog.LiveRedEnvelopeDialog;
import com.raltedex.live.model.custommsg.CustomMsgRedEnvelope;
import com.raltedex.live.module.im.msg.CustomMsg;
import com.raltedex.module_live.span.LargeUrlSpan;
import com.sd.lib.span.utils.SpanUtil;
import com.sd.lib.utils.res.DensityUtils;

public class RedEnvelopeMsgHolder extends TextMsgHolder {

    public RedEnvelopeMsgHolder(int layoutId, ViewGroup parent) {
        super(layoutId, parent);
    }

    @Override
    protected void bindMsg(int position, CustomMsg msg) {
        final CustomMsgRedEnvelope msgReal = (CustomMsgRedEnvelope) msg;

        appendUser(msgReal.getSender());

        final String desc = msgReal.getDesc();
        int color = DensityUtils.getResources().getColor(R.color.live_msg_send_gift);
        final String colorString = msgReal.getFonts_color();
        // An empty string or a parse failure keeps the gift color; a valid value such as
        // "#80FFFFFF" gives half-transparent white.
        if (!TextUtils.isEmpty(colorString)) {
            try {
                color = Color.parseColor(colorString);
            } catch (IllegalArgumentException e) {
                // keep the default color
            }
        }
        appendText(desc, color);

        final LargeUrlSpan span = new LargeUrlSpan(contentView);
        span.setUrl(msgReal.getIcon());
        // The placeholder text "red" carries the image span and ends the line.
        SpanUtil.appendSpan(contentBuilder, "red", new Object[]{span});

        // Replaced on every bind, so the dialog always receives the message this row currently
        // shows; the adapter's context is cast to Activity for it.
        contentView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final LiveRedEnvelopeDialog dialog = new LiveRedEnvelopeDialog((Activity) getAdapter().getContext(), msgReal);
                dialog.showDialog();
            }
        });
    }
}
