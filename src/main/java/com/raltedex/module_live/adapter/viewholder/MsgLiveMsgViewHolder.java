/*
 * Renders a room notice in the chat as the shared title followed by the message's desc, both in
 * the title color. Unlike the other chat holders here, it extends MsgViewHolder and takes no font
 * color from the message.
 */
package com.raltedex.module_live.adapter.viewholder;

import android.view.ViewGroup;

import com.raltedex.live.R;
import com.raltedex.live.model.custommsg.CustomMsgLiveMsg;
import com.raltedex.live.module.im.msg.CustomMsg;
import com.sd.lib.utils.context.FResUtil;

/**
 * 直播间提示消息
 */
public class MsgLiveMsgViewHolder extends MsgViewHolder
{
    public MsgLiveMsgViewHolder(int layoutId, ViewGroup parent)
    {
        super(layoutId, parent);
    }

    @Override
    protected void bindCustomMsg(int position, CustomMsg customMsg)
    {
        CustomMsgLiveMsg model = (CustomMsgLiveMsg) customMsg;

        appendContent(FResUtil.getResources().getString(R.string.live_msg_title), FResUtil.getResources().getColor(R.color.live_msg_title));
        appendContent(model.getDesc(), FResUtil.getResources().getColor(R.color.live_msg_title));
    }
}
