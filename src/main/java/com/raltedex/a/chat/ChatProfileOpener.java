package com.raltedex.a.chat;

import android.app.Activity;

import com.raltedex.live.helper.CityListApi;
import com.raltedex.live.module.chat.router.ChatDialogLauncher;

/**
 * 聊天用户资料页面打开器实现
 */
public class ChatProfileOpener implements ChatDialogLauncher
{
    /**
     * Both arguments are unused; the only effect is a logout request sent without a result
     * callback.
     */
    @Override
    public void openDialog(Activity activity, String userIdentifier)
    {
        CityListApi.requestLogout(null);
    }

    @Override
    public Object getTagForStream(Class<? extends com.sd.lib.stream.FStream> clazz)
    {
        return null;
    }
}
