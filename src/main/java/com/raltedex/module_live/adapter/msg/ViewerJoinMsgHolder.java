/*
 * Renders a viewer-join line: the shared title, the join description in fonts_color or the gift
 * color, then an icon loaded from its URL as a small image span. The placeholder text for that
 * span is "vehicle", and the line gets sender click binding.
 */
package com.raltedex.module_live.adapter.msg;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.ViewGroup;

import com.raltedex.live.R;
import com.raltedex.live.model.custommsg.CustomMsgViewerJoin;
import com.raltedex.live.module.im.msg.CustomMsg;
import com.raltedex.module_live.span.SmallUrlSpan;
import com.sd.lib.span.utils.SpanUtil;
import com.sd.lib.utils.res.DensityUtils;

public class ViewerJoinMsgHolder extends TextMsgHolder {

    public ViewerJoinMsgHolder(int layoutId, ViewGroup parent) {
        super(layoutId, parent);
    }

    @Override
    protected void bindMsg(int position, CustomMsg msg) {
        appendText(DensityUtils.getResources().getString(R.string.live_msg_title), DensityUtils.getResources().getColor(R.color.live_msg_title));

        final CustomMsgViewerJoin msgReal = (CustomMsgViewerJoin) msg;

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
        appendText(msgReal.getDesc(), color);

        final String icon = msgReal.getIcon();
        final SmallUrlSpan span = new SmallUrlSpan(contentView);
        span.setUrl(icon);
        SpanUtil.appendSpan(contentBuilder, "vehicle", new Object[]{span});
        // bindSenderClick reads the sender from customMsg, set in onBindData; a null sender
        // returns early and leaves any earlier listener in place.
        bindSenderClick(contentView);
    }
}
