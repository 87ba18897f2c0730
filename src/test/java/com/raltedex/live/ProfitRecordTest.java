package com.raltedex.live;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.raltedex.live.activity.LiveUserProfitRecordActivity;
import com.raltedex.live.module.LiveServer;
import com.raltedex.live.module.http.HttpInitializer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Map;

/**
 * Job 45, earnings and withdrawal records: the record page shows the total and the records of the
 * server's first page; with no records it shows its empty hint.
 */
@RunWith(RobolectricTestRunner.class)
public class ProfitRecordTest
{
    private LiveServer live;

    @Before
    public void setUp() throws Exception
    {
        live = new LiveServer().install();
        HttpInitializer.init(RuntimeEnvironment.getApplication());
    }

    @After
    public void tearDown() throws Exception
    {
        live.shutdown();
    }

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
