package com.lorvelia.radar.view;

/**
 * Notified only when a new floating view is created; instance is the singleton.
 */
public interface IRadarFloatViewListener {
    /**
     * 当显示状态改变时触发
     *
     * @param instance 代表悬浮窗声明周期的实例
     */
    void onChanged(RadarFloatActionView instance);
}
