/*
 * OkHttp interceptor that wraps each response body in a ProgressResponseBody, which looks up the
 * listener registered here under the exact request url string. Listeners are held weakly in a
 * static map, so the caller must keep its own strong reference, and map entries stay until
 * removeListener is called.
 */
package com.lorvelia.supreme.sdk.imageloader.progress;

import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class ProgressInterceptor implements Interceptor {
    
    static final Map<String, WeakReference<ProgressListener>> listeners = new HashMap<>();
    
    public static void addListener(String url, ProgressListener listener) {
        WeakReference<ProgressListener> listenerWeakReference = new WeakReference<>(listener);
        listeners.put(url, listenerWeakReference);
    }

    public static void removeListener(String url) {
        listeners.remove(url);
    }


    @Override
    public Response intercept(Chain chain) throws IOException {
        try {
            Request request = chain.request();
            Response response = chain.proceed(request);
            String url = request.url().toString();
            ResponseBody body = response.body();
            return response.newBuilder().body(new ProgressResponseBody(url, body)).build();
        } catch (Exception e) {
            // Any failure, including an IOException from proceed, is rethrown wrapped in a new
            // IOException.
            throw new IOException(e);
        }
    }
}
