package com.raltedex.live.module.im.utils;

import android.text.TextUtils;

import com.raltedex.live.module.im.handler.IMJoinAppGroupHandler;
import com.raltedex.live.module.im.handler.IMLoginHandler;
import com.raltedex.live.module.im.handler.IMLogoutHandler;
import com.raltedex.live.module.im.stream.ImConversationInfo;
import com.raltedex.live.module.log.AppLogger;
import com.sd.lib.im.FIMManager;
import com.sd.lib.im.callback.FIMResultCallback;
import com.sd.lib.log.FLogger;

/**
 * The IM session of the app: log in (which then joins the app group and the online group), join
 * the groups again, log out. Login, the app group and logout retry through their handlers; a call
 * while one runs does nothing.
 */
public class IMBusiness
{
    private IMBusiness()
    {
    }

    public static void login()
    {
        IMLoginHandler.getInstance().start();
    }

    public static void joinAppGroup()
    {
        IMJoinAppGroupHandler.getInstance().start();
    }

    /**
     * Joins the online group once; without its id (no init data yet) nothing is joined.
     */
    public static void joinOnlineGroup()
    {
        final String groupId = ImConversationInfo.DEFAULT.getGroupId();
        if (TextUtils.isEmpty(groupId))
        {
            return;
        }
        FIMManager.getInstance().joinGroup(groupId, new FIMResultCallback()
        {
            @Override
            public void onSuccess(Object result)
            {
                FLogger.get(AppLogger.class).info(IMBusiness.class.getSimpleName() + " joinOnlineGroup onSuccess " + groupId);
            }

            @Override
            public void onError(int errorCode, String errorMsg)
            {
                FLogger.get(AppLogger.class).severe(IMBusiness.class.getSimpleName() + " joinOnlineGroup onError: " + errorCode + " " + errorMsg);
            }
        });
    }

    /**
     * Stops a login in progress and logs out.
     */
    public static void logout()
    {
        IMLoginHandler.getInstance().cancel();
        IMJoinAppGroupHandler.getInstance().cancel();
        IMLogoutHandler.getInstance().start();
    }
}
