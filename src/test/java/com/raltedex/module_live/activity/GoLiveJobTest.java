package com.raltedex.module_live.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.easefun.polyvrtmp.LiveGateway;
import com.easefun.polyvrtmp.Model.UserInfo;
import com.lorvelia.tubusiness.MyApp;
import com.lorvelia.tubusiness.R;
import com.lorvelia.tubusiness.LivePreStreamFragment;
import com.lorvelia.tubusiness.StartLiveFragment;
import com.raltedex.live.module.LiveServer;
import com.raltedex.live.module.http.HttpInitializer;
import com.raltedex.live.module.livesdk.push.IPushSDK;
import com.raltedex.live.module.livesdk.tencent.pushcontrol.TencentPushManager;
import com.raltedex.module_live.api.CurrentUserManager;
import com.tencent.imsdk.TIMManager;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.startup.InitializationProvider;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Map;

/**
 * Going live: the anchor's live page, as the app opens it for the Dart side's livePageTx,
 * creates the live on the app gateway from its title and cover, counts down, enters the room that
 * the live server describes, joins its chat group and starts pushing to the room's address. The push itself needs the
 * live SDK's licence, which stays unverified, so the pusher goes no further than Started; ending
 * the live stops it.
 */
@RunWith(RobolectricTestRunner.class)
public class GoLiveJobTest {
    private static final String LIVE_START = "/cgi/views/business/app/live/liveStart";

    private LiveServer live;
    private LiveGateway gateway;
    private UserInfo user;
    private ActivityController<LivePushActivity> controller;

    @Before
    public void setUp() throws Exception {
        live = new LiveServer().install();
        HttpInitializer.init(MyApp.getmContext());
        gateway = new LiveGateway();
        user = new UserInfo();
        user.setUid("7");
        user.setTicket("t7");
        user.setCoverUrl("https://m.example/cover.png");
        user.setLiveTitle("夏季新品");
        LiveGateway.login(user);
        // the anchor is logged in to the IM, where the room's chat group is joined
        LiveServer.initIm();
        LiveServer.imLogin("7");
    }

    @After
    public void tearDown() throws Exception {
        controller.pause().stop().destroy();
        TIMManager.getInstance().logout(null);
        gateway.shutdown();
        live.shutdown();
    }

    @Test
    public void thePreLiveScreenCreatesTheLiveAndEntersItsRoom() throws Exception {
        gateway.answer(LIVE_START, "{\"status\":0,\"result\":{\"activityCode\":\"AC1\",\"liveActivityId\":88,"
                + "\"tencentLiveStartVO\":{\"output\":\"rtmp://push.example/live/1024?txSecret=s\"}}}");
        live.reply("{\"status\":1,\"room_id\":1024,\"group_id\":\"g1024\",\"user_id\":\"7\",\"push_rtmp\":\"rtmp://push.example/live/1024?txSecret=s\"}");
        Intent intent = new Intent(MyApp.getmContext(), LivePushActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        countStartedActivitiesAfresh();
        controller = Robolectric.buildActivity(LivePushActivity.class, intent).setup();
        LivePushActivity activity = controller.get();
        shadowOf(Looper.getMainLooper()).idle();
        EditText title = activity.findViewById(R.id.fragment_raltedex_live_to8to_pre_stream_controller_et_tile);
        assertEquals("夏季新品", title.getText().toString());
        assertEquals(IPushSDK.PushState.Idle, TencentPushManager.getInstance().getState());

        activity.findViewById(R.id.fragment_raltedex_live_to8to_pre_stream_controller_btn_start_stream).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        LiveGateway.settle();

        JSONObject args = new JSONObject(LiveGateway.args(gateway.sent(LIVE_START)));
        assertEquals("夏季新品", args.getString("liveTitle"));
        assertEquals("https://m.example/cover.png", args.getString("coverUrl"));
        assertEquals("AC1", user.getActivityCode());
        assertEquals("88", user.getLiveActivityId());
        Map<String, String> asked = live.takeRequest();
        assertEquals("get_video2", asked.get("act"));
        assertEquals("1024", asked.get("data.room_id"));
        assertEquals("0", asked.get("data.is_vod"));
        LiveServer.await(() -> TencentPushManager.getInstance().getState() == IPushSDK.PushState.Started);
        assertEquals("g1024", CurrentUserManager.getInstance().getGroupId());
        assertTrue(activity.getSupportFragmentManager().findFragmentById(com.raltedex.live.R.id.fl_controller) instanceof StartLiveFragment);

        // the app goes to the background: the push pauses until the app comes back
        controller.pause().stop();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(IPushSDK.PushState.Paused, TencentPushManager.getInstance().getState());
        controller.start().resume();
        assertEquals(IPushSDK.PushState.Pushing, TencentPushManager.getInstance().getState());

        // the anchor ends the live: the push stops and the page closes
        activity.requestEndVideo(true);
        assertEquals(IPushSDK.PushState.Idle, TencentPushManager.getInstance().getState());
        assertTrue(activity.isFinishing());
    }

    /**
     * Android creates the manifest's startup provider as the process starts, which starts the
     * process's lifecycle; that lifecycle counts the activities that earlier tests left started, and
     * this test counts its own.
     */
    private static void countStartedActivitiesAfresh() throws Exception {
        Robolectric.setupContentProvider(InitializationProvider.class, "com.lorvelia.tubusiness.androidx-startup");
        Object owner = ProcessLifecycleOwner.get();
        for (String counter : new String[] {"startedCounter", "resumedCounter"}) {
            Field field = owner.getClass().getDeclaredField(counter);
            field.setAccessible(true);
            field.setInt(owner, 0);
        }
    }

    @Test
    public void theMicButtonBeforeTheLiveTurnsTheMicOff() throws Exception {
        controller = Robolectric.buildActivity(LivePushActivity.class).setup();
        TextView mic = controller.get().findViewById(R.id.pre_tv_micro);
        assertEquals("关闭麦克风", mic.getText().toString());
        mic.performClick();
        assertEquals("开启麦克风", mic.getText().toString());
        assertFalse(TencentPushManager.getInstance().getPushConfig().isBeautyEnabled()); // the mic, in TencentPushSettings
    }

    @Test
    public void aLiveNeedsATitleAndARefusedCreateStaysBeforeTheLive() throws Exception {
        user.setLiveTitle(null);
        gateway.answer(LIVE_START, "{\"status\":5,\"error\":\"频道未开通\"}");
        controller = Robolectric.buildActivity(LivePushActivity.class).setup();
        LivePushActivity activity = controller.get();
        shadowOf(Looper.getMainLooper()).idle();
        View start = activity.findViewById(R.id.fragment_raltedex_live_to8to_pre_stream_controller_btn_start_stream);
        start.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("请输入直播标题", ShadowToast.getTextOfLatestToast());

        ((EditText) activity.findViewById(R.id.fragment_raltedex_live_to8to_pre_stream_controller_et_tile)).setText("夏季新品");
        start.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        LiveGateway.settle();
        TextView toast = ShadowToast.getLatestToast().getView().findViewById(com.obtenor.tmui.common.R.id.tvToastContent);
        assertEquals("请求房间id失败", toast.getText().toString());
        assertTrue(activity.findViewById(R.id.activity_live_to8to_create_room_root_view).isShown());
        assertTrue(activity.getSupportFragmentManager().findFragmentById(com.raltedex.live.R.id.fl_controller) instanceof LivePreStreamFragment);
    }
}
