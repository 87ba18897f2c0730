/*
 * Contract for querying a live room's identity, the viewer's role and follow state, playback, and
 * the loaded video details.
 */
package com.raltedex.module_live.api;

import com.raltedex.live.model.Video_get_videoResponse;

public interface RoomInfo
{
    String getWidgetUserId();

    int getLiveId();

    boolean isHost();

    boolean isFollowing();

    boolean isPlaying();

    Video_get_videoResponse getVideo();

    String getAuthorType();

    String getLiveClass();
}
