package com.lorvelia.view.media.gesture;

/**
 * 缩放动画监听
 */
public interface ZoomAnimationListener {
    /**
     * 自动缩放时动画一直调用缩放比例
     * @param zoom
     */
    void onZoom(float zoom, float x, float y);

    /**
     * 动画已经执行完毕后的回调
     */
    void onComplete();
}
