package com.raltedex.live.module.common.videoeditor;

import com.sd.lib.stream.FStream;

public interface SMVRStreamInfo extends FStream
{
    /**
     * Shared proxy; implementations supply record duration limits in seconds.
     */
    SMVRStreamInfo DEFAULT = new ProxyBuilder().build(SMVRStreamInfo.class);

    /**
     * 录制模式最小录制时长，单位s
     */
    int smvrGetRecordMinDuration();

    /**
     * 录制模式最大录制时长，单位s
     */
    int smvrGetRecordMaxDuration();
}
