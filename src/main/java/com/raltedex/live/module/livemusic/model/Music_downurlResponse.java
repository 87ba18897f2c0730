package com.raltedex.live.module.livemusic.model;

import com.raltedex.live.module.http.model.BaseResponse;

/**
 * The download details of one piece of music.
 */
public class Music_downurlResponse extends BaseResponse
{
    private MusicModel audio;

    public MusicModel getAudio()
    {
        return audio;
    }
}
