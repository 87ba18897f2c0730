package com.raltedex.login.impl;

import android.app.Activity;

import com.raltedex.live.module.log.AppLogger;
import com.raltedex.live.module.login.stream.ThirdPartyBindService;

import java.util.Map;
import java.util.UUID;

/**
 * sina登录
 */
public class SinaLoginStarter implements ThirdPartyBindService
{
    @Override
    public void authorizeBind(Activity activity, com.sd.libcore.g.e<Map<String, String>> callback)
    {
        // Each call logs a newly generated random UUID, so separate Sina attempts can be told
        // apart in the log.
        String uuid = UUID.randomUUID().toString();
        com.sd.lib.b.b.get(AppLogger.class).info("startLoginSina uuid:" + uuid);
    }

    @Override
    public Object getTagForStream(Class<? extends com.sd.lib.e.c> clazz)
    {
        return null;
    }
}
