package com.raltedex.live.module.http;

import android.content.Context;

import com.raltedex.live.module.http.request.EncryptingRequestInterceptor;
import com.raltedex.live.module.http.request.RequestKeyProvider;
import com.sd.lib.http.cookie.SerializableCookieStore;
import com.sd.lib.http.RequestManager;
import com.sd.lib.http.o;

public class HttpInitializer {

    private HttpInitializer() {
    }

    /**
     * Registers cookie handling, the encrypting interceptor and the key provider on o.a().
     */
    public static void init(Context context) {
        o.a().a(new SerializableCookieStore(context)); // Cookies
        RequestManager.getInstance().addRequestInterceptor(new EncryptingRequestInterceptor(context));
        o.a().a(new RequestKeyProvider());
        o.a().a(false);
    }
}
