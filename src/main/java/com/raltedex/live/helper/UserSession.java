package com.raltedex.live.helper;

import com.raltedex.live.module.common.model.UserModel;
import com.raltedex.module_common.e.UserCache;

/**
 * The login's name for UserCache: keeps the logged-in user.
 */
public class UserSession
{
    public static boolean saveUser(UserModel user)
    {
        return UserCache.saveUser(user);
    }
}
