package com.raltedex.module_live.appview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.easefun.polyvrtmp.LiveGateway;
import com.easefun.polyvrtmp.Model.UserInfo;
import com.raltedex.live.R;
import com.raltedex.module_main.activity.LiveHostCenterActivity;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The end-of-live summary (LiveStatisticsView; nothing in the tree shows it, so the test
 * puts it in a room screen): the figures of the live that just ended, from the app gateway, and
 * the way on to the host centre.
 */
@RunWith(RobolectricTestRunner.class)
public class LiveSummaryJobTest {
    private static final String DETAIL = "/cgi/views/business/app/live/getLiveDataDetail";

    private LiveGateway gateway;
    private Activity room;
    private LiveStatisticsView summary;

    @Before
    public void setUp() throws Exception {
        gateway = new LiveGateway();
        UserInfo user = new UserInfo();
        user.setUid("7");
        user.setLiveActivityId("88");
        LiveGateway.login(user);
        room = Robolectric.buildActivity(Activity.class).setup().get();
        summary = new LiveStatisticsView(room, null);
        room.setContentView(summary);
    }

    @After
    public void tearDown() throws Exception {
        gateway.shutdown();
    }

    private String text(int id) {
        return ((TextView) summary.findViewById(id)).getText().toString();
    }

    @Test
    public void theSummaryShowsTheLivesFiguresAndLeadsToTheHostCentre() throws Exception {
        gateway.answer(DETAIL, "{\"status\":0,\"result\":{\"beginTime\":1700000000,\"endTime\":1700003725,\"liveTime\":3725,"
                + "\"belowWatchPercent\":35,\"dataVOList\":[{\"dataName\":\"观看次数\",\"dataValue\":\"321\"},{\"dataName\":\"订单数\",\"dataValue\":\"4\"}]}}");
        summary.showStatistics(null);
        LiveGateway.settle();

        assertEquals("88", new JSONObject(LiveGateway.args(gateway.sent(DETAIL))).getString("liveActivityId"));
        assertEquals("35%", text(R.id.tv_view_percent));
        assertEquals("321", text(R.id.tv_num1));
        assertEquals("观看次数", text(R.id.tv_value1));
        assertEquals("订单数", text(R.id.tv_value2));
        assertTrue(text(R.id.tv_live_total_time), text(R.id.tv_live_total_time).endsWith("共01小时02分钟05秒"));

        summary.findViewById(R.id.tv_to_live_center).performClick();
        assertEquals(LiveHostCenterActivity.class.getName(), shadowOf(room).getNextStartedActivity().getComponent().getClassName());
        assertTrue(room.isFinishing());
    }

    @Test
    public void aShortLiveWithFewViewersSaysGoodbyeInstead() throws Exception {
        gateway.answer(DETAIL, "{\"status\":0,\"result\":{\"liveTime\":45,\"belowWatchPercent\":0}}");
        summary.showStatistics(null);
        LiveGateway.settle();

        assertEquals(View.GONE, summary.findViewById(R.id.tv_view_percent).getVisibility());
        assertEquals("兔友跟你约好，下次直播不见不散！", text(R.id.tv_tip_finish));
        assertTrue(text(R.id.tv_live_total_time).endsWith("共45秒"));
    }
}
