/*
 * Supplies the diamond name to the stream module by returning whatever
 * LiveModuleHelper.getDiamondName returns, with no caching or fallback here.
 */
package com.raltedex.a.stream;

import com.raltedex.live.helper.LiveModuleHelper;
import com.raltedex.live.module.common.stream.DiamondNameSource;

/**
 * 直播文本配置提供器实现
 */
public class StreamTextProvider implements DiamondNameSource
{
    @Override
    public String getDiamondName()
    {
        return LiveModuleHelper.getDiamondName();
    }

    @Override
    public Object getTagForStream(Class<? extends com.sd.lib.stream.FStream> clazz)
    {
        return null;
    }
}
