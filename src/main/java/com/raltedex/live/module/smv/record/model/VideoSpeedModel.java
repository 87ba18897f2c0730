package com.raltedex.live.module.smv.record.model;

import com.raltedex.live.module.smv.record.sdk.IVideoSDK;

/**
 * 录制速度选项
 */
public class VideoSpeedModel
{
    private final IVideoSDK.VideoSpeed speed;
    private String name;

    public VideoSpeedModel(IVideoSDK.VideoSpeed speed)
    {
        this.speed = speed;
    }

    public IVideoSDK.VideoSpeed getSpeed()
    {
        return speed;
    }

    public String getName()
    {
        return name;
    }

    public void setName(String name)
    {
        this.name = name;
    }
}
