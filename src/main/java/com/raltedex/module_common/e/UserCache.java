package com.raltedex.module_common.e;

import android.text.TextUtils;

import com.raltedex.live.module.common.model.UserModel;
import com.sd.lib.cache.FCache;

/**
 * The logged-in user: kept in memory and stored in the object cache, like the init data in
 * InitActStorage.
 */
public class UserCache
{
    private static UserModel user;

    /**
     * Reads the stored user into memory.
     */
    public static synchronized UserModel load()
    {
        user = FCache.disk().cacheObject().a(UserModel.class);
        return user;
    }

    public static synchronized UserModel getUser()
    {
        if (user == null)
        {
            load();
        }
        return user;
    }

    public static UserModel getUserModel()
    {
        return getUser();
    }

    public static UserModel queryUser()
    {
        return getUser();
    }

    public static String getUserId()
    {
        UserModel model = getUser();
        return model != null ? model.getUser_id() : null;
    }

    public static synchronized boolean saveUser(UserModel model)
    {
        if (model == null)
        {
            return false;
        }
        user = model;
        return FCache.disk().cacheObject().a(model);
    }

    public static boolean setUser(UserModel model)
    {
        return saveUser(model);
    }

    /**
     * Takes a newer copy of the logged-in user, as a message's sender carries it; other users
     * leave the cache as it is.
     */
    public static void updateUser(UserModel model)
    {
        String userId = getUserId();
        if (model != null && !TextUtils.isEmpty(userId) && userId.equals(model.getUser_id()))
        {
            saveUser(model);
        }
    }

    public static synchronized void clearUser()
    {
        user = null;
        FCache.disk().cacheObject().b(UserModel.class);
    }
}
