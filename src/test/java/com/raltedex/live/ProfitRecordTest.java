package com.raltedex.live;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.raltedex.live.activity.LiveUserProfitRecordActivity;
import com.raltedex.live.module.LiveServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;

/**
 * Job 45, earnings and withdrawal records: the record page shows the total and the records of the
 * server's first page; with no records it shows its empty hint.
 */
@RunWith(RobolectricTestRunner.class)
public class ProfitRecordTest extends ServerJobTest
{
    @Test
    public void theRecordsAndTheirTotalShow() throws Exception
    {
        live.reply("{\"status\":1,\"data\":{\"total_money\":\"12.50\",\"list\":[{\"header\":\"withdrawal\",\"details\":\"10.00\",\"date\":\"2026-12-01\"},"
                + "{\"header\":\"withdrawal\",\"details\":\"2.50\",\"date\":\"2026-12-02\"}]}}");
        final LiveUserProfitRecordActivity page = Robolectric.buildActivity(LiveUserProfitRecordActivity.class).setup().get();
        final TextView summary = page.findViewById(R.id.tv_summary);
        LiveServer.await(() -> "12.50".equals(summary.getText().toString()));
        final Map<String, String> sent = live.takeRequest();
        assertEquals("extract_record", sent.get("act"));
        assertEquals("1", sent.get("data.p"));
        final RecyclerView list = page.findViewById(R.id.lv_record);
        assertEquals(View.VISIBLE, page.findViewById(R.id.tv_record_title).getVisibility());
        assertEquals(2, ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size());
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
