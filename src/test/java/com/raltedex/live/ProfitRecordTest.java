package com.raltedex.live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.easefun.polyvrtmp.LiveGateway;
import com.easefun.polyvrtmp.Model.UserInfo;
import com.obtenor.tmui.common.actionbar.TBaseActionBar;
import com.raltedex.live.activity.LiveUserProfitActivity;
import com.raltedex.live.activity.LiveUserProfitRecordActivity;
import com.raltedex.live.module.LiveServer;
import com.raltedex.module_main.ActReplies;
import com.raltedex.module_main.activity.LiveMainActivity;
import com.raltedex.module_main.appview.MeTabJobTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;

/**
 * Earnings and withdrawal records: the me tab's 收益 opens the earnings page, whose title
 * bar leads to the records; the record page shows the total and the records of the server's first
 * page; with no records it shows its empty hint.
 */
@RunWith(RobolectricTestRunner.class)
public class ProfitRecordTest extends ServerJobTest
{
    @Test
    public void theMeTabOpensTheEarningsWhichLeadToTheRecords() throws Exception
    {
        // the user has logged in, which starts the analytics that the record entry reports to
        final LiveGateway gateway = new LiveGateway();
        try
        {
            final UserInfo user = new UserInfo();
            user.setUid("7");
            LiveGateway.login(user);
            final ActReplies replies = ActReplies.on(live);
            replies.answer("app/userinfo", "{\"status\":1,\"user\":{\"user_id\":\"7\"}}");
            replies.answer("user_center/profit", "{\"status\":1,\"data\":{\"ticket\":\"88\",\"ticket_name\":\"tickets\",\"totalTicket\":\"120\"}}");
            final LiveMainActivity home = Robolectric.buildActivity(LiveMainActivity.class).setup().get();
            home.findViewById(R.id.view_tab_fourth).performClick();
            final RecyclerView menu = home.findViewById(R.id.rv_content);
            LiveServer.await(() -> menu.getChildCount() > 0);
            MeTabJobTest.menuEntry(menu, "收益").performClick();

            final LiveUserProfitActivity page = Robolectric.buildActivity(LiveUserProfitActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
            final TextView tickets = page.findViewById(R.id.tv_useable_ticket);
            LiveServer.await(() -> "88".contentEquals(tickets.getText()));
            assertEquals("tickets总收益", ((TextView) page.findViewById(R.id.tv_profit_unit)).getText().toString());
            assertTrue(page.findViewById(R.id.tv_do_exchange).isEnabled());

            ((TBaseActionBar) page.findViewById(R.id.action_bar)).getTvRight().performClick();
            assertEquals(LiveUserProfitRecordActivity.class.getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());
        } finally
        {
            gateway.shutdown();
        }
    }

    @Test
    public void theRecordsAndTheirTotalShow() throws Exception
    {
        live.reply("{\"status\":1,\"data\":{\"total_money\":\"12.50\",\"list\":[{\"header\":\"withdrawal\",\"details\":\"10.00\",\"date\":\"2026-12-01\"},"
                + "{\"header\":\"withdrawal\",\"details\":\"2.50\",\"date\":\"2026-12-02\"}]}}");
        live.reply("{\"status\":1,\"data\":{\"total_money\":\"12.50\",\"list\":[]}}");
        final LiveUserProfitRecordActivity page = Robolectric.buildActivity(LiveUserProfitRecordActivity.class).setup().get();
        final TextView summary = page.findViewById(R.id.tv_summary);
        LiveServer.await(() -> "12.50".equals(summary.getText().toString()));
        final Map<String, String> sent = live.takeRequest();
        assertEquals("extract_record", sent.get("act"));
        assertEquals("1", sent.get("data.p"));
        final RecyclerView list = page.findViewById(R.id.lv_record);
        assertEquals(View.VISIBLE, page.findViewById(R.id.tv_record_title).getVisibility());
        assertEquals(2, ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size());
        // the last record shown asks for the next page, which is empty
        assertEquals("2", live.takeRequest().get("data.p"));
        LiveServer.settle();
        assertEquals(View.VISIBLE, page.findViewById(R.id.tv_record_title).getVisibility());
    }

    @Test
    public void eachPageShownAsksForTheNext() throws Exception
    {
        live.reply("{\"status\":1,\"data\":{\"total_money\":\"3.00\",\"list\":[{\"header\":\"withdrawal\",\"details\":\"1.00\",\"date\":\"2026-12-01\"}]}}");
        live.reply("{\"status\":1,\"data\":{\"total_money\":\"3.00\",\"list\":[{\"header\":\"withdrawal\",\"details\":\"2.00\",\"date\":\"2026-12-02\"}]}}");
        live.reply("{\"status\":1,\"data\":{\"total_money\":\"3.00\",\"list\":[]}}");
        final RecyclerView list = Robolectric.buildActivity(LiveUserProfitRecordActivity.class).setup().get().findViewById(R.id.lv_record);
        LiveServer.await(() -> ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size() == 2);
        LiveServer.settle();
        assertEquals("1", live.takeRequest().get("data.p"));
        assertEquals("2", live.takeRequest().get("data.p"));
        assertEquals("3", live.takeRequest().get("data.p"));
    }

    @Test
    public void earningsWithoutATicketShowNoExchange() throws Exception
    {
        live.reply("{\"status\":1,\"data\":{\"ticket_name\":\"tickets\",\"totalTicket\":\"0\"}}");
        final LiveUserProfitActivity page = Robolectric.buildActivity(LiveUserProfitActivity.class).setup().get();
        final TextView unit = page.findViewById(R.id.tv_profit_unit);
        LiveServer.await(() -> "tickets总收益".contentEquals(unit.getText()));
        assertEquals(false, page.findViewById(R.id.tv_do_exchange).isEnabled());
    }

    @Test
    public void noRecordsShowTheEmptyHint() throws Exception
    {
        live.reply("{\"status\":1,\"data\":{\"total_money\":\"\",\"list\":[]}}");
        final LiveUserProfitRecordActivity page = Robolectric.buildActivity(LiveUserProfitRecordActivity.class).setup().get();
        final TextView summary = page.findViewById(R.id.tv_summary);
        LiveServer.await(() -> "0.00".equals(summary.getText().toString()));
        assertEquals(View.VISIBLE, page.findViewById(R.id.tv_empty).getVisibility());
        assertEquals(View.GONE, page.findViewById(R.id.tv_record_title).getVisibility());
    }

}
