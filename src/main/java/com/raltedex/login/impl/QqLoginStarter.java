package com.raltedex.login.impl;

import android.app.Activity;

import com.raltedex.live.module.log.AppLogger;
import com.raltedex.live.module.login.stream.ThirdPartyAuthService;

import java.util.Map;
import java.util.UUID;

/**
 * qq登录
 */
public class QqLoginStarter implements ThirdPartyAuthService
{
    @Override
    public void authorize(Activity activity, com.sd.libcore.g.e<Map<String, String>> callback)
    {
        // Each call logs a newly generated random UUID, so separate QQ attempts can be told apart
        // in the log.
        String uuid = UUID.randomUUID().toString();
        com.sd.lib.b.b.get(AppLogger.class).info("startLoginQQ uuid:" + uuid);
    }

    @Override
    public Object getTagForStream(Class<? extends com.sd.lib.e.c> clazz)
    {
        return null;
    }
}
