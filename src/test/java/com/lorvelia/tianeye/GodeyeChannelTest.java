package com.lorvelia.tianeye;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Bundle;
import android.os.Looper;
import android.util.Base64;

import androidx.fragment.app.FragmentActivity;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import com.easefun.polyvrtmp.LiveGateway;

import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.embedding.engine.plugins.shim.ShimPluginRegistry;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;
import io.flutter.plugins.GeneratedPluginRegistrant;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/** Plays the Dart side of the t_godeye channel: the analytics events reach the report server. */
@RunWith(RobolectricTestRunner.class)
public class GodeyeChannelTest {
    private static final String CHANNEL = "plugins.lorvelia.com/t_godeye";
    private final MockWebServer server = new MockWebServer();
    private FlutterEngine engine;

    @Before
    public void setUp() throws Exception {
        server.start();
        String url = server.url("/").toString();
        System.setProperty(HttpReporter.REPORT_URL_SETTING, url.substring(0, url.length() - 1));
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        engine = new FlutterEngine(activity);
        engine.getActivityControlSurface().attachToActivity(activity, activity.getLifecycle());
        GeneratedPluginRegistrant.registerWith(new ShimPluginRegistry(engine));
    }

    @After
    public void tearDown() throws Exception {
        System.clearProperty(HttpReporter.REPORT_URL_SETTING);
        server.shutdown();
    }

    private Object call(String method, Object arguments) {
        final Object[] reply = {null};
        engine.getDartExecutor().sendFromDart(CHANNEL, new MethodCall(method, arguments), new MethodChannel.Result() {
            @Override
            public void success(Object result) {
                reply[0] = result;
            }

            @Override
            public void error(String code, String message, Object details) {
                reply[0] = "error " + code;
            }

            @Override
            public void notImplemented() {
                reply[0] = "notImplemented";
            }
        });
        return reply[0];
    }

    /** Waits for the stored events, then runs the report timer until the server has a request. */
    private RecordedRequest nextReport(int storedEvents) throws Exception {
        EventDao store = TianeyeSdk.getInstance().getEventManager().getTracker();
        for (int i = 0; i < 500 && store.countEvents() < storedEvents; i++) {
            Thread.sleep(20);
        }
        // the network thread reschedules the timer once its last send is done, which may be after an idle
        RecordedRequest request = null;
        for (int i = 0; i < 20 && request == null; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(21));
            request = server.takeRequest(500, TimeUnit.MILLISECONDS);
        }
        return request;
    }

    private static JSONObject decrypt(RecordedRequest request) throws Exception {
        JSONObject body = new JSONObject(request.getBody().readUtf8());
        assertEquals(1, body.getInt("encryption"));
        Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
        byte[] key = Arrays.copyOf("<REPORT_ENCRYPTION_KEY>".getBytes(StandardCharsets.UTF_8), 16);
        cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key, "AES"));
        return new JSONObject(new String(cipher.doFinal(Base64.decode(body.getString("data"), Base64.NO_WRAP)), StandardCharsets.UTF_8));
    }

    @Test
    public void setupThenReportEventSendsItToTheReportServer() throws Exception {
        server.enqueue(new MockResponse());
        assertTrue(((String) call("getPlatformVersion", null)).startsWith("Android "));
        call("setup", "app-1");
        call("setUserId", "u-42");
        Map<String, Object> properties = new HashMap<>();
        properties.put("page", "home");
        properties.put("count", 3);
        Map<String, Object> args = new HashMap<>();
        args.put("event", "click_cover");
        args.put("properties", properties);
        call("reportEvent", args);

        RecordedRequest request = nextReport(1);
        assertEquals("/sendAppData", request.getPath());
        JSONObject report = decrypt(request);
        String firstId = (String) call("getFirstId", null);
        assertEquals(32, firstId.length());
        assertEquals(firstId, report.getJSONObject("header").getString("first_id"));
        JSONObject event = null;
        for (int i = 0; i < report.getJSONArray("group").length(); i++) {
            JSONObject e = report.getJSONArray("group").getJSONObject(i);
            if ("click_cover".equals(e.getString("event"))) {
                event = e;
            }
        }
        assertEquals("home", event.getJSONObject("properties").getString("page"));
        assertEquals("3", event.getJSONObject("properties").getString("count"));
        EventDao store = TianeyeSdk.getInstance().getEventManager().getTracker();
        assertEquals(0, store.countEvents());
        assertEquals("notImplemented", call("unknown", null));
        call("isPolicyGranted", true);
        assertTrue(com.lorvelia.tianeye.util.DeviceIdHelper.isPolicyGranted());

        // The SDK is set up once a process. A report that the server refuses keeps its events
        // in the store, and the next timer sends them again.
        server.enqueue(new MockResponse().setResponseCode(500));
        server.enqueue(new MockResponse());
        args.put("event", "share");
        call("reportEvent", args);
        assertTrue(decrypt(nextReport(1)).toString().contains("\"share\""));
        // the refused events go back to the store, from which the next timer sends them
        assertTrue(decrypt(nextReport(1)).toString().contains("\"share\""));
        assertEquals(0, store.countEvents());
    }

    @Test
    public void theManifestCanTurnTheAutomaticPageTrackingOff() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Bundle meta = new Bundle();
        meta.putBoolean("com.lorvelia.tianeye.AutoLogAppEventsEnabled", false);
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).applicationInfo.metaData = meta;
        List<?> callbacks = ReflectionHelpers.getField(app, "mActivityLifecycleCallbacks");
        int registered = callbacks.size();
        LiveGateway.forgetAnalytics();
        try {
            TianeyeSdk.setDebugMode(true);
            TianeyeSdk.getInstance().setApplicationId("app-1");
            TianeyeSdk.getInstance().init(app);
            assertEquals(registered, callbacks.size());
        } finally {
            LiveGateway.forgetAnalytics();
            ReflectionHelpers.setStaticField(TianeyeSdk.class, "autoLogEnabled", true);
        }
    }
}
