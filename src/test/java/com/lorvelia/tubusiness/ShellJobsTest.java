package com.lorvelia.tubusiness;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.provider.Settings;
import android.graphics.Bitmap;
import android.util.Base64;

import com.alibaba.sdk.android.feedback.impl.FeedbackActivity;
import com.easefun.polyvrtmp.LiveApp;
import com.easefun.polyvrtmp.Model.UserInfo;
import com.lorvelia.im.repository.impl.ImRepositoryImpl;
import com.lorvelia.im.repository.impl.TCacheDataSource.TSharedPreType;
import com.lorvelia.tubusiness.user.TBUserStatusManager;
import com.sd.lib.context.FContext;
import com.umeng.message.PushAgent;
import com.umeng.message.entity.UMessage;
import com.lorvelia.tubusiness.utils.SharePreferenceUtils;
import com.lorvelia.tubusiness.utils.TConstants;
import com.lorvelia.tubusiness.video.VideoUploadService;

import org.json.JSONObject;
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
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/** The jobs that the Dart side starts on the main channel (com.lorvelia.tubusiness). */
@RunWith(RobolectricTestRunner.class)
public class ShellJobsTest {
    @Rule
    public TemporaryFolder temporaryFolder = new TemporaryFolder();

    private Application app;
    private DartSide dart;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        dart = new DartSide();
    }

    private Intent nextStartedActivity() {
        return shadowOf(app).getNextStartedActivity();
    }

    private static Map<String, Object> map(Object... keysAndValues) {
        Map<String, Object> map = new HashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            map.put((String) keysAndValues[i], keysAndValues[i + 1]);
        }
        return map;
    }

    /** The notification and sound settings of the system. */
    @Test
    public void settingsOpenTheSystemPages() {
        dart.call("notificationSetting", null);
        Intent notifications = nextStartedActivity();
        assertEquals(Settings.ACTION_APP_NOTIFICATION_SETTINGS, notifications.getAction());
        assertEquals(app.getPackageName(), notifications.getStringExtra(Settings.EXTRA_APP_PACKAGE));
        dart.call("volumeSetting", null);
        assertEquals(Settings.ACTION_SOUND_SETTINGS, nextStartedActivity().getAction());
    }

    /** InitSdk registers with push, and Dart hears the device token, which is kept. */
    @Test
    public void initSdkHandsTheDeviceTokenToDart() {
        assertEquals(DartSide.NO_REPLY, dart.call("initSdk", null));
        String token = (String) ((Map<?, ?>) dart.lastReceived("didReceiveDeviceToken")).get("deviceToken");
        assertEquals(32, token.length());
        assertEquals(token, SharePreferenceUtils.getString(TConstants.KEY_SP_DEVICE_TOKEN));
    }

    /** A push notification that arrives, and then is tapped, reaches Dart with its extra fields. */
    @Test
    public void pushNotificationsReachDart() throws Exception {
        dart.call("initSdk", null);
        UMessage message = new UMessage(new JSONObject("{\"body\":{\"title\":\"订单\"},\"extra\":{\"orderId\":\"9\"}}"));
        PushAgent.getInstance(app).getMessageHandler().dealWithNotificationMessage(app, message);
        assertEquals(map("orderId", "9", "isTaped", false), dart.lastReceived("didReceiveNotification"));
        PushAgent.getInstance(app).getNotificationClickHandler().dealWithCustomAction(app, message);
        assertEquals(map("orderId", "9", "isTaped", true), dart.lastReceived("didReceiveNotification"));
    }

    /** Login keeps the user for the live and IM modules; logout forgets it. */
    @Test
    public void loginKeepsTheUserAndLogoutForgetsIt() {
        dart.call("login", map("userId", 7, "token", "t7", "shopId", "s1"));
        assertEquals(7, TBUserStatusManager.getInstance().getCurrentUser().getUserId());
        assertEquals("7", LiveApp.getInstance().getUserInfo().getUid());
        assertEquals("s1", LiveApp.getInstance().getUserInfo().getShopId());
        // kept where the live module reads it: the process context of the sd library
        SharedPreferences loginInfo = FContext.get().getSharedPreferences("loginInfo", Context.MODE_PRIVATE);
        assertEquals("7", loginInfo.getString("uid", null));
        assertEquals("t7", loginInfo.getString("ticket", null));
        assertTrue(ImRepositoryImpl.getInstance().hasAllCache(TSharedPreType.ACCOUNT_ID, TSharedPreType.ACCOUNT_TICKET));

        dart.call("logout", null);
        assertEquals(0, TBUserStatusManager.getInstance().getCurrentUser().getUserId());
        assertFalse(ImRepositoryImpl.getInstance().hasAllCache(TSharedPreType.ACCOUNT_ID, TSharedPreType.ACCOUNT_TICKET));
    }

    /** The mini-program card is made from the cover image and goes to WeChat, which this device lacks. */
    @Test
    public void shareMiniProgramLoadsTheCoverAndAsksForWeChat() throws Exception {
        dart.call("login", map("userId", 7, "token", "t7"));
        File cover = temporaryFolder.newFile("cover.png");
        try (FileOutputStream out = new FileOutputStream(cover)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        dart.call("shareMiniProgram", map("title", "直播", "path", "/pages/live?id=3", "hdImageUrl", cover.getPath(),
                "webPageUrl", "https://m.example/live/3", "username", "gh_1", "description", "d", "miniProgrammerType", 0));
        for (int i = 0; i < 200 && ShadowToast.getTextOfLatestToast() == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals("您还没安装微信", ShadowToast.getTextOfLatestToast());
    }

    /** The feedback page, once the SDKs are set up. */
    @Test
    public void pushFeedbackPageOpensTheFeedbackPage() {
        dart.call("initSdk", null);
        nextStartedActivity();
        dart.call("pushFeedbackPage", null);
        assertEquals(FeedbackActivity.class.getName(), nextStartedActivity().getComponent().getClassName());
    }

    /** An Alipay order goes to the pay task, whose answer Dart hears as onPay. */
    @Test
    public void payAnswersDartThroughOnPay() {
        ResolveInfo alipay = new ResolveInfo();
        alipay.activityInfo = new ActivityInfo();
        alipay.activityInfo.packageName = "com.eg.android.AlipayGphone";
        alipay.activityInfo.name = "com.alipay.mobile.quinox.SchemeLauncherActivity";
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(
                new Intent(Intent.ACTION_VIEW, Uri.parse("alipays://platformapi/startApp")), alipay);

        dart.call("pay", map("payWay", 1, "payParams", "app_id=1&biz_content=order-12"));
        assertEquals(map("result", 2, "strMsg", "支付宝支付未完成"), dart.lastReceived("onPay"));
    }

    /** A mini-program order needs WeChat, which this device lacks. */
    @Test
    public void miniProgramPayWithoutWeChatTellsDartToInstallIt() {
        dart.call("pay", map("payWay", 8, "payParams", map("orderList", "12,13", "operUser", "7", "operName", "n")));
        assertEquals(map("result", 2, "strMsg", "请安装微信客户端"), dart.lastReceived("onPay"));
    }

    /** The system messages' unread count reaches Dart's badge. */
    @Test
    public void systemMessagesCountInTheUnreadTotal() {
        dart.call("showIMPage", map("tabIndex", 2));
        dart.call("updateSystemMessage", map("unreadCount", 3, "title", "订单", "content", "已发货", "time", "10:00"));
        assertEquals(map("totalUnreadCount", 3), dart.lastReceived("updateTotalUnreadMessage"));
    }

    private static String base64(JSONObject json) {
        return Base64.encodeToString(json.toString().getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
    }

    /** Upload_video starts the upload service, which stores the file; get_video_url gives its address. */
    @Test
    public void uploadVideoStoresTheFileAndGetVideoUrlGivesItsAddress() throws Exception {
        MockWebServer storage = new MockWebServer();
        storage.enqueue(new MockResponse().setHeader("ETag", "\"e1\""));
        storage.start();
        try {
            File video = temporaryFolder.newFile("clip.mp4");
            Files.write(video.toPath(), new byte[]{0, 0, 0, 24, 'f', 't', 'y', 'p'});
            String endpoint = "http://127.0.0.1:" + storage.getPort();
            Map<String, Object> args = map(
                    "filePath", video.getPath(),
                    "uploadAddress", base64(new JSONObject().put("Endpoint", endpoint).put("Bucket", "videos").put("FileName", "sv/clip.mp4")),
                    "uploadAuth", base64(new JSONObject().put("AccessKeyId", "id").put("AccessKeySecret", "secret").put("SecurityToken", "sts")),
                    "videoId", 12,
                    "fileName", "clip.mp4");
            dart.call("upload_video", args);

            // Android runs the service that the handler started.
            Intent started = shadowOf(app).getNextStartedService();
            assertEquals(VideoUploadService.class.getName(), started.getComponent().getClassName());
            Robolectric.buildService(VideoUploadService.class, started).create().startCommand(0, 1);

            RecordedRequest put = storage.takeRequest(10, TimeUnit.SECONDS);
            assertEquals("PUT", put.getMethod());
            assertTrue(put.getPath(), put.getPath().endsWith("sv/clip.mp4"));
            assertEquals(8, put.getBodySize());
            Object url = null;
            for (int i = 0; i < 100 && url == null; i++) {
                shadowOf(Looper.getMainLooper()).idle();
                url = dart.call("get_video_url", null);
                Thread.sleep(50);
            }
            assertTrue(String.valueOf(url), String.valueOf(url).endsWith("/sv/clip.mp4"));
        } finally {
            storage.shutdown();
        }
    }

    /** A web page for the Dart side's route. */
    @Test
    public void jumpToWebViewOpensThePage() {
        assertEquals(true, dart.call("TBPlatformRoutePageKey",
                map("pageKey", "jumpToWebView", "params", map("webUrl", "https://m.example/help", "webTitle", "帮助"))));
        Intent page = nextStartedActivity();
        assertEquals("com.lorvelia.tubusiness.web.TBCommonWebActivity", page.getComponent().getClassName());
        assertEquals("https://m.example/help", page.getStringExtra("url"));
        assertEquals("帮助", page.getStringExtra("title"));

        // an empty address, or a page key that no page has, opens nothing, and the answer is still true
        assertEquals(true, dart.call("TBPlatformRoutePageKey", map("pageKey", "jumpToWebView", "params", map("webUrl", ""))));
        assertEquals(true, dart.call("TBPlatformRoutePageKey", map("pageKey", "goodsListPage")));
        assertNull(nextStartedActivity());
    }

    /** The live entries from Dart: the live pages, with the room's facts handed to the live module. */
    @Test
    public void livePagesOpenWithTheRoomsFacts() {
        dart.call("login", map("userId", 7, "token", "t7"));
        assertEquals(true, dart.call("TBPlatformRoutePageKey", map("pageKey", "livePageTx", "params",
                map("channelId", 12, "liveActivityId", 34, "coverUrl", "https://m.example/c.png", "liveTitle", "上新", "activityCode", ""))));
        assertEquals("com.raltedex.module_live.activity.LivePushActivity", nextStartedActivity().getComponent().getClassName());
        UserInfo room = LiveApp.getInstance().getUserInfo();
        assertEquals("12", room.getChannelId());
        assertEquals("34", room.getLiveActivityId());
        assertEquals("上新", room.getLiveTitle());
        assertNull(room.getActivityCode());

        dart.call("TBPlatformRoutePageKey", map("pageKey", "livePage", "params",
                map("channelId", "1024", "livePassword", "pw", "liveActivityId", 5, "activityCode", "a9")));
        assertEquals("com.easefun.polyvrtmp.activity.PolyvMainActivity", nextStartedActivity().getComponent().getClassName());
        assertEquals("1024", room.getChannelId());
        assertEquals("pw", room.getPassword());
        assertEquals("a9", room.getActivityCode());
        assertEquals("上新", room.getLiveTitle());
    }

    /** The recorder's entry from Dart: the short-video recorder. */
    @Test
    public void shortVideoPageOpensTheRecorder() {
        dart.call("TBPlatformRoutePageKey", Collections.singletonMap("pageKey", "shortVideoPage"));
        assertEquals("com.lorvelia.tubusiness.video.CameraActivity", nextStartedActivity().getComponent().getClassName());
    }
}
