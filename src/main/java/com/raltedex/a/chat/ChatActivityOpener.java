package com.raltedex.a.chat;

import android.app.Activity;

import com.raltedex.live.helper.CityListApi;
import com.raltedex.live.module.chat.router.ChatPageLauncher;

/**
 * 聊天页面打开器实现
 */
public class ChatActivityOpener implements ChatPageLauncher
{
    /**
     * Both arguments are unused; the only effect is a logout request sent without a result
     * callback.
     */
    @Override
    public void openChat(Activity activity, String targetIdentifier)
    {
        CityListApi.requestLogout(null);
    }

    @Override
    public Object getTagForStream(Class<? extends com.sd.lib.e.c> clazz)
    {
        return null;
    }
}
