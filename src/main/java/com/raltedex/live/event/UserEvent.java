package com.raltedex.live.event;

import com.raltedex.live.module.common.model.UserModel;

/**
 * The logged-in user's data was loaded.
 */
public class UserEvent
{
    public UserModel user;
}
