// Stand-in for Tencent's short-video SDK (com.tencent.ugc): reads a video file's length, size,
// frame rate and bit rate from its MP4 header boxes (Mp4File), with no decoding; the
// cover is a plain grey frame of the video's size. null for a file that is no MP4 movie.
package com.tencent.ugc;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;

import com.duanqu.transcode.Mp4File;

import java.io.IOException;

public class TXVideoInfoReader {
    private static final TXVideoInfoReader instance = new TXVideoInfoReader();

    public static TXVideoInfoReader getInstance() {
        return instance;
    }

    public static TXVideoInfoReader getInstance(Context context) {
        return instance;
    }

    public TXVideoEditConstants.TXVideoInfo getVideoFileInfo(String path) {
        final Mp4File file;
        try {
            file = Mp4File.read(path);
        } catch (IOException e) {
            return null;
        }
        TXVideoEditConstants.TXVideoInfo info = new TXVideoEditConstants.TXVideoInfo();
        info.duration = file.durationUs / 1000;
        info.fileSize = file.size;
        info.width = file.width;
        info.height = file.height;
        info.fps = file.videoSamples * 1_000_000f / file.durationUs;
        info.bitrate = (int) (file.size * 8 * 1000 / file.durationUs);
        if (file.width > 0 && file.height > 0) {
            info.coverImage = Bitmap.createBitmap(file.width, file.height, Bitmap.Config.RGB_565);
            info.coverImage.eraseColor(Color.GRAY);
        }
        return info;
    }
}
