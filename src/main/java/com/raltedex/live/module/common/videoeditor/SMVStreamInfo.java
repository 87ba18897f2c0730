package com.raltedex.live.module.common.videoeditor;

import com.sd.lib.stream.FStream;

public interface SMVStreamInfo extends FStream
{
    /**
     * Shared proxy; implementations supply shoot time and record count limits.
     */
    SMVStreamInfo DEFAULT = new ProxyBuilder().build(SMVStreamInfo.class);

    /**
     * 拍摄页最大拍摄时长
     */
    int smvGetSVideoShootTimeMax();

    /**
     * 录制模式录制数量限制
     */
    int smvGetLimitCount();
}
