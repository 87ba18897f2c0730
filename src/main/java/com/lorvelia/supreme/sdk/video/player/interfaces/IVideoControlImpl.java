package com.lorvelia.supreme.sdk.video.player.interfaces;

/**
 * 视频播放器控制接口
 */

public interface IVideoControlImpl {
	// 播放
	void play();
	
	// 重新播放
	void rePlay();
	
	// 必须要实现
	void pause();
	// 必须要实现
	void stop();
	
	// 必须要实现
	void onDestory();
	
	// seekto
	void seekTo(int currentTimePercent);
	
	/**
	 * 是否正在播放
	 */
	boolean isPlaying();
	
}
