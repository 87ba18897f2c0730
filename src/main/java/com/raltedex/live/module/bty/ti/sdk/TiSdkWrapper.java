/*
 * Guards the TiSDK behind a single lazily created wrapper. init() starts the asynchronous SDK
 * setup at most once at a time. Its callback sets the static sdkInitialized flag, and the sticker,
 * filter and destroy calls check that flag and do nothing while it is false. All instance methods
 * and the callback lock on the wrapper itself, so the flags are read and written under one
 * monitor.
 */
package com.raltedex.live.module.bty.ti.sdk;

import android.content.Context;

import cn.tillusory.sdk.TiSDK;
import cn.tillusory.sdk.TiSDKManager;
import cn.tillusory.sdk.bean.InitStatus;
import cn.tillusory.sdk.bean.TiFilterEnum;

import com.raltedex.live.module.log.BeautyLogger;
import com.sd.lib.log.FLogger;
import com.sd.libcore.utils.c;

public class TiSdkWrapper
{
    /**
     * sdk是否初始化成功
     */
    public static boolean sdkInitialized = false;

    private static TiSdkWrapper instance;
    /**
     * sdk是否初始化中
     */
    private boolean initializing = false;

    private TiSdkWrapper()
    {
    }

    // 获取实例
    public static TiSdkWrapper getInstance()
    {
        // The first check skips locking once the instance exists; the second, inside the lock,
        // stops two threads from each creating one.
        if (instance == null)
        {
            synchronized (TiSdkWrapper.class)
            {
                if (instance == null)
                {
                    instance = new TiSdkWrapper();
                }
            }
        }
        return instance;
    }

    public synchronized void init(Context context, String authPackage)
    {
        if (sdkInitialized)
        {
            return;
        }
        if (initializing)
        {
            return;
        }

        FLogger.get(BeautyLogger.class).info("TiSDKWrapper init");
        initializing = true;

        TiSDK.init(authPackage, context, new TiSDK.TiInitCallback()
        {
            @Override
            public void finish(InitStatus initStatus)
            {
                FLogger.get(BeautyLogger.class).info("TiSDKWrapper init finish code:" + initStatus.getCode());
                // Locks the same monitor as the synchronized methods, so init() cannot see the two
                // flags half updated.
                synchronized (TiSdkWrapper.this)
                {
                    switch (initStatus.getCode())
                    {
                        case 100:
                        case 101:
                            sdkInitialized = true;
                            break;
                        // Any other code leaves sdkInitialized false, and clearing initializing
                        // below lets a later init() call try again.
                        default:
                            break;
                    }
                    initializing = false;
                }
            }
        });
    }

    /**
     * Any Throwable from getInstance, including an Error, leads to c.a().d() and is then rethrown
     * wrapped in a RuntimeException.
     */
    public synchronized TiSDKManager getSdkManager()
    {
        try
        {
            return TiSDKManager.getInstance();
        } catch (Throwable e)
        {
            c.a().d();
            throw new RuntimeException(e);
        }
    }

    /**
     * 重置贴纸
     */
    public synchronized void resetSticker()
    {
        // Before a successful init this returns quietly and does not touch the SDK manager.
        if (!sdkInitialized)
        {
            return;
        }

        FLogger.get(BeautyLogger.class).info("TiSDKWrapper resetSticker");
        getSdkManager().setSticker("");
    }

    /**
     * 重置滤镜
     */
    public synchronized void resetFilter()
    {
        if (!sdkInitialized)
        {
            return;
        }

        FLogger.get(BeautyLogger.class).info("TiSDKWrapper resetFilter");
        // Sets the filter back to NO_FILTER with a strength argument of 0.
        getSdkManager().setFilterEnum(TiFilterEnum.NO_FILTER, 0);
    }

    public synchronized void destroy()
    {
        if (!sdkInitialized)
        {
            return;
        }

        FLogger.get(BeautyLogger.class).info("TiSDKWrapper destroy");
        getSdkManager().destroy();
    }
}
