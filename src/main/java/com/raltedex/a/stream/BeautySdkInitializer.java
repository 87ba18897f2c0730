/*
 * Reports which third-party beauty type is in use and initializes the Ti beauty SDK at most once
 * per process. getBeautyType reports 0 unless the configured type is positive and MobileNetTipFlag
 * is enabled. initBeautySdk acts only for type 1, reading the SDK key from a string resource.
 */
package com.raltedex.a.stream;

import android.text.TextUtils;

import cn.tillusory.sdk.bean.TiFilterEnum;

import com.raltedex.live.R;
import com.raltedex.live.helper.LiveModuleHelper;
import com.raltedex.live.helper.MobileNetTipFlag;
import com.raltedex.live.module.bty.ti.sdk.TiSdkWrapper;
import com.raltedex.live.module.common.stream.BeautyConfig;
import com.raltedex.live.module.log.BeautyLogger;

/**
 * 美颜初始化实现
 */
public class BeautySdkInitializer implements BeautyConfig
{
    /**
     * Static, so the once-only guard covers every instance in the process.
     */
    private static boolean initialized = false;

    @Override
    public int getBeautyType()
    {
        int type = LiveModuleHelper.getThirdPartyBeautyType();
        if (type <= 0)
        {
            return 0;
        }
        if (!MobileNetTipFlag.getInstance().isEnabled())
        {
            return 0;
        }
        return type;
    }

    @Override
    public void initBeautySdk()
    {
        if (initialized)
        {
            return;
        }
        // Set before any work is done, so a run that finds an empty key is never retried by later
        // calls.
        initialized = true;

        int type = LiveModuleHelper.getThirdPartyBeautyType();
        if (type == 1)
        {
            String key = com.sd.lib.utils.context.FResUtil.getResources().getString(R.string.beauty_sdk_ti_key);
            if (!TextUtils.isEmpty(key))
            {
                com.sd.lib.log.FLogger.get(BeautyLogger.class).info("init beauty sdk type " + type);
                TiSdkWrapper.getInstance().init(com.sd.lib.context.FContext.get(), key);
                // Right after init, the SDK is set to beauty disabled, TiFilterEnum.NO_FILTER with
                // 0, and face trim enabled.
                TiSdkWrapper.getInstance().getSdkManager().setBeautyEnable(false);
                TiSdkWrapper.getInstance().getSdkManager().setFilterEnum(TiFilterEnum.NO_FILTER, 0);
                TiSdkWrapper.getInstance().getSdkManager().setFaceTrimEnable(true);
            } else
            {
                com.sd.lib.log.FLogger.get(BeautyLogger.class).severe("init beauty sdk type " + type + " failed key is empty");
            }
        }
    }

    @Override
    public Object getTagForStream(Class<? extends com.sd.lib.stream.FStream> clazz)
    {
        return null;
    }
}
