/*
 * Builds a VideoFileInfo from a local file path using the Tencent video info reader.
 */
package com.raltedex.live.module.livesdk.tencent.editor;

import com.raltedex.live.module.livesdk.common.VideoFileInfo;
import com.tencent.ugc.TXVideoEditConstants;
import com.tencent.ugc.TXVideoInfoReader;

public class TencentVideoInfo extends VideoFileInfo
{
    public static TencentVideoInfo fromPath(String path)
    {
        TXVideoEditConstants.TXVideoInfo txVideoInfo = TXVideoInfoReader.getInstance().getVideoFileInfo(path);
        // A null result from the reader is passed on as a null return, so callers must check it.
        if (txVideoInfo == null)
        {
            return null;
        }

        TencentVideoInfo videoInfo = new TencentVideoInfo();
        videoInfo.coverImage = txVideoInfo.coverImage;
        videoInfo.duration = txVideoInfo.duration;
        videoInfo.width = txVideoInfo.width;
        videoInfo.height = txVideoInfo.height;
        // The cast truncates, so a rate of 29.97 is stored as 29.
        videoInfo.fps = (int) txVideoInfo.fps;
        videoInfo.sampleRate = txVideoInfo.audioSampleRate;
        // bitrate and fileSize are not copied and keep their default value of 0.
        return videoInfo;
    }
}
