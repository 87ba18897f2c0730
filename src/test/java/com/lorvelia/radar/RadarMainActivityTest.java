package com.lorvelia.radar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.mirovo.tmui.widget.textview.TMUISuperTextView;
import com.lorvelia.radar.module.okhttp.HttpEventListener;
import com.lorvelia.radar.module.okhttp.env.Environment;
import com.lorvelia.radar.module.okhttp.OKHttpData;
import com.lorvelia.radar.module.okhttp.OKHttpHooker;
import com.lorvelia.radar.ui.adapter.NetworkAdapter;
import com.lorvelia.radar.ui.home.RadarMainActivity;
import com.lorvelia.radar.utils.cache.NetCacheManager;
import com.lorvelia.radar.view.FloatingManager;
import com.lorvelia.contact.LocalApi;
import com.lorvelia.tubusiness.DartSide;
import com.raltedex.live.module.LiveServer;
import com.raltedex.live.module.http.HttpInitializer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.embedding.engine.plugins.shim.ShimPluginRegistry;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugins.GeneratedPluginRegistrant;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

/** The radar panel shows the app's requests, its page stack and its settings. */
@RunWith(RobolectricTestRunner.class)
public class RadarMainActivityTest {

    private MockWebServer server;

    @Before
    public void setUp() throws IOException {
        server = new MockWebServer();
        server.start();
        Radar.getInstance().setEnabled(true);
        NetCacheManager.get().clear();
        // the panel reopens on the page that was last open
        FloatingManager.getInstance().clearCache();
    }

    @After
    public void tearDown() throws IOException {
        server.shutdown();
    }

