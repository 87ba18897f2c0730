package com.raltedex.live.model;

import com.raltedex.live.module.http.model.BaseResponse;
import java.util.List;

/**
 * The lives and replays of the users one follows.
 */
public class Index_focus_videoActModel extends BaseResponse
{
    private List<LiveRoomModel> list;
    private List<LivePlaybackModel> playback;

    public List<LiveRoomModel> getList()
    {
        return list;
    }

    public List<LivePlaybackModel> getPlayback()
    {
        return playback;
    }
}
