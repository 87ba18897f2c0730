package com.raltedex.live.manager;

import com.raltedex.live.model.LiveFilterModel;
import com.sd.lib.cache.CacheManager;

/**
 * The data that a user leaves on the device besides the user itself: cleared when the user
 * changes, so that the next one starts from the defaults.
 */
public class UserDataManager
{
    public static void clearData()
    {
        CacheManager.getInstance().objectCache().remove(LiveFilterModel.class);
    }
}
