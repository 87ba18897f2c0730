package com.lorvelia.contact;

import com.alibaba.android.arouter.launcher.ARouter;
import com.lorvelia.supreme.sdk.net.RequestManagers;
import com.lorvelia.supreme.sdk.net.TSDKHttpEngine;
import com.lorvelia.supreme.sdk.net.okhttp.TOkHttpClient;
import com.lorvelia.supreme.sdk.net.client.OkHttpRequestClient;

import java.io.IOException;
import java.lang.reflect.Field;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * The app's servers for the tests: a local server answers a request with the body given to answer()
 * for a marker that its path equals or its body holds (the gateway requests all share one path), and
 * the net layer's clients (the settings that RequestManagers and TSDKHttpEngine read) send every
 * request of the app
 * there, whatever host the request names.
 */
public class LocalApi {
    private final MockWebServer server = new MockWebServer();
    private final Map<String, String> answers = new LinkedHashMap<>();
    public final List<RecordedRequest> requests = new CopyOnWriteArrayList<>();

    public LocalApi() throws IOException {
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                requests.add(request);
                String path = request.getRequestUrl().encodedPath();
                String sent = request.getBody().clone().readUtf8();
                for (Map.Entry<String, String> answer : answers.entrySet()) {
                    if (path.equals(answer.getKey()) || sent.contains(answer.getKey())) {
                        return new MockResponse().setBody(answer.getValue());
                    }
                }
                return new MockResponse().setResponseCode(404);
            }
        });
        server.start();
        OkHttpClient local = new OkHttpClient.Builder().addInterceptor(chain -> {
            HttpUrl here = chain.request().url().newBuilder()
                    .scheme("http").host(server.getHostName()).port(server.getPort()).build();
            return chain.proceed(chain.request().newBuilder().url(here).build());
        }).build();
        RequestManagers.setClient(local);
        TOkHttpClient engine = new TOkHttpClient();
        engine.setClient(local);
        TSDKHttpEngine.setHttpClient(engine);
    }

    /** The body that every request with the marker gets, for example {"status":0,"result":...}. */
    public LocalApi answer(String marker, String body) {
        answers.put(marker, body);
        return this;
    }

    /**
     * Stops the server, gives the net layer back its own clients, and lets ARouter forget this
     * test's application: it keeps the first one it is given, and the next test's application must
     * start it anew.
     */
    public void shutdown() throws Exception {
        server.shutdown();
        RequestManagers.setClient(new OkHttpRequestClient());
        TSDKHttpEngine.setHttpClient(new TOkHttpClient());
        ARouter.openDebug();
        ARouter.getInstance().destroy();
        Field debuggable = Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredField("debuggable");
        debuggable.setAccessible(true);
        debuggable.set(null, false);
    }
}
