package com.raltedex.module_live.model;

import com.raltedex.live.module.common.model.UserModel;
import java.util.List;

/**
 * The viewers of a room, as the room info carries them.
 */
public class LiveViewerListModel
{
    private List<UserModel> list;
    private int real_watch_num;

    public List<UserModel> getList()
    {
        return list;
    }

    public int getReal_watch_num()
    {
        return real_watch_num;
    }
}
