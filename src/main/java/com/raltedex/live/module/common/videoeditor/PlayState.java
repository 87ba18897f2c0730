package com.raltedex.live.module.common.videoeditor;

/**
 * Only play and stop are defined, as 1 and 4.
 */
public class PlayState {
    /**
     * 播放中状态
     */
    public final static int STATE_PLAY  = 1;
    /**
     * 停止播放状态
     */
    public final static int STATE_STOP  = 4;
}
