package com.raltedex.live.module.carmall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.raltedex.live.ServerJobTest;
import com.raltedex.live.module.LiveServer;
import com.raltedex.live.module.carmall.activity.CarMallActivity;
import com.raltedex.live.module.carmall.activity.CarMallListActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;

/**
 * The vehicle mall: the mall lists the vehicles on sale, a vehicle opens its page with its
 * rental periods, and buying sends the vehicle and the price shown.
 */
@RunWith(RobolectricTestRunner.class)
public class CarMallTest extends ServerJobTest
{
    @Test
    public void aVehicleIsChosenInTheMallAndBought() throws Exception
    {
        live.reply("{\"status\":1,\"list\":[{\"vehicle_id\":\"7\",\"name\":\"Roadster\",\"money\":\"99\"}]}");
        final CarMallListActivity mall = Robolectric.buildActivity(CarMallListActivity.class).setup().get();
        final RecyclerView list = mall.findViewById(R.id.view_recycler);
        LiveServer.await(() -> list.getChildCount() == 1);
        final Map<String, String> listed = live.takeRequest();
        assertEquals("vehicle_list", listed.get("act"));
        assertEquals("Roadster", ((TextView) list.getChildAt(0).findViewById(R.id.tv_name)).getText().toString());

        list.getChildAt(0).performClick();
        final Intent opened = shadowOf(mall).getNextStartedActivity();
        assertEquals(CarMallActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("7", opened.getStringExtra(CarMallActivity.EXTRA_ID));

        live.reply("{\"status\":1,\"name\":\"Roadster\",\"open_time\":[{\"time\":\"30天\",\"money\":\"99\"},{\"time\":\"90天\",\"money\":\"249\"}]}");
        final CarMallActivity page = Robolectric.buildActivity(CarMallActivity.class, opened).setup().get();
        final TextView money = page.findViewById(R.id.tv_money);
        final RecyclerView periods = page.findViewById(R.id.view_recycler);
        LiveServer.await(() -> periods.getChildCount() == 2);
        assertEquals("7", live.takeRequest().get("data.vehicle_id"));
        assertEquals("99", money.getText().toString());

        periods.getChildAt(1).performClick();
        assertEquals("249", money.getText().toString());

        live.reply("{\"status\":1}");
        page.findViewById(R.id.tv_submit).performClick();
        LiveServer.await(page::isFinishing);
        final Map<String, String> paid = live.takeRequest();
        assertEquals("pay", paid.get("act"));
        assertEquals("7", paid.get("data.vehicle_id"));
        assertEquals("249", paid.get("data.money"));
        assertTrue(page.isFinishing());
    }
}
