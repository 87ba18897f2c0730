package com.raltedex.live.model;

import com.raltedex.live.module.http.model.BaseResponse;

/**
 * The state of a shared live or video: whether it is live and where it leads.
 */
public class Video_check_statusActModel extends BaseResponse
{
    private int live_in;
    private int room_id;
    private String user_id;
    private String live_image;
    private String content;

    public int getLive_in()
    {
        return live_in;
    }

    public int getRoom_id()
    {
        return room_id;
    }

    public String getUser_id()
    {
        return user_id;
    }

    public String getLive_image()
    {
        return live_image;
    }

    public String getContent()
    {
        return content;
    }
}
