package com.raltedex.module_live.model;

import com.raltedex.live.module.common.model.UserModel;

import java.util.ArrayList;
import java.util.List;

/**
 * The viewers of a room, as the room info and the room's viewer-list messages carry them; a
 * message also carries its time and the host's ticket count.
 */
public class LiveViewerListModel
{
    private List<UserModel> list;
    private int real_watch_num;
    private long time;
    private long vote_number;

    /**
     * Makes the parsed data ready for use: a message without viewers gives an empty list.
     */
    public void parseData()
    {
        if (list == null)
        {
            list = new ArrayList<>();
        }
    }

    public List<UserModel> getList()
    {
        return list;
    }

    public int getReal_watch_num()
    {
        return real_watch_num;
    }

    public long getTime()
    {
        return time;
    }

    public long getVote_number()
    {
        return vote_number;
    }
}
