package com.raltedex.live.module.msg.action;

import android.app.Activity;

import com.raltedex.live.module.msg.model.MessageListBean;

/**
 * What the message centre asks of the app: open a user's home page, open a short video (with the
 * message about it on top), and the trade state.
 */
public interface MessageActions extends com.sd.lib.stream.FStream
{
    MessageActions DEFAULT = new com.sd.lib.stream.FStream.ProxyBuilder().build(MessageActions.class);

    /** Opens the home page of a user. */
    void openConversation(Activity activity, String socketId);

    /** Opens a short video with the comment message on top. */
    void openMessage(Activity activity, String socketId, MessageListBean messageBean);

    /** Opens a short video. */
    void openProfile(Activity activity, String socketId);

    /** 1 when the trade notices are open to the user. */
    int getUnreadCount();

    void removeConversation(String socketId);

    void refresh();
}
