package com.raltedex.module_common.dao;

import com.raltedex.live.module.common.model.UserModel;
import com.raltedex.module_common.e.UserCache;

/**
 * The logged-in user, under the name that the short-video and live screens use: UserCache keeps it.
 */
public class UserModelDao
{
    public static UserModel query()
    {
        return UserCache.queryUser();
    }

    public static boolean insertOrUpdate(UserModel model)
    {
        return UserCache.saveUser(model);
    }

    public static String getUserId()
    {
        return UserCache.getUserId();
    }
}
