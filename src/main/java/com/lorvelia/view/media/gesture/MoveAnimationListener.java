package com.lorvelia.view.media.gesture;

/**
 * 移动动画监听接口
 */
public interface MoveAnimationListener {
    /**
     * 移动时的位移大小
     *
     * @param x 位移的x参数
     * @param y 位移的y参数
     */
    void onMove(float x, float y);
}