    /** An okhttp client with the radar's hooks, as the app builds its clients. */
    private static OkHttpClient client() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        OKHttpHooker.injectionvar(builder.interceptors());
        builder.eventListenerFactory(HttpEventListener.FACTORY);
        return builder.build();
    }

    /** Opens the panel on the given entry of its first group (0 network, 1 page stack, 2 app info). */
    private static Fragment openPanelAt(int entry) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RadarMainActivity.class).putExtra("fragment_index", entry);
        RadarMainActivity activity = Robolectric.buildActivity(RadarMainActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity.getCurrentFragment();
    }

    private static void idleFor(long millis) throws InterruptedException {
        for (long end = System.currentTimeMillis() + millis; System.currentTimeMillis() < end; ) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    /** After Dart's login, the network page lists the app's requests with their addresses and answers. */
    @Test
    public void theAppsRequestsAfterDartsLoginShowInTheNetworkLog() throws Exception {
        LiveServer live = new LiveServer().install();
        HttpInitializer.init(RuntimeEnvironment.getApplication());
        // the IM's and the contacts' server
        LocalApi api = new LocalApi();
        live.reply("{\"status\":0}");
        DartSide dart = new DartSide();
        dart.call("login", Map.of("userId", 7, "token", "t7"));
        String url = live.getBaseUrl();
        LiveServer.await(() -> NetCacheManager.get().getNetDatas().stream().anyMatch(data -> data.url.startsWith(url)));

        Fragment console = openPanelAt(0);
        ViewPager pager = console.getView().findViewById(R.id.console_view_pager);
        pager.setCurrentItem(1);
        shadowOf(Looper.getMainLooper()).idle();
        View page = console.getChildFragmentManager().getFragments().get(1).getView();
        NetworkAdapter adapter = (NetworkAdapter) ((RecyclerView) page.findViewById(R.id.fragment_net_recView)).getAdapter();

        OKHttpData init = adapter.getAllItems().stream().filter(data -> data.url.startsWith(url)).findFirst().get();
        assertEquals("POST", init.requestMethod);
        assertEquals(200, init.status);
        assertTrue(init.responseContent, init.responseContent.startsWith("{\"output\":\""));
        dart.call("logout", null);
        api.shutdown();
        live.shutdown();
    }

    @Test
    public void aFailedRequestIsCountedAsFailed() throws Exception {
        String url = server.url("/api/gone").toString();
        server.shutdown();
        try {
            client().newCall(new Request.Builder().url(url).build()).execute();
            fail("the server is down");
        } catch (IOException expected) {
            // the app sees the failure; the radar keeps it
        }
        OKHttpData failed = NetCacheManager.get().getNetDatas().get(0);
        assertEquals(url, failed.url);
        assertEquals(611, failed.status);

        Fragment console = openPanelAt(0);
        TextView summary = console.getView().findViewById(R.id.console_situation_tv_net);
        idleFor(500);
        assertEquals("接口请求 1 次，失败 1 次", summary.getText().toString());
    }

    @Test
    public void aPhpFormPostIsLoggedWithItsModelAndActionEvenWhenAValueHasAQuote() throws Exception {
        server.enqueue(new MockResponse().setBody("{}"));
        FormBody form = new FormBody.Builder().add("model", "user").add("action", "login").add("nick", "Tom \"TJ\"").build();
        client().newCall(new Request.Builder().url(server.url("/index.php")).post(form).build()).execute().close();
        assertEquals(server.url("/index.php") + "?model=user&action=login", NetCacheManager.get().getNetDatas().get(0).getUrl());
    }

    @Test
    public void thePageStackListsTheOpenScreens() {
        Fragment stack = openPanelAt(1);
        LinearLayout list = stack.getView().findViewById(R.id.ll_stack);
        List<String> pages = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            pages.add(((TextView) list.getChildAt(i)).getText().toString());
        }
        assertTrue(pages.toString(), pages.contains(RadarMainActivity.class.getName()));
        assertTrue(pages.toString(), pages.contains(stack.getClass().getName()));
    }

    @Test
    public void theAppInfoShowsTheChannelOnceTheDartSideHasSetUpTheAnalytics() {
        System.setProperty("tianeye.report.url", server.url("/").toString());
        // the analytics read the app's version and channel only with the phone-state permission
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.READ_PHONE_STATE);
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        FlutterEngine engine = new FlutterEngine(host);
        engine.getActivityControlSurface().attachToActivity(host, host.getLifecycle());
        GeneratedPluginRegistrant.registerWith(new ShimPluginRegistry(engine));
        engine.getDartExecutor().sendFromDart("plugins.lorvelia.com/t_godeye", new MethodCall("setup", "app-1"), null);

        LinearLayout cells = openPanelAt(2).getView().findViewById(R.id.ll_app_cell_group);
        List<String> values = new ArrayList<>();
        for (int i = 0; i < cells.getChildCount(); i++) {
            values.add(((TMUISuperTextView) cells.getChildAt(i)).getLeftBottomString());
        }
        assertTrue(values.toString(), values.contains("official"));
        System.clearProperty("tianeye.report.url");
    }

    @Test
    public void theSettingsSwitchTurnsTheUatProxyOn() {
        FloatingManager.getInstance().cache = new int[][]{{1, 0}};
        RadarMainActivity activity = Robolectric.buildActivity(RadarMainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        TMUISuperTextView uat = activity.getCurrentFragment().getView().findViewById(R.id.radar_uat_switch);
        boolean before = Environment.isOpenUATProxy();
        uat.k(!before);
        assertEquals(!before, Environment.isOpenUATProxy());
    }

    @Test
    public void theNetworkMonitorSwitchTurnedOffStopsLoggingRequests() throws Exception {
        FloatingManager.getInstance().cache = new int[][]{{1, 0}};
        RadarMainActivity activity = Robolectric.buildActivity(RadarMainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        TMUISuperTextView http = activity.getCurrentFragment().getView().findViewById(R.id.radar_http_switch);
        http.k(true);
        http.k(false);
        server.enqueue(new MockResponse().setBody("{}"));
        client().newCall(new Request.Builder().url(server.url("/api/list")).build()).execute().close();
        assertTrue(NetCacheManager.get().getNetDatas().isEmpty());
    }
}
