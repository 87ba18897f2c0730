/*
 * Gives the minimum and maximum trim durations through a shared LIMIT proxy built by
 * FStream.ProxyBuilder.
 */
package com.raltedex.live.module.common.videoeditor;

/**
 * 编辑范围
 */
public interface EditLimit extends com.sd.lib.stream.FStream {

    EditLimit LIMIT = new com.sd.lib.stream.FStream.ProxyBuilder().build(EditLimit.class);

    /**
     * 裁剪的最小时长
     */
    int getMinDuration();

    /**
     * 裁剪的最大时长，单位毫秒
     */
    int getMaxDuration();
}
