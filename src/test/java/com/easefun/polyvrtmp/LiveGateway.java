package com.easefun.polyvrtmp;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.alibaba.android.arouter.launcher.ARouter;
import com.easefun.polyvrtmp.Model.UserInfo;
import com.lorvelia.supreme.sdk.net.RequestManagers;
import com.lorvelia.supreme.sdk.net.TSDKHttpEngine;
import com.lorvelia.supreme.sdk.net.client.OkHttpRequestClient;
import com.lorvelia.supreme.sdk.net.okhttp.TOkHttpClient;
import com.lorvelia.tianeye.TianEye;
import com.lorvelia.tianeye.TianeyeSdk;
import com.lorvelia.tubusiness.MyApp;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.HashMap;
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
 * The live's servers for the tests: both request families of the net layer are sent to a local
 * server (through the clients that RequestManagers and TSDKHttpEngine take), which answers a path
 * with the body given to answer() and 404 otherwise.
 */
public class LiveGateway {
    private final MockWebServer server = new MockWebServer();
    private final Map<String, String> answers = new HashMap<>();
    public final List<RecordedRequest> requests = new CopyOnWriteArrayList<>();

    public LiveGateway() throws Exception {
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                requests.add(request);
                String body = answers.get(request.getRequestUrl().encodedPath());
                return body == null ? new MockResponse().setResponseCode(404) : new MockResponse().setBody(body);
            }
        });
        server.start();
        OkHttpClient local = new OkHttpClient.Builder().addInterceptor(chain -> chain.proceed(chain.request().newBuilder()
                .url(chain.request().url().newBuilder().scheme("http").host(server.getHostName()).port(server.getPort()).build())
                .build())).build();
        RequestManagers.setClient(local);
        ((TOkHttpClient) TSDKHttpEngine.getHttpClient()).setClient(local);
    }

    /**
     * What login does for the live (LiveApp's set-up with the user). It starts the analytics SDK,
     * which reports nothing here (debug mode).
     */
    public static void login(UserInfo user) {
        TianEye.setDebugMode(true);
        LiveApp.getInstance().init(MyApp.getmContext(), user);
    }

    public LiveGateway answer(String path, String body) {
        answers.put(path, body);
        return this;
    }

    /** The request sent to the path, or null. */
    public RecordedRequest sent(String path) {
        for (RecordedRequest request : requests) {
            if (request.getRequestUrl().encodedPath().equals(path)) {
                return request;
            }
        }
        return null;
    }

    /** The form field "args" of a request, as its JSON text. */
    public static String args(RecordedRequest request) {
        return HttpUrl.parse("http://x/?" + request.getBody().clone().readUtf8()).queryParameter("args");
    }

    /** Lets the requests in flight answer and the main thread run what they posted. */
    public static void settle() throws InterruptedException {
        for (int i = 0; i < 8; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
            Thread.sleep(40);
        }
    }

    /**
     * Stops the server, gives the net layer its own clients back, and lets ARouter and the
     * analytics SDK forget this test's application (the next test's one starts them anew).
     */
    public void shutdown() throws Exception {
        server.shutdown();
        forgetAnalytics();
        RequestManagers.setClient(new OkHttpRequestClient());
        TSDKHttpEngine.setHttpClient(new TOkHttpClient());
        ARouter.openDebug();
        ARouter.getInstance().destroy();
        Field debuggable = Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredField("debuggable");
        debuggable.setAccessible(true);
        debuggable.set(null, false);
    }

    /** Lets the analytics SDK forget this test's application and leave debug mode. */
    public static void forgetAnalytics() throws Exception {
        TianEye.setDebugMode(false);
        Field initialized = TianeyeSdk.class.getDeclaredField("initialized");
        initialized.setAccessible(true);
        initialized.set(null, false);
    }
}
