package com.lorvelia.supreme.sdk.video.player.interfaces;

/**
 * 视频播放核心接口，包括各种控制函数和自定义的函数、callback
 */

public interface IVideoCallback extends IVideoControlImpl, IVideoCustomFunctionImpl {
}
