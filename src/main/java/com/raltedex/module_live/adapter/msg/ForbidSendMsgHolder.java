/*
 * Renders a send-ban notice as the shared title followed by the message's description, colored
 * from its fonts_color field when that parses. It extends TextMsgHolder but replaces bindMsg
 * entirely, so no sender name or click binding is added.
 */
package com.raltedex.module_live.adapter.msg;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.ViewGroup;

import com.raltedex.live.R;
import com.raltedex.live.model.custommsg.CustomMsgForbidSendMsg;
import com.raltedex.live.module.im.msg.CustomMsg;
import com.sd.lib.utils.res.DensityUtils;

public class ForbidSendMsgHolder extends TextMsgHolder {

    public ForbidSendMsgHolder(int layoutId, ViewGroup parent) {
        super(layoutId, parent);
    }

    @Override
    protected void bindMsg(int position, CustomMsg msg) {
        final CustomMsgForbidSendMsg msgReal = (CustomMsgForbidSendMsg) msg;

        appendText(DensityUtils.getResources().getString(R.string.live_msg_title), DensityUtils.getResources().getColor(R.color.live_msg_title));

        final String desc = msgReal.getDesc();
        int color = DensityUtils.getResources().getColor(R.color.live_msg_content);
        final String colorString = msgReal.getFonts_color();
        // Color.parseColor takes forms such as #RRGGBB or #AARRGGBB, so "#ff0000" gives red; an
        // unparsable string throws and the content color stays.
        if (!TextUtils.isEmpty(colorString)) {
            try {
                color = Color.parseColor(colorString);
            } catch (IllegalArgumentException e) {
                // keep the default color
            }
        }
        appendText(desc, color);
    }
}
