package com.raltedex.module_live.common;

import com.raltedex.live.model.Video_get_videoResponse;

/**
 * 直播间参数（只读）
 */
public interface ILiveInfo {

    int getRoomId();

    String getGroupId();

    String getCreatorId();

    Video_get_videoResponse getRoomInfo();

    boolean isCreator();

    boolean isPlayback();

    boolean isPrivate();

    String getPrivateKey();
}
