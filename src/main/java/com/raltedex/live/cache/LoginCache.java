/*
 * Saves and loads one Login_send_mobile_verifyResponse through the FCache disk cache, with memory
 * support switched on for both calls. save returns the boolean from the cache call, and load
 * returns what that cache yields for the class.
 */
package com.raltedex.live.cache;

import com.raltedex.live.module.login.model.Login_send_mobile_verifyResponse;
import com.sd.lib.cache.FCache;

/**
 * 登陆信息缓存
 */
public class LoginCache
{
    /**
     * 保存登陆数据
     */
    public static boolean save(Login_send_mobile_verifyResponse data)
    {
        return FCache.disk()
                .setMemorySupport(true)
                .cacheObject()
                .a(data);
    }

    /**
     * 获得本地登陆数据
     */
    public static Login_send_mobile_verifyResponse load()
    {
        return FCache.disk()
                .setMemorySupport(true)
                .cacheObject()
                .a(Login_send_mobile_verifyResponse.class);
    }
}
