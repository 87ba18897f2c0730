package com.lorvelia.supreme.sdk.video.player.interfaces;

/**
 * 视频播放核心自定义内容，包括自定义view of controller seekBar.etc
 */

public interface IVideoCustomFunctionImpl {
	
	/**
	 * 自定义控制条 SeekBar 的回调接口,子类实现，在外部 seekBar change事件注入进去，联系起来
	 */
	public interface OnCustomViewCallBack {
		
		/**
		 * 暂停播放
		 */
		void doPause();
		
		/**
		 * 开始播放
		 */
		void doPlay();
		
		/**
		 * 开始拖动时回调
		 */
		void doSeekStart();
		
		/**
		 * 拖动结束时回调
		 *
		 * @param progress 拖动结束时的进度
		 */
		void doSeekEnd(int progress);
		
		/**
		 * 设置视频资源地址
		 *
		 * @param videoUrl 视频地址
		 */
		void setVideoPath(String videoUrl);
		
		/**
		 * 设置画面缩放模式
		 *
		 * @param scaleType 缩放模式
		 */
		void setScaleType(int scaleType);
	}
	
	
	/* ================= Function ======================= */
	void setOnCustomEventCallback(OnCustomViewCallBack callback);// 自定义事件回调
	
	/**
	 * 设置播放时间
	 *
	 * @param totalDuration 总时长
	 */
	void setDuration(long totalDuration);// 设置播放时间
	
	/**
	 * 设置 缓冲和播放 进度条 时间刷新 可以设置为不刷新
	 *
	 * @param loadDuration 毫秒
	 */
	void onLoadingProgress(long loadDuration);// 播放缓冲时间刷新
	
	/**
	 * 视频大小改变
	 *
	 * @param videoWidth 视频宽度
	 * @param videoHeight 视频高度
	 */
	void onVideoSizeChanged(int videoWidth, int videoHeight);// 视频大小改变
	
	/**
	 * 视频播放完成回调
	 */
	void onPlayComplete();// 视频播放完成回调
	
	/**
	 * 视频播放错误回调
	 *
	 * @param errorMessage 错误信息
	 * @param errorCode 错误码
	 */
	void onError(String errorMessage, int errorCode);// error回调

	/**
	 * 视频播放准备完成
	 */
	default void onPrepared() {}
	
	/**
	 * Return the interface for external disclosure
	 */
	OnCustomViewCallBack getCustomCallback();// 获取接口回调
	
	
	/* ========================= Event ================================ */
	void firstFrameShow();// 首帧显示了
	
	
}
