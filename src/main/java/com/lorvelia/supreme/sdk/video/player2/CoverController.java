/*
 * Contract for a cover layer over a VideoPlayer: it builds the AliyunVideoView, refreshes the
 * cover from a URL, duration and interval, and exposes its image and player.
 */
package com.lorvelia.supreme.sdk.video.player2;

import android.widget.ImageView;

import com.lorvelia.supreme.sdk.video.player.AliyunVideoView;

public interface CoverController {

    AliyunVideoView createCoverView(VideoPlayer player);

    void updateCover(boolean offline, String videoUrl, int duration, long callbackInterval);

    ImageView getCoverImage();

    VideoPlayer getCustomView();

    void setVideoUrl(String url);
}
