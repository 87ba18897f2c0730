/*
 * Opens the private chat screen for a given user by starting PrivateChatActivity with that user's
 * id as an intent extra.
 */
package com.raltedex.a.chat;

import android.app.Activity;
import android.content.Intent;

import com.raltedex.live.module.chat.activity.PrivateChatActivity;
import com.raltedex.live.module.chat.router.ChatPageLauncher;

/**
 * 聊天页面打开器实现
 */
public class ChatActivityOpener implements ChatPageLauncher
{
    @Override
    public void openChat(Activity activity, String targetIdentifier)
    {
        // The target id is carried under PrivateChatActivity.EXTRA_USER_ID, the constant that
        // activity declares.
        activity.startActivity(new Intent(activity, PrivateChatActivity.class).putExtra(PrivateChatActivity.EXTRA_USER_ID, targetIdentifier));
    }

    @Override
    public Object getTagForStream(Class<? extends com.sd.lib.stream.FStream> clazz)
    {
        return null;
    }
}
