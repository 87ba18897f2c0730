package com.lorvelia.supreme.sdk.net;

import android.app.Activity;
import android.content.Context;

import androidx.fragment.app.FragmentActivity;

import com.lorvelia.supreme.sdk.net.core.ContextManager;
import com.lorvelia.supreme.sdk.net.core.GroupManager;
import com.lorvelia.supreme.sdk.net.factory.ResponseFactory;
import com.lorvelia.supreme.sdk.net.okhttp.TOkHttpClient;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Entry of the AbstractReqParams family: hands out GroupManagers (one ContextManager per context,
 * whose groups are cancelled when an activity host is destroyed) and runs each request through its
 * AbstractHttpClient (TOkHttpClient unless set) and ResponseFactory.
 */
public class TSDKHttpEngine {

    private static final Map<Object, ContextManager> contextManagerMap = new ConcurrentHashMap<>();

    private static AbstractHttpClient httpClient;

    public static synchronized AbstractHttpClient getHttpClient() {
        if (httpClient == null) {
            httpClient = new TOkHttpClient();
        }
        return httpClient;
    }

    public static synchronized void setHttpClient(AbstractHttpClient client) {
        if (client == null) throw new IllegalArgumentException("The http client cannot be null");
        httpClient = client;
    }

    public static Map<Object, ContextManager> getContextManagerMap() {
        return contextManagerMap;
    }

    /**
     * A group bound to no context, for requests run with execute on the calling thread.
     */
    public static GroupManager with() {
        return new GroupManager(null);
    }

    /**
     * A new group of the context's manager; an activity's groups are cancelled when it is
     * destroyed.
     */
    public static GroupManager attach(Context context) {
        ContextManager manager;
        synchronized (TSDKHttpEngine.class) {
            manager = contextManagerMap.get(context);
            if (manager == null) {
                if (context instanceof FragmentActivity) {
                    manager = new ContextManager((FragmentActivity) context);
                } else if (context instanceof Activity) {
                    manager = new ContextManager((Activity) context);
                } else {
                    manager = new ContextManager();
                }
                contextManagerMap.put(context, manager);
            }
        }
        return manager.newGroup();
    }

    /**
     * Forgets the manager kept for the context.
     */
    public static void clearCache(Object context) {
        contextManagerMap.remove(context);
    }

    /**
     * Sends the request and reads the answer. As with RequestDispatcher, a cancelled call comes
     * back with code -2 and any other failure with -1.
     */
    public static <T> Response<T> request(AbstractReqParams params) {
        try {
            String body = getHttpClient().execute(new Request(params));
            return ResponseFactory.newInstance().buildResponse(params, body);
        } catch (Exception e) {
            int code = String.valueOf(e).contains("Canceled") ? -2 : -1;
            return ResponseFactory.newInstance().buildErrorResponse(params.getRequestId(), code, e.getMessage());
        }
    }
}
