package com.easefun.polyvrtmp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;

import com.easefun.polyvrtmp.Model.UserInfo;
import com.easefun.polyvrtmp.activity.PolyvMainActivity;
import com.easefun.polyvsdk.rtmp.core.video.PolyvRTMPView;
import com.lorvelia.tubusiness.MyApp;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The Polyv live that the app shell opens for pageKey livePage. */
@RunWith(RobolectricTestRunner.class)
public class PolyvLiveTest {
    private LiveGateway server;
    private UserInfo user;

    @Before
    public void setUp() throws Exception {
        server = new LiveGateway();
        user = new UserInfo();
        user.setUid("u1");
        user.setTicket("t1");
        user.setShopId("77");
        LiveGateway.login(user);
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    /** What TBPlatformRouteMethodHandler does for livePage: the live's fields, then the Intent. */
    private ActivityController<PolyvMainActivity> openLivePage(String activityCode) throws Exception {
        user.setCoverUrl("/data/local/cover.jpg");
        user.setLiveTitle("夏季新品");
        user.setActivityCode(activityCode);
        user.setLiveActivityId("0");
        user.setChannelId("1024");
        user.setPassword("pw");
        Intent intent = new Intent(MyApp.getmContext(), PolyvMainActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        ActivityController<PolyvMainActivity> controller = Robolectric.buildActivity(PolyvMainActivity.class, intent).setup();
        LiveGateway.settle();
        return controller;
    }

    @Test
    public void livePageCreatesTheLiveAndPublishesOnTheChannel() throws Exception {
        server.answer("/cgi/views/business/app/live/liveStart", "{\"status\":0,\"result\":{\"activityCode\":\"AC1\",\"liveActivityId\":88}}");
        PolyvMainActivity activity = openLivePage(null).get();
        assertEquals("夏季新品", ((EditText) activity.findViewById(R.id.et_live_title)).getText().toString());

        activity.findViewById(R.id.cv_start_live).performClick();
        LiveGateway.settle();

        JSONObject args = new JSONObject(LiveGateway.args(server.sent("/cgi/views/business/app/live/liveStart")));
        assertEquals("1024", args.getString("liveId"));
        assertEquals("夏季新品", args.getString("liveTitle"));
        assertEquals("77", args.getString("shopId"));
        assertEquals("u1", server.sent("/cgi/views/business/app/live/liveStart").getRequestUrl().queryParameter("uid"));
        PolyvRTMPView rtmpView = activity.findViewById(R.id.polyv_rtmp_view);
        assertTrue(rtmpView.isLiving());
        assertEquals("1024", rtmpView.getSessionId());
        assertEquals("AC1", user.getActivityCode());
        assertEquals("88", user.getLiveActivityId());
        assertNull(activity.findViewById(R.id.cv_start_live));
    }

    @Test
    public void aLiveWithAnActivityCodeIsResumedWithoutTitleOrCover() throws Exception {
        server.answer("/cgi/views/business/app/live/startPreviewLive", "{\"status\":0,\"result\":1}");
        PolyvMainActivity activity = openLivePage("AC7").get();
        assertFalse(activity.findViewById(R.id.rl_cover).isShown());
        activity.findViewById(R.id.cv_start_live).performClick();
        LiveGateway.settle();

        JSONObject args = new JSONObject(LiveGateway.args(server.sent("/cgi/views/business/app/live/startPreviewLive")));
        assertEquals("AC7", args.getString("activityCode"));
        assertNull(server.sent("/cgi/views/business/app/live/liveStart"));
        assertTrue(((PolyvRTMPView) activity.findViewById(R.id.polyv_rtmp_view)).isLiving());
    }

    @Test
    public void aRefusedStartShowsTheServersMessageAndStaysBeforeTheLive() throws Exception {
        server.answer("/cgi/views/business/app/live/liveStart", "{\"status\":5,\"error\":\"频道未开通\"}");
        PolyvMainActivity activity = openLivePage(null).get();
        activity.findViewById(R.id.cv_start_live).performClick();
        LiveGateway.settle();

        assertEquals("频道未开通", ShadowToast.getTextOfLatestToast());
        assertFalse(((PolyvRTMPView) activity.findViewById(R.id.polyv_rtmp_view)).isLiving());
    }

    @Test
    public void aClearedTitleIsRefusedAndCreatesNoLive() throws Exception {
        server.answer("/cgi/views/business/app/live/liveStart", "{\"status\":0,\"result\":{\"activityCode\":\"AC1\",\"liveActivityId\":88}}");
        PolyvMainActivity activity = openLivePage(null).get();
        ((EditText) activity.findViewById(R.id.et_live_title)).setText("");
        activity.findViewById(R.id.cv_start_live).performClick();
        LiveGateway.settle();

        assertEquals("直播标题或封面为空", ShadowToast.getTextOfLatestToast());
        assertNull(server.sent("/cgi/views/business/app/live/liveStart"));
    }

    @Test
    public void backDuringTheLiveAsksAndEndsOnlyWhenTheAnchorEndsIt() throws Exception {
        server.answer("/cgi/views/business/app/live/liveStart", "{\"status\":0,\"result\":{\"activityCode\":\"AC1\",\"liveActivityId\":88}}");
        ActivityController<PolyvMainActivity> controller = openLivePage(null);
        PolyvMainActivity activity = controller.get();
        activity.findViewById(R.id.cv_start_live).performClick();
        LiveGateway.settle();

        activity.onBackPressed();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_keep).performClick();
        assertFalse(activity.isFinishing());

        activity.onBackPressed();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_showdown).performClick();
        assertTrue(activity.isFinishing());
        PolyvRTMPView rtmpView = activity.findViewById(R.id.polyv_rtmp_view);
        controller.destroy();
        assertFalse(rtmpView.isLiving());
    }
}
