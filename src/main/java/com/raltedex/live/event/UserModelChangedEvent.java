package com.raltedex.live.event;

import com.raltedex.live.module.common.model.UserModel;

/**
 * The logged-in user's data changed.
 */
public class UserModelChangedEvent
{
    public UserModel user;
}
