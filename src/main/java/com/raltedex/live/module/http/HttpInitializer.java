/*
 * Sets up the shared RequestManager once: a cookie store backed by the context, the encrypting
 * interceptor, and the request key provider, with debug mode off.
 */
package com.raltedex.live.module.http;

import android.content.Context;

import com.raltedex.live.module.http.request.EncryptingRequestInterceptor;
import com.raltedex.live.module.http.request.RequestKeyProvider;
import com.sd.lib.http.cookie.SerializableCookieStore;
import com.sd.lib.http.RequestManager;

public class HttpInitializer {

    /**
     * Only the static init is meant to be used, so the constructor is private.
     */
    private HttpInitializer() {
    }

    /**
     * Registers cookie handling, the encrypting interceptor and the key provider on RequestManager.getInstance().
     */
    public static void init(Context context) {
        RequestManager.getInstance().setCookieStore(new SerializableCookieStore(context)); // Cookies
        RequestManager.getInstance().addRequestInterceptor(new EncryptingRequestInterceptor(context));
        RequestManager.getInstance().setRequestIdentifierProvider(new RequestKeyProvider());
        RequestManager.getInstance().setDebug(false);
    }
}
