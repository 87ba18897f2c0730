package com.raltedex.module_live.model;

import com.raltedex.live.module.common.model.UserModel;

/**
 * A user as a room shows it (the room's podcast): the user, and the viewer's relation to them.
 */
public class RoomUserModel
{
    private UserModel user;
    private int has_focus;
    private int has_admin;

    public UserModel getUser()
    {
        return user;
    }

    public int getHas_focus()
    {
        return has_focus;
    }

    public int getHas_admin()
    {
        return has_admin;
    }
}
