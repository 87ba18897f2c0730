package com.raltedex.live.event;

import com.raltedex.live.model.App_followActModel;

/**
 * Someone was followed or unfollowed: the follow state after it (App_followActModel), by the user (id) who did it.
 */
public class FollowEvent
{
    public String userId;
    public App_followActModel user;
}
