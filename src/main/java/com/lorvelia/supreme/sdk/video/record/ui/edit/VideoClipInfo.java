/*
 * Plain record of one clip's path, start, end, duration and selection flag; the time fields start
 * at -1.
 */
package com.lorvelia.supreme.sdk.video.record.ui.edit;

/**
 * 视频的片段信息
 */
public class VideoClipInfo {

    public String path;
    public long startTime = -1;
    public long endTime = -1;
    public long duration = -1;
    public boolean selected;
}
