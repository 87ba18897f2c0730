/*
 * Supplies key values to the HTTP module from AppConfig. getAesKey returns the host that
 * refreshLocalKey sets to null, getLocalKey returns the fixed AppConfig.AES_KEY, and clearKey
 * resets the GroupIntroductionLoader singleton.
 */
package com.raltedex.http.impl;

import com.raltedex.live.helper.GroupIntroductionLoader;
import com.raltedex.live.module.http.config.KeyConfig;
import com.raltedex.module_common.d.AppConfig;

/**
 * http所用配置信息
 */
public class HttpConfigImpl implements KeyConfig
{
    @Override
    public void refreshLocalKey()
    {
        AppConfig.setHost(null);
    }

    @Override
    public void clearKey()
    {
        GroupIntroductionLoader.getInstance().reset();
    }

    @Override
    public String getAesKey()
    {
        return AppConfig.getHost();
    }

    @Override
    public String getLocalKey()
    {
        return AppConfig.AES_KEY;
    }

    @Override
    public Object getTagForStream(Class<? extends com.sd.lib.stream.FStream> clazz)
    {
        return null;
    }
}
