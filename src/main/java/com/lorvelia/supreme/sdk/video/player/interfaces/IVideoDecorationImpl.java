package com.lorvelia.supreme.sdk.video.player.interfaces;

import android.widget.ImageView;

import com.lorvelia.supreme.sdk.video.player.TVideoSlidePlayer;

/**
 * 视频播放核心接口，包括控件引用和数据引用和事件设置的
 */

public interface IVideoDecorationImpl {
    
    /**
     * 设置点播视频地址
     *
     * @param videoPath 视频地址
     */
    void setVideoUrl(String videoPath);// 设置点播视频地址
    
    /**
     * 设置自定义view
     *
     * @param customViewHolder 自定义view
     */
    TVideoSlidePlayer addCustomView(IVideoCallback customViewHolder);// 设置自定义view

    /**
     * Counterpart of addCustomView; the returned type covers both the control and the
     * custom-function interfaces.
     */
    IVideoCallback getCustomView();// 获取自定义view
    
    /**
     * 设置缓存
     *
     * @param isCache 是否开启缓存
     * @param saveDir 缓存目录
     * @param maxSize 缓存最大大小
     * @param maxDuration 缓存最大时长
     */
    void setPlayingCache(boolean isCache, String saveDir, int maxSize, long maxDuration);// 设置缓存
    
    // 获取封面图
    ImageView getCoverImage();
}
