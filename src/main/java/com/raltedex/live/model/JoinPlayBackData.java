package com.raltedex.live.model;

/**
 * What opening a replay needs.
 */
public class JoinPlayBackData
{
    private int roomId;
    private String loadingVideoImageUrl;

    public int getRoomId()
    {
        return roomId;
    }

    public void setRoomId(int roomId)
    {
        this.roomId = roomId;
    }

    public String getLoadingVideoImageUrl()
    {
        return loadingVideoImageUrl;
    }

    public void setLoadingVideoImageUrl(String loadingVideoImageUrl)
    {
        this.loadingVideoImageUrl = loadingVideoImageUrl;
    }
}
