package com.raltedex.live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.widget.TextView;

import com.raltedex.live.activity.LiveUserAccountActivity;
import com.raltedex.live.module.LiveServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * Recharge diamonds: the account page shows the balance, the ways to pay and the rules of
 * the server; confirming orders the chosen rule with the chosen way to pay, and the pay stand-in
 * answers unpaid, so the balance is not reloaded.
 */
@RunWith(RobolectricTestRunner.class)
public class RechargeTest extends ServerJobTest
{
    @Test
    public void aRuleIsOrderedAndLeftUnpaid() throws Exception
    {
        live.reply("{\"status\":1,\"diamonds\":120,\"rate\":10,\"show_other\":1,\"pay_list\":[{\"id\":5,\"name\":\"wechat\"}],"
                + "\"rule_list\":[{\"id\":7,\"name\":\"60\",\"money\":6,\"diamonds\":60}]}");
        final LiveUserAccountActivity account = Robolectric.buildActivity(LiveUserAccountActivity.class).setup().get();
        final TextView diamonds = account.findViewById(R.id.tv_user_diamond);
        LiveServer.await(() -> "120".equals(diamonds.getText().toString()));
        assertEquals("recharge", live.takeRequest().get("act"));

        live.reply("{\"status\":1,\"pay\":{}}");
        account.findViewById(R.id.btn_confirm).performClick();
        final Map<String, String> order = live.takeRequest();
        assertEquals("pay", order.get("act"));
        assertEquals("5", order.get("data.pay_id"));
        assertEquals("7", order.get("data.rule_id"));
        LiveServer.settle();
        assertNull(live.server.takeRequest(200, TimeUnit.MILLISECONDS));
        assertEquals("120", diamonds.getText().toString());
    }
}
