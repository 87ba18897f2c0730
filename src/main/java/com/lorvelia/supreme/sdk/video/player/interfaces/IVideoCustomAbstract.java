/*
 * Base FrameLayout for custom player controls that implement IVideoCallback. It stores the
 * OnCustomViewCallBack passed to setOnCustomEventCallback and returns it from getCustomCallback.
 * Every playback control here does nothing and isPlaying reports false, so subclasses override
 * only what they need, while the other IVideoCustomFunctionImpl methods, such as setDuration,
 * onError and firstFrameShow, remain abstract.
 */
package com.lorvelia.supreme.sdk.video.player.interfaces;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * 自定义控制条的基类(FrameLayout)，控制接口均为空实现，子类按需覆写
 */

public abstract class IVideoCustomAbstract extends FrameLayout implements IVideoCallback {
	
	/**
	 * 自定义控制条回调
	 */
	protected IVideoCustomFunctionImpl.OnCustomViewCallBack seekBarChangeEvent = null;
	
	/**
	 * 获取自定义控制条回调
	 */
	@Override
	public IVideoCustomFunctionImpl.OnCustomViewCallBack getCustomCallback() {
		// Returns null until setOnCustomEventCallback has been called.
		return seekBarChangeEvent;
	}
	
	public IVideoCustomAbstract(Context context) {
		super(context);
	}
	
	public IVideoCustomAbstract(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	
	public IVideoCustomAbstract(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}
	
	/**
	 * 外部的时间进度 seekBar 设置事件传递
	 */
	@Override
	public void setOnCustomEventCallback(IVideoCustomFunctionImpl.OnCustomViewCallBack callback) {
		seekBarChangeEvent = callback;
	}
	
	/**
	 * 重新开始播放
	 */
	@Override
	public void rePlay() {
		
	}
	
	/**
	 * 开始播放
	 */
	@Override
	public void play() {
		
	}
	
	/**
	 * 暂停播放
	 */
	@Override
	public void pause() {

	}
	
	/**
	 * 停止播放
	 */
	@Override
	public void stop() {

	}
	
	/**
	 * 释放播放器
	 */
	@Override
	public void onDestory() {
	
	}
	
	@Override
	public void seekTo(int currentTimePercent) {
	
	}
	
	/**
	 * 获取播放状态
	 */
	@Override
	public boolean isPlaying() {
		return false;
	}
	
	
}
