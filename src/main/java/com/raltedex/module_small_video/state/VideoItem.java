/*
 * Pairs a local video path with its SMVideoInfoModel. Both fields are public and start as null.
 */
package com.raltedex.module_small_video.state;

import com.raltedex.module_small_video.model.SMVideoInfoModel;

public class VideoItem
{
    /**
     * 视频地址
     */
    public String videoPath;
    /**
     * 视频详情数据
     */
    public SMVideoInfoModel videoInfo;
}
