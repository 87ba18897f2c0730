package com.raltedex.live.module;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.raltedex.live.module.http.config.BaseUrlProvider;
import com.raltedex.live.module.http.config.KeyConfig;
import com.raltedex.live.module.http.config.ParamsConfig;
import com.raltedex.live.module.http.config.ResponseConfigHandler;
import com.raltedex.live.module.http.model.BaseResponse;
import com.raltedex.live.module.http.model.CallbackConfig;
import com.sd.lib.utils.encrypt.FAESUtil;

import org.json.JSONObject;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.QueueDispatcher;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * The app server, played on this machine: it reads the encrypted requests that the live modules
 * send and answers with encrypted bodies. install() points the settings that the request layer
 * reads (its address, keys and common parameters) at it.
 */
public class LiveServer implements BaseUrlProvider, KeyConfig, ParamsConfig, ResponseConfigHandler
{
    public static final String KEY = "live-module-key";
    public static final String LOCAL_KEY = "live-local-key";
    /** The live gateway's address, as the code names it. */
    public static final String GATEWAY = "https://api-gateway.example/cgi";

    public final MockWebServer server = new MockWebServer();
    public String aesKey = KEY;
    public int localKeyRefreshes;

    public LiveServer install() throws Exception
    {
        // a JVM runs many apps: each test's set-up adds its interceptor anew
        com.sd.lib.http.RequestManager.getInstance().setRequestInterceptor(null);
        // the app tells the server when it comes to the foreground or goes to the background: those
        // get an empty answer, and the test's replies go to the requests that it waits for
        server.setDispatcher(new QueueDispatcher()
        {
            @Override
            public MockResponse dispatch(RecordedRequest request) throws InterruptedException
            {
                return isAppState(request) ? new MockResponse().setBody("{}") : super.dispatch(request);
            }
        });
        server.start();
        // a request that names the live gateway's own address (the room's info) comes here too
        com.sd.lib.http.RequestManager.getInstance().addRequestInterceptor(new com.sd.lib.http.interceptor.IRequestInterceptor()
        {
            @Override
            public com.sd.lib.http.IResponse beforeExecute(com.sd.lib.http.IRequest request)
            {
                final String base = request.getBaseUrl();
                if (base != null && base.startsWith(GATEWAY))
                {
                    request.setBaseUrl(server.url("/cgi").toString() + base.substring(GATEWAY.length()));
                }
                return null;
            }

            @Override
            public com.sd.lib.http.IResponse afterExecute(com.sd.lib.http.IRequest request, com.sd.lib.http.IResponse response)
            {
                return response;
            }

            @Override
            public void onError(Exception e)
            {
            }
        });
        com.sd.lib.e.FStreamRegistry.getInstance().register((BaseUrlProvider) this);
        return this;
    }

    public void shutdown() throws Exception
    {
        com.sd.lib.e.FStreamRegistry.getInstance().unregister((BaseUrlProvider) this);
        server.shutdown();
    }

    /** Answers the next request with this body, encrypted with the given key. */
    public void reply(String json, String key)
    {
        server.enqueue(new MockResponse().setBody("{\"output\":\"" + FAESUtil.encrypt(json, key) + "\"}"));
    }

    public void reply(String json)
    {
        reply(json, KEY);
    }

    /** The parameters of the next request: the plain ones, and the decrypted requestData. */
    public Map<String, String> takeRequest() throws Exception
    {
        RecordedRequest request = server.takeRequest(5, TimeUnit.SECONDS);
        while (request != null && isAppState(request))
        {
            request = server.takeRequest(5, TimeUnit.SECONDS);
        }
        assertTrue("a request reached the server", request != null);
        final Map<String, String> params = new HashMap<>();
        for (String pair : request.getBody().readUtf8().split("&"))
        {
            final String[] kv = pair.split("=", 2);
            params.put(URLDecoder.decode(kv[0], "UTF-8"), kv.length > 1 ? URLDecoder.decode(kv[1], "UTF-8") : "");
        }
        final String data = params.get("requestData");
        if (data != null)
        {
            final JSONObject json = new JSONObject(FAESUtil.decrypt(data, KEY));
            for (java.util.Iterator<String> it = json.keys(); it.hasNext(); )
            {
                final String key = it.next();
                params.put("data." + key, json.get(key).toString());
            }
        }
        return params;
    }

    private static boolean isAppState(RecordedRequest request)
    {
        final String body = request.getBody().clone().readUtf8();
        return body.contains("act=foreground") || body.contains("act=background");
    }

    /** Runs the main looper for a while, for answers that should change nothing. */
    public static void settle() throws Exception
    {
        for (int i = 0; i < 30; i++)
        {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    /** Runs the main looper until the condition holds. */
    public static void await(Callable<Boolean> condition) throws Exception
    {
        final long deadline = System.currentTimeMillis() + 20000;
        while (!condition.call() && System.currentTimeMillis() < deadline)
        {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue("the condition came true", condition.call());
    }

    /** What AppInitializer sets up for the IM, with the private text message registered. */
    public static void initIm()
    {
        final android.app.Application app = org.robolectric.RuntimeEnvironment.getApplication();
        com.raltedex.live.module.im.ImManager.init(app);
        com.sd.lib.im.FIMManager.getInstance().registerMsgData(com.raltedex.live.module.chat.msg.CustomMsgPrivateText.class);
        com.tencent.imsdk.TIMManager.getInstance().init(app, new com.tencent.imsdk.TIMSdkConfig(1400000001));
    }

    /** Logs the user in to the IM and waits for it. */
    public static void imLogin(String user) throws Exception
    {
        final boolean[] done = {false};
        com.tencent.imsdk.TIMManager.getInstance().login(user, "sig-" + user, new com.tencent.imsdk.TIMCallBack()
        {
            @Override
            public void onError(int code, String desc)
            {
            }

            @Override
            public void onSuccess()
            {
                done[0] = true;
            }
        });
        await(() -> done[0]);
    }

    @Override
    public String getBaseUrl()
    {
        return server.url("/mapi/index.php").toString();
    }

    @Override
    public String getAesKey()
    {
        return aesKey;
    }

    @Override
    public String getLocalKey()
    {
        return LOCAL_KEY;
    }

    @Override
    public void refreshLocalKey()
    {
        localKeyRefreshes++;
    }

    @Override
    public void clearKey()
    {
    }

    @Override
    public Map<String, Object> getParams()
    {
        final Map<String, Object> params = new HashMap<>();
        params.put("sdk_type", "android");
        return params;
    }

    @Override
    public Map<String, String> getHeaders()
    {
        return null;
    }

    @Override
    public void handleResponse(BaseResponse response, CallbackConfig config)
    {
    }

    @Override
    public Object getTagForStream(Class<? extends com.sd.lib.stream.FStream> clazz)
    {
        return null;
    }
}
