/*
 * Requests logout through CityListApi; no callback is passed, so nothing here learns whether the
 * request succeeded.
 */
package com.raltedex.a.stream;

import com.raltedex.live.helper.CityListApi;
import com.raltedex.live.module.common.stream.LogoutRequester;

/**
 * 直播退出登录实现
 */
public class LogoutHandler implements LogoutRequester
{
    @Override
    public void logout()
    {
        CityListApi.requestLogout(null);
    }

    @Override
    public Object getTagForStream(Class<? extends com.sd.lib.stream.FStream> clazz)
    {
        return null;
    }
}
