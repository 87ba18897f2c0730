package com.raltedex.module_small_video.model;

import java.io.Serializable;

/**
 * 视频的音乐
 */
public class SMVideoAudioModel implements Serializable
{
    private String audio_id;
    private String audio_name;

    public String getAudio_id()
    {
        return audio_id;
    }

    public String getAudio_name()
    {
        return audio_name;
    }
}
