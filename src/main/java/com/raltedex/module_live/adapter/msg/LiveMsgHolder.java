/*
 * Renders a system live message as the shared title string followed by the message's description,
 * both in the title color. LiveMsgAdapter gives this holder its own item_live_msg_live_msg layout,
 * which still needs a tv_content view.
 */
package com.raltedex.module_live.adapter.msg;

import android.view.ViewGroup;

import com.raltedex.live.R;
import com.raltedex.live.model.custommsg.CustomMsgLiveMsg;
import com.raltedex.live.module.im.msg.CustomMsg;
import com.sd.lib.utils.res.DensityUtils;

public class LiveMsgHolder extends BaseMsgHolder {

    public LiveMsgHolder(int layoutId, ViewGroup parent) {
        super(layoutId, parent);
    }

    @Override
    protected void bindMsg(int position, CustomMsg msg) {
        final CustomMsgLiveMsg msgReal = (CustomMsgLiveMsg) msg;

        appendText(DensityUtils.getResources().getString(R.string.live_msg_title), DensityUtils.getResources().getColor(R.color.live_msg_title));
        appendText(msgReal.getDesc(), DensityUtils.getResources().getColor(R.color.live_msg_title));
    }
}
