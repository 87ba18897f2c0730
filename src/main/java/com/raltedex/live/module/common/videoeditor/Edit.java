package com.raltedex.live.module.common.videoeditor;

/**
 * Holds only the callback contract for the trimming cut view.
 */
public class Edit {
    /**
     * handlerType tells which cursor, left or right, moved.
     */
    public interface OnCutChangeListener {
        /**
         * View预览区域上移，触发Cut区域拖动动画
         */
        void onCutChangeKeyDown();

        /**
         * View预览区域拖到底部，触发Cut区域拖动动画
         *
         * @param timeStart 进度条左边游标时间
         * @param timeEnd 进度条右边游标时间
         * @param handlerType 左右游标标记
         */
        void onCutChangeKeyUp(long timeStart, long timeEnd, int handlerType);

        /**
         * 裁剪区域左右游标移动切换View显示帧位置
         *
         * @param curTime 游标位置对应的时间
         * @param oldTime 游标上次位置对应的时间
         * @param handlerType 游标标记
         */
        void onCutMove(long curTime, long oldTime, int handlerType);

        /**
         * CutView中部透明区域单击事件
         */
        void onCutClick();
    }
}
