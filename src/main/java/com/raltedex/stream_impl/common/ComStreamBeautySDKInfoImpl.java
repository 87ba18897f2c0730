/*
 * Reports which beauty SDK is active and initialises it. comGetBeautySDKType returns the
 * configured type only when it is positive and beauty is enabled in the app settings, and 0
 * otherwise. comInitBeautySDK runs its body at most once per process and initialises only type 1,
 * using a key from string resources. It starts that SDK with beauty off, no filter and face
 * trimming on.
 */
package com.raltedex.stream_impl.common;

import android.text.TextUtils;

import cn.tillusory.sdk.bean.TiFilterEnum;

import com.raltedex.live.R;
import com.raltedex.live.common.AppRuntimeWorker;
import com.raltedex.live.common.AppSettings;
import com.raltedex.live.module.bty.ti.sdk.TiSDKWrapper;
import com.raltedex.live.module.common.stream.ComStreamBeautySDKInfo;
import com.raltedex.live.module.log.BeautyLogger;
import com.sd.lib.context.FContext;
import com.sd.lib.log.FLogger;
import com.sd.lib.stream.FStream;
import com.sd.lib.utils.context.FResUtil;

public class ComStreamBeautySDKInfoImpl implements ComStreamBeautySDKInfo
{
    /**
     * Static, so every instance shares it and initialisation happens once per process.
     */
    private static boolean init = false;

    @Override
    public Object getTagForStream(Class<? extends FStream> clazz)
    {
        return null;
    }

    @Override
    public int comGetBeautySDKType()
    {
        int type = AppRuntimeWorker.getBeautySDKType();
        if (type <= 0)
        {
            return 0;
        }

        if (AppSettings.get().isBeautyEnable() == false)
        {
            return 0;
        }

        return type;
    }

    @Override
    public void comInitBeautySDK()
    {
        if (init)
        {
            return;
        }
        // Set before the type and key are checked, so an unsupported type or an empty key still
        // counts as done and is not retried.
        init = true;

        final int type = AppRuntimeWorker.getBeautySDKType();
        if (type == 1)
        {
            //有图美颜
            String key = FResUtil.getResources().getString(R.string.beauty_sdk_ti_key);
            // An empty key leaves the SDK uninitialised and only logs a severe message.
            if (!TextUtils.isEmpty(key))
            {
                FLogger.get(BeautyLogger.class).info("init beauty sdk type " + type);
                TiSDKWrapper.getInstance().init(FContext.get(), key);
                TiSDKWrapper.getInstance().getSDKManager().setBeautyEnable(false);
                TiSDKWrapper.getInstance().getSDKManager().setFilterEnum(TiFilterEnum.NO_FILTER, 0);
                TiSDKWrapper.getInstance().getSDKManager().setFaceTrimEnable(true);
            } else
            {
                FLogger.get(BeautyLogger.class).severe("init beauty sdk type " + type + " failed key is empty");
            }
        }
    }
}
