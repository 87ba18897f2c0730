/*
 * Renders a message as just the sender's name in the title color, with sender click binding on the
 * line.
 */
package com.raltedex.module_live.adapter.msg;

import android.view.ViewGroup;

import com.raltedex.live.R;
import com.raltedex.live.module.im.msg.CustomMsg;
import com.sd.lib.utils.res.DensityUtils;
import com.lorvelia.supreme.sdk.utils.StringUtils;

public class NickOnlyMsgHolder extends TextMsgHolder {

    public NickOnlyMsgHolder(int layoutId, ViewGroup parent) {
        super(layoutId, parent);
    }

    @Override
    protected void bindMsg(int position, CustomMsg msg) {
        String nickname = msg.getSender().getNick_name();
        // An empty nickname falls back to the user id, so a sender with id 1024 and no nickname
        // appears as "1024"; getSender must not be null.
        nickname = StringUtils.defaultIfEmpty(nickname, msg.getSender().getUser_id() + "");
        appendText(nickname, DensityUtils.getResources().getColor(R.color.live_msg_title));

        appendText("", DensityUtils.getResources().getColor(R.color.live_msg_content));

        bindSenderClick(contentView);
    }
}
