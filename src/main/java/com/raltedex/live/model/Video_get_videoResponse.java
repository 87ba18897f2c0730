package com.raltedex.live.model;

import com.raltedex.live.module.http.model.BaseResponse;
import com.raltedex.module_live.model.LiveViewerListModel;
import com.raltedex.module_live.model.RoomUserModel;

/**
 * A live room as the server gives it to the creator or a viewer who enters it: the stream
 * addresses, the IM group, the creator, the viewers and the share card.
 */
public class Video_get_videoResponse extends BaseResponse
{
    private int room_id;
    private String user_id;
    private String group_id;
    private String push_rtmp;
    private String play_url;
    /** 1 live, 3 replay, 0 not live. */
    private int live_in;
    private int is_private;
    private int viewer_num;
    private String live_class;
    private RoomUserModel podcast;
    private LiveViewerListModel viewer;
    private ShareModel share;

    public int getRoom_id()
    {
        return room_id;
    }

    public String getUser_id()
    {
        return user_id;
    }

    public String getGroup_id()
    {
        return group_id;
    }

    public String getPush_rtmp()
    {
        return push_rtmp;
    }

    public String getPlay_url()
    {
        return play_url;
    }

    public int getLive_in()
    {
        return live_in;
    }

    public int getIs_private()
    {
        return is_private;
    }

    public int getViewer_num()
    {
        return viewer_num;
    }

    public String getLiveClass()
    {
        return live_class;
    }

    public RoomUserModel getPodcast()
    {
        return podcast;
    }

    public LiveViewerListModel getViewer()
    {
        return viewer;
    }

    public ShareModel getShare()
    {
        return share;
    }
}
