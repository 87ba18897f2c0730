package com.raltedex.live.module.livemusic.model;

import com.raltedex.live.module.http.model.BaseResponse;
import java.util.List;

/**
 * A page of the user's own music; has_next 1 when another page follows.
 */
public class Music_user_musicResponse extends BaseResponse
{
    private List<MusicModel> list;
    private int has_next;

    public List<MusicModel> getList()
    {
        return list;
    }

    public int getHas_next()
    {
        return has_next;
    }
}
