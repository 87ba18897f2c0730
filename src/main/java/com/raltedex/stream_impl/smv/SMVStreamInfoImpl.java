/*
 * Supplies short-video settings: a fixed shoot-time maximum of 300, and a text limit read from the
 * stored init model.
 */
package com.raltedex.stream_impl.smv;

import com.raltedex.live.module.common.videoeditor.SMVStreamInfo;
import com.raltedex.module_common.dao.InitActModelDao;
import com.raltedex.module_init.model.InitActModel;
import com.sd.lib.stream.FStream;

public class SMVStreamInfoImpl implements SMVStreamInfo
{
    
    @Override
    public int smvGetSVideoShootTimeMax()
    {
        return 300;
    }
    
    @Override
    public int smvGetLimitCount()
    {
        // The DAO can return no model. In that case the limit falls back to 0 instead of
        // dereferencing null.
        InitActModel model = InitActModelDao.query();
        return model != null ? model.getPublish_text_limit() : 0;
    }

    @Override
    public Object getTagForStream(Class<? extends FStream> clazz)
    {
        return null;
    }
}
