package com.raltedex.module_main.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.easefun.polyvrtmp.LiveGateway;
import com.google.gson.Gson;
import com.easefun.polyvrtmp.Model.UserInfo;
import com.raltedex.live.R;
import com.raltedex.live.activity.LiveCreaterAgreementActivity;
import com.raltedex.live.activity.LiveUserCenterAuthentActivity;
import com.raltedex.live.activity.LiveUserProfitActivity;
import com.raltedex.live.module.LiveServer;
import com.raltedex.live.module.http.HttpInitializer;
import com.raltedex.module_common.e.InitActStorage;
import com.raltedex.module_init.model.InitActModel;
import com.raltedex.module_live.activity.LivePushActivity;
import com.raltedex.module_live.beauty.DataTipsDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * The host centre (route /flive/hostCenterActivity): the anchor's figures from the app
 * gateway and their explanation (data tips), the menu that leads to the earnings, and "start live", which opens the live page once
 * the anchor has signed the agreement.
 */
@RunWith(RobolectricTestRunner.class)
public class HostCentreJobTest {
    private static final String SUMMARY = "/cgi/views/business/app/live/getLiveDataSummary";

    private Application app;
    private LiveServer live;
    private LiveGateway gateway;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        live = new LiveServer().install();
        HttpInitializer.init(app);
        gateway = new LiveGateway();
        UserInfo user = new UserInfo();
        user.setUid("7");
        user.setTicket("t7");
        LiveGateway.login(user);
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
    }

    @After
    public void tearDown() throws Exception {
        gateway.shutdown();
        live.shutdown();
    }

    private LiveHostCenterActivity openHostCentre(String user) throws Exception {
        live.reply("{\"status\":1,\"user\":{\"user_id\":\"7\"," + user + "}}");
        ARouter.getInstance().build("/flive/hostCenterActivity").navigation(app);
        Intent intent = shadowOf(app).getNextStartedActivity();
        LiveHostCenterActivity centre = Robolectric.buildActivity(LiveHostCenterActivity.class, intent).setup().get();
        assertEquals("userinfo", live.takeRequest().get("act"));
        LiveGateway.settle();
        return centre;
    }

    @Test
    public void theCentreShowsTheFiguresAndStartsTheLive() throws Exception {
        gateway.answer(SUMMARY, "{\"status\":0,\"result\":{\"total_pchcard_click_times\":120,\"pchcard_click_times_change\":5,"
                + "\"order_num\":9,\"order_num_change\":-3,\"fans_num\":40,\"fans_num_change\":0}}");
        LiveHostCenterActivity centre = openHostCentre("\"is_agree\":1");

        assertEquals("t7", gateway.sent(SUMMARY).getRequestUrl().queryParameter("ticket"));
        assertEquals("120", ((TextView) centre.findViewById(R.id.tv_num1)).getText().toString());
        assertEquals("9", ((TextView) centre.findViewById(R.id.tv_num2)).getText().toString());
        assertEquals("40", ((TextView) centre.findViewById(R.id.tv_num3)).getText().toString());
        assertEquals("+5", ((TextView) centre.findViewById(R.id.tv_increase_num1)).getText().toString());
        assertEquals("-3", ((TextView) centre.findViewById(R.id.tv_increase_num2)).getText().toString());
        assertEquals(View.GONE, centre.findViewById(R.id.tv_increase_num3).getVisibility());

        // the question mark explains the figures
        centre.findViewById(R.id.iv_question).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        View tips = ((DataTipsDialog) centre.getSupportFragmentManager().findFragmentByTag("data")).getView();
        assertEquals("统计累计直播产生的数据，每天中午12点更新昨日数据", ((TextView) tips.findViewById(R.id.tv_title)).getText().toString());
        assertEquals(3, ((ViewGroup) tips.findViewById(R.id.container)).getChildCount());

        // the menu, built once the user is known, leads to the earnings
        RecyclerView menu = centre.findViewById(R.id.recyclerView);
        menu.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        menu.layout(0, 0, 1080, 1920);
        View earnings = menu.findViewHolderForAdapterPosition(2).itemView;
        assertEquals("我的收益", ((TextView) earnings.findViewById(R.id.tv_name)).getText().toString());
        earnings.performClick();
        assertEquals(LiveUserProfitActivity.class.getName(), shadowOf(centre).getNextStartedActivity().getComponent().getClassName());

        centre.findViewById(R.id.bt_start_live).performClick();
        assertEquals(LivePushActivity.class.getName(), shadowOf(centre).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void theCentreShowsTheFiguresAnewWhenItComesBack() throws Exception {
        gateway.answer(SUMMARY, "{\"status\":0,\"result\":{\"total_pchcard_click_times\":120}}");
        live.reply("{\"status\":1,\"user\":{\"user_id\":\"7\"}}");
        ARouter.getInstance().build("/flive/hostCenterActivity").navigation(app);
        ActivityController<LiveHostCenterActivity> controller = Robolectric.buildActivity(LiveHostCenterActivity.class,
                shadowOf(app).getNextStartedActivity()).setup();
        LiveGateway.settle();
        TextView clicks = controller.get().findViewById(R.id.tv_num1);
        assertEquals("120", clicks.getText().toString());

        // back from a page that the centre opened
        gateway.answer(SUMMARY, "{\"status\":0,\"result\":{\"total_pchcard_click_times\":130}}");
        live.reply("{\"status\":1,\"user\":{\"user_id\":\"7\"}}");
        controller.pause().resume();
        LiveGateway.settle();
        assertEquals("130", clicks.getText().toString());
    }

    @Test
    public void anAnchorGoesLiveOnlyAfterTheAgreementAndTheAuthenticationTheAppAsksFor() throws Exception {
        LiveHostCenterActivity centre = openHostCentre("\"is_agree\":0");
        centre.findViewById(R.id.bt_start_live).performClick();
        Intent next = shadowOf(centre).getNextStartedActivity();
        assertEquals(LiveCreaterAgreementActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(1, next.getIntExtra("TYPE_KEY", 0));

        // with authentication switched on, an anchor under review is sent to the authentication
        InitActStorage.saveInitAct(new Gson().fromJson("{\"is_authentication\":1}", InitActModel.class));
        centre = openHostCentre("\"is_agree\":1,\"is_authentication\":1");
        centre.findViewById(R.id.bt_start_live).performClick();
        next = shadowOf(centre).getNextStartedActivity();
        assertEquals(LiveUserCenterAuthentActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(LiveHostCenterActivity.BTN_START_LIVE, next.getStringExtra("key_page_prefer_uid"));
    }
}
