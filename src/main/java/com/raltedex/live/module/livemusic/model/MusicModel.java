package com.raltedex.live.module.livemusic.model;

/**
 * A piece of background music: its audio and lyrics links, the lyrics, its length in seconds,
 * and this device's download state (0 not downloaded, 1 downloading with progress in percent,
 * 2 downloaded, -1 failed); state and progress are not sent by the server.
 */
public class MusicModel
{
    private String audio_id;
    private String audio_name;
    private String artist_name;
    private String audio_link;
    private String lrc_link;
    private String lrc_content;
    private long time_len;

    public String getAudio_id()
    {
        return audio_id;
    }

    public String getAudio_name()
    {
        return audio_name;
    }

    public String getArtist_name()
    {
        return artist_name;
    }

    public String getAudio_link()
    {
        return audio_link;
    }

    public void setAudio_link(String audio_link)
    {
        this.audio_link = audio_link;
    }

    public String getLrc_link()
    {
        return lrc_link;
    }

    public String getLrc_content()
    {
        return lrc_content;
    }

    public void setLrc_content(String lrc_content)
    {
        this.lrc_content = lrc_content;
    }

    public long getTime_len()
    {
        return time_len;
    }

    public void setTime_len(long time_len)
    {
        this.time_len = time_len;
    }

    private transient int state;
    private transient int progress;

    public int getState()
    {
        return state;
    }

    public void setState(int state)
    {
        this.state = state;
    }

    public int getProgress()
    {
        return progress;
    }

    public void setProgress(int progress)
    {
        this.progress = progress;
    }
}
