/*
 * Gives the frame count and the duration in seconds through a shared INFO proxy.
 */
package com.raltedex.live.module.common.videoeditor;

public interface MediaInfo extends com.sd.lib.stream.FStream {

    MediaInfo INFO = new com.sd.lib.stream.FStream.ProxyBuilder().build(MediaInfo.class);

    /**
     * 获取视频帧数量
     */
    int getFrameCount();

    /**
     * 获取视频时长，单位秒
     */
    int getDuration();
}
