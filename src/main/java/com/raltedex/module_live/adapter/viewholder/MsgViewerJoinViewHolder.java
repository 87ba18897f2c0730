/*
 * Renders a viewer's entry as their nickname in the title color, followed by a fixed arrival
 * suffix in the content color; tapping the text leads to user info.
 */
package com.raltedex.module_live.adapter.viewholder;

import android.view.ViewGroup;

import com.raltedex.live.R;
import com.raltedex.live.module.im.msg.CustomMsg;
import com.sd.lib.utils.context.FResUtil;
import com.lorvelia.supreme.sdk.utils.StringUtils;

/**
 * 用户进场消息
 */
public class MsgViewerJoinViewHolder extends MsgTextViewHolder
{
    public MsgViewerJoinViewHolder(int layoutId, ViewGroup parent)
    {
        super(layoutId, parent);
    }

    @Override
    protected void bindCustomMsg(int position, CustomMsg customMsg)
    {
        String nickName = customMsg.getSender().getNick_name();
        int defaultColor = FResUtil.getResources().getColor(R.color.live_msg_title);
        // When the nickname is empty, the fixed prefix followed by the user id is shown instead;
        // user id 1024 gives "游客1024". The fallback string is built even when the nickname is
        // used.
        appendContent(StringUtils.defaultIfEmpty(nickName, "游客" + customMsg.getSender().getUser_id()), defaultColor);
        appendContent(" 来了", FResUtil.getResources().getColor(R.color.live_msg_content));
        setUserInfoClickListener(tv_content);
    }
}
