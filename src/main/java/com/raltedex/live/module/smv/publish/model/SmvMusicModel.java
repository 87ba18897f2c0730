package com.raltedex.live.module.smv.publish.model;

import com.sd.lib.dldmgr.FDownloadManager;

import java.io.File;

/**
 * 音乐：服务端音乐的 audio_link 为下载地址，本机音乐的 audio_link 为文件路径；time_len 单位秒
 */
public class SmvMusicModel
{
    private long audio_id;
    private String audio_name;
    private String artist_name;
    private String audio_link;
    private long time_len;
    private String album;
    private long album_id;
    private long size;
    private boolean local;

    public long getAudio_id()
    {
        return audio_id;
    }

    public void setAudio_id(long audio_id)
    {
        this.audio_id = audio_id;
    }

    public String getAudio_name()
    {
        return audio_name;
    }

    public void setAudio_name(String audio_name)
    {
        this.audio_name = audio_name;
    }

    public String getArtist_name()
    {
        return artist_name;
    }

    public void setArtist_name(String artist_name)
    {
        this.artist_name = artist_name;
    }

    public String getAudio_link()
    {
        return audio_link;
    }

    public void setAudio_link(String audio_link)
    {
        this.audio_link = audio_link;
    }

    public long getTime_len()
    {
        return time_len;
    }

    public void setTime_len(long time_len)
    {
        this.time_len = time_len;
    }

    public long getTime_len_ms()
    {
        return time_len * 1000;
    }

    public void setAlbum(String album)
    {
        this.album = album;
    }

    public void setAlbum_id(long album_id)
    {
        this.album_id = album_id;
    }

    public void setSize(long size)
    {
        this.size = size;
    }

    public void setLocal(boolean local)
    {
        this.local = local;
    }

    /**
     * 音乐文件：本机音乐为其路径，服务端音乐为已下载的文件，未下载时为null
     */
    public File getMusicPath()
    {
        if (local)
        {
            return new File(audio_link);
        }
        return FDownloadManager.getDefault().getDownloadFile(audio_link);
    }
}
