/*
 * Supplies fixed limits for the video recorder: a maximum of 60 * 1000 and a minimum of 5 * 1000,
 * so the minimum always stays below the maximum.
 */
package com.raltedex.stream_impl.smv;

import com.raltedex.live.module.common.videoeditor.SMVRStreamInfo;
import com.sd.lib.stream.FStream;

public class SMVRStreamInfoImpl implements SMVRStreamInfo
{
    @Override
    public Object getTagForStream(Class<? extends FStream> clazz)
    {
        return null;
    }
    
    @Override
    public int smvrGetRecordMaxDuration()
    {
        return 60 * 1000;
    }
    
    @Override
    public int smvrGetRecordMinDuration()
    {
        return 5 * 1000;
    }
    
}
