package com.raltedex.live.manager;

import com.raltedex.live.helper.CityListApi;
import com.raltedex.module_common.e.UserCache;

/**
 * What runs when the app comes back to the foreground: the logged-in user's profile (balances,
 * level) is loaded again, since it may have changed meanwhile.
 */
public class ForegroundTaskManager
{
    private static final ForegroundTaskManager INSTANCE = new ForegroundTaskManager();

    public static ForegroundTaskManager getInstance()
    {
        return INSTANCE;
    }

    public void onAppForeground()
    {
        if (UserCache.getUser() != null)
        {
            CityListApi.requestUserInfo(null);
        }
    }
}
