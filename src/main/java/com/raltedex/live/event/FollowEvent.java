package com.raltedex.live.event;

import com.raltedex.live.module.common.model.UserModel;

/**
 * Someone was followed or unfollowed: the user whose follow state changed, by the user (id) who did it.
 */
public class FollowEvent
{
    public String userId;
    public UserModel user;
}
