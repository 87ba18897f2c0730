/*
 * Configures the shared RequestManager once: a cookie store bound to the context, the app's
 * request interceptor and identifier provider, and debug output turned off. The private
 * constructor leaves only the static init.
 */
package com.raltedex.live.module.http;

import android.content.Context;

import com.raltedex.live.module.http.common.AppRequestIdentifierProvider;
import com.raltedex.live.module.http.common.AppRequestInterceptor;
import com.sd.lib.http.RequestManager;
import com.sd.lib.http.cookie.SerializableCookieStore;

public class ModuleHttp
{
    private ModuleHttp()
    {
    }

    public static void init(Context context)
    {
        RequestManager.getInstance().setCookieStore(new SerializableCookieStore(context));
        RequestManager.getInstance().setRequestInterceptor(new AppRequestInterceptor(context));
        RequestManager.getInstance().setRequestIdentifierProvider(new AppRequestIdentifierProvider());
        RequestManager.getInstance().setDebug(false);
    }
}
