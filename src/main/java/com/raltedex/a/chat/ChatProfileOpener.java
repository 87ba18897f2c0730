package com.raltedex.a.chat;

import android.app.Activity;

import com.raltedex.live.dialog.LiveUserInfoDialog;
import com.raltedex.live.module.chat.router.ChatDialogLauncher;

/**
 * 聊天用户资料页面打开器实现
 */
public class ChatProfileOpener implements ChatDialogLauncher
{
    /**
     * Shows the card of the user with this id over the given activity.
     */
    @Override
    public void openDialog(Activity activity, String userIdentifier)
    {
        new LiveUserInfoDialog(activity, userIdentifier).showDialog();
    }

    @Override
    public Object getTagForStream(Class<? extends com.sd.lib.stream.FStream> clazz)
    {
        return null;
    }
}
