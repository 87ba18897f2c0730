/*
 * Supplies the diamond name from the cached InitActModel for the car mall config, falling back to
 * an empty string when no model is cached.
 */
package com.raltedex.a.config;

import com.raltedex.live.module.carmall.config.CarMallConfig;
import com.raltedex.module_common.e.InitActStorage;
import com.raltedex.module_init.model.InitActModel;

/**
 * 钻石名称配置实现
 */
public class DiamondNameProvider implements CarMallConfig
{
    @Override
    public String getConfigName()
    {
        // The model is queried on every call rather than kept in a field.
        InitActModel model = InitActStorage.queryInitAct();
        if (model == null)
        {
            return "";
        }
        return model.getDiamond_name();
    }

    @Override
    public Object getTagForStream(Class<? extends com.sd.lib.stream.FStream> clazz)
    {
        return null;
    }
}
