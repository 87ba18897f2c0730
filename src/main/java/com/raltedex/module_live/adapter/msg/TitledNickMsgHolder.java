/*
 * Renders the shared title followed by the sender's nickname in the content color, with sender
 * click binding. It extends TextMsgHolder but replaces its bindMsg, so getMessageText is not
 * consulted.
 */
package com.raltedex.module_live.adapter.msg;

import android.view.ViewGroup;

import com.raltedex.live.R;
import com.raltedex.live.module.im.msg.CustomMsg;
import com.sd.lib.utils.res.DensityUtils;

public class TitledNickMsgHolder extends TextMsgHolder {

    public TitledNickMsgHolder(int layoutId, ViewGroup parent) {
        super(layoutId, parent);
    }

    @Override
    protected void bindMsg(int position, CustomMsg msg) {
        appendText(DensityUtils.getResources().getString(R.string.live_msg_title), DensityUtils.getResources().getColor(R.color.live_msg_title));
        appendText(msg.getSender().getNick_name() + "", DensityUtils.getResources().getColor(R.color.live_msg_content));
        bindSenderClick(contentView);
    }
}
