/*
 * Renders a creator comeback message as the shared title string in the title color followed by the
 * message's text in the content color. It extends BaseMsgHolder directly, so no sender name is
 * shown and no click handling is attached.
 */
package com.raltedex.module_live.adapter.msg;

import android.view.ViewGroup;

import com.raltedex.live.R;
import com.raltedex.live.model.custommsg.CustomMsgCreaterComeback;
import com.raltedex.live.module.im.msg.CustomMsg;
import com.sd.lib.utils.res.DensityUtils;

public class ComebackMsgHolder extends BaseMsgHolder {

    public ComebackMsgHolder(int layoutId, ViewGroup parent) {
        super(layoutId, parent);
    }

    @Override
    protected void bindMsg(int position, CustomMsg msg) {
        final CustomMsgCreaterComeback msgReal = (CustomMsgCreaterComeback) msg;

        appendText(DensityUtils.getResources().getString(R.string.live_msg_title), DensityUtils.getResources().getColor(R.color.live_msg_title));
        appendText(msgReal.getText(), DensityUtils.getResources().getColor(R.color.live_msg_content));
    }
}
