package io.flutter.plugins;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Build;
import android.provider.Settings;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.lorvelia.t_log.TUpgradeActivity;
import com.lorvelia.tubusiness.MyApp;
import com.tencent.bugly.beta.Beta;
import com.tencent.bugly.beta.UpgradeInfo;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.embedding.engine.plugins.shim.ShimPluginRegistry;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

/** Plays the Dart side of the plugin channels that GeneratedPluginRegistrant registers. */
@RunWith(RobolectricTestRunner.class)
public class GeneratedPluginRegistrantTest {
    @Rule
    public TemporaryFolder temporaryFolder = new TemporaryFolder();
    private FlutterEngine engine;

    @Before
    public void setUp() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        engine = new FlutterEngine(activity);
        engine.getActivityControlSurface().attachToActivity(activity, activity.getLifecycle());
        GeneratedPluginRegistrant.registerWith(new ShimPluginRegistry(engine));
    }

    @After
    public void tearDown() {
        System.clearProperty("http.proxyHost");
        System.clearProperty("http.proxyPort");
    }

    private Object call(String channel, String method) {
        return call(channel, method, null);
    }

    private Object call(String channel, String method, Object arguments) {
        final Object[] reply = {"no reply"};
        engine.getDartExecutor().sendFromDart(channel, new MethodCall(method, arguments), new MethodChannel.Result() {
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

    @Test
    public void proxyInfoNamesTheProxyOrNothing() {
        System.setProperty("http.proxyHost", "10.1.2.3");
        System.setProperty("http.proxyPort", "8888");
        assertEquals("PROXY 10.1.2.3:8888", call("qa_proxy_assistant", "getProxyInfo"));

        System.clearProperty("http.proxyHost");
        System.clearProperty("http.proxyPort");
        assertNull(call("qa_proxy_assistant", "getProxyInfo"));
        assertEquals("notImplemented", call("qa_proxy_assistant", "other"));
    }

    @Test
    public void androidDeviceInfoComesFromTheAppAndTheDevice() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof MyApp);
        assertSame(RuntimeEnvironment.getApplication(), MyApp.getmContext());

        @SuppressWarnings("unchecked")
        Map<String, Object> info = (Map<String, Object>) call("plugins.lorvelia.com/t_device_info", "getAndroidDeviceInfo");
        assertEquals("1.0.0", info.get("versionName"));
        assertEquals(1, info.get("versionCode"));
        assertEquals("official", info.get("channel"));
        assertEquals(info.get("advertisingIdentifier"), info.get("identifierForVendor"));
        assertTrue((Integer) info.get("deviceWidth") > 0);
        assertEquals(Boolean.TRUE, call("plugins.lorvelia.com/t_device_info", "getNotificationStatus"));
    }

    @Test
    public void deviceInfoGivesTheBuildAndTheAndroidId() {
        String channel = "plugins.to8to/device_info";
        @SuppressWarnings("unchecked")
        Map<String, Object> info = (Map<String, Object>) call(channel, "getAndroidDeviceInfo");
        assertEquals(Build.MODEL, info.get("model"));
        assertEquals(Build.VERSION.SDK_INT, ((Map<?, ?>) info.get("version")).get("sdkInt"));
        assertEquals(Settings.Secure.getString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID),
                info.get("androidId"));
        assertEquals("notImplemented", call(channel, "getIosDeviceInfo"));
    }

    @Test
    public void tLogWritesTheLinesThatReadLogFileGivesBack() throws Exception {
        File logDir = temporaryFolder.newFolder("tlog");
        Map<String, Object> init = new HashMap<>();
        init.put("debug", true);
        init.put("logdir", logDir.getPath());
        init.put("nameprefix", "shop");
        call("t_log", "init", init);

        Map<String, Object> line = new HashMap<>();
        line.put("level", 2);
        line.put("tag", "home");
        line.put("txt", "page shown");
        call("t_log", "log", line);

        String today = new SimpleDateFormat("yyyyMMdd", Locale.US).format(new Date());
        assertEquals(new File(logDir, "shop_" + today + ".xlog").getPath(), call("t_log", "flushLog", new HashMap<>()));
        String read = (String) call("t_log", "readLogFile", new HashMap<>());
        assertTrue(read, read.contains("[home] page shown"));
        assertEquals("", call("t_log", "readLogFile", Collections.singletonMap("logDate", "20000101")));
    }

    @Test
    public void callsThatGiveNothingBackAreAnsweredToo() throws Exception {
        Map<String, Object> init = new HashMap<>();
        init.put("debug", true);
        init.put("logdir", temporaryFolder.newFolder("period").getPath());
        init.put("upgradeCheckPeriod", 60000);
        assertNull(call("t_log", "init", init));
        assertEquals(60000L, Beta.upgradeCheckPeriod);
        assertNull(call("plugins.lorvelia.com/t_godeye", "setUserId", "u-42"));
    }

    @Test
    public void anUpgradeThatTheServerOffersOpensTheUpgradePrompt() throws Exception {
        Map<String, Object> init = new HashMap<>();
        init.put("debug", true);
        init.put("logdir", temporaryFolder.newFolder("upgrade").getPath());
        call("t_log", "init", init);
        // The upgrade service finds no version here; the test plays the server's offer.
        UpgradeInfo offer = new UpgradeInfo();
        offer.title = "新版本";
        offer.versionName = "2.0.0";
        offer.newFeature = "直播间支持连麦";
        Beta.offerUpgrade(offer);

        Intent prompt = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(TUpgradeActivity.class.getName(), prompt.getComponent().getClassName());
        TUpgradeActivity activity = Robolectric.buildActivity(TUpgradeActivity.class, prompt).setup().get();
        assertEquals("新版本", ((TextView) activity.findViewById(com.lorvelia.t_log.R.id.tv_title)).getText().toString());
        assertEquals("版本：2.0.0", ((TextView) activity.findViewById(com.lorvelia.t_log.R.id.tv_versioncode)).getText().toString());
        assertEquals("直播间支持连麦", ((TextView) activity.findViewById(com.lorvelia.t_log.R.id.tv_message)).getText().toString());
        activity.findViewById(com.lorvelia.t_log.R.id.tv_ok).performClick();
        assertEquals("下载失败", ShadowToast.getTextOfLatestToast());
        activity.findViewById(com.lorvelia.t_log.R.id.tv_version).performClick();
        assertTrue(activity.isFinishing());
    }
}
