/*
 * Declares the contract for a live-stream publishing view. It covers starting a broadcast for a
 * session id, with an optional trial start time in seconds, setting the resolution, switching or
 * defaulting the camera, toggling the beauty effect, attaching a buffering view and tearing down.
 * It also exposes read access to the encoding parameters. Every capture overload, setClient and
 * most per-parameter setters are deprecated.
 */
package com.easefun.polyvsdk.rtmp.core.video;

import android.view.View;

import androidx.annotation.NonNull;

import com.easefun.polyvrtmp.PublishClient;

public interface IPolyvRTMPView{
	/**
	 * 开始直播
	 * @param sessionId         直播开始的session id
	 */
	void beginLive(@NonNull String sessionId);

	/**
	 * 开始直播
	 * @param sessionId         直播开始的session id
	 * @param startTrialTimeSecond 开始试播的时间（单位：秒）
	 */
	void beginLive(@NonNull String sessionId, int startTrialTimeSecond);

	/**
	 * 设置分辨率
	 * @param vWidth    宽度
	 * @param vHeight   高度
	 */
	void setConfiguration(int vWidth, int vHeight);

	/**
	 * 切换前置/后置摄像头
	 */
	void switchCamera();

	/**
	 * 切换前置/后置摄像头
	 */
	void toggleFrontBackCamera();

	/**
	 * 开启/关闭美颜
	 */
	void switchEffect();

	/**
	 * 结束直播、释放所有资源
	 */
	void destroy();

	void dispose();

	void setRenderScreenSize(int cnt);

	/**
	 * 设置默认摄像头
	 *
	 * @param isDefautCamera
	 */
	void setDefaultCamera(boolean isDefautCamera);

	boolean isBackCamera();

	/**
	 * 设置缓冲等待加载View
	 * @param buffingIndicator
	 */
	void setPlayerBufferingIndicator(@NonNull View buffingIndicator);

	/**
	 * Height has no setter here, so setConfiguration is the only undeprecated way to change width
	 * and height together.
	 */
	int getVWIDTH();
	@Deprecated
	void setVWIDTH(int vwidth);
	int getVHEIGHT();
	int getVFPS();
	@Deprecated
	void setVFPS(int fps);
	@Deprecated
	int getVbitrate_kbps();
	@Deprecated
	void setVbitrate_kbps(int vbitrate_kbps);
	int getVGOP();
	@Deprecated
	void setVGOP(int vgop);
	@Deprecated
	void capture();
	@Deprecated
	void capture(String path);
	@Deprecated
	void capture(@NonNull String outputPath, @NonNull String fileName, @NonNull String imageType);

	@Deprecated
	void capture(@NonNull String outputPath, @NonNull String fileName, @NonNull String imageType, int quality);
	@Deprecated
	void setClient(PublishClient client);

	/**
	 * Undeprecated replacement for reading the bitrate through getVbitrate_kbps.
	 */
	int getVbitrateKBPS();

	String getSessionId();
}
