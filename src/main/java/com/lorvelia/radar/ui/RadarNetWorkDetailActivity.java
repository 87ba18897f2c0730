package com.lorvelia.radar.ui;

import android.text.TextUtils;
import android.widget.TextView;

import com.lorvelia.radar.R;
import com.lorvelia.radar.module.okhttp.OKHttpData;
import com.lorvelia.radar.utils.BitmapUtils;
import com.lorvelia.radar.utils.FileUtils2;
import com.lorvelia.radar.utils.cache.NetCacheManager;
import com.lorvelia.radar.utils.cache.NetLruCache;

/**
 * One recorded request in full: its address, method, status, times, sizes, headers, parameters
 * and response. The list rows open it with the request's id ("http_data_key") and whether it was
 * an image ("http_data_type").
 */
public class RadarNetWorkDetailActivity extends RadarBaseActivity {

    private TextView detailText;

    @Override
    public int getLayoutViewId() {
        return R.layout.radar_activity_network_detail;
    }

    @Override
    public void initView() {
        detailText = findViewById(R.id.network_detail_text);
    }

    @Override
    public void initData() {
        setTitle("请求详情");
        NetLruCache cache = "image".equals(getIntent().getStringExtra("http_data_type"))
                ? NetCacheManager.get().getImageLruCache() : NetCacheManager.get().getNetWorkLruCache();
        OKHttpData data = cache.get(getIntent().getStringExtra("http_data_key"));
        if (data == null) {
            detailText.setText("没有数据");
            return;
        }
        StringBuilder sb = new StringBuilder();
        sb.append("URL: ").append(data.getUrl()).append('\n')
                .append("Method: ").append(data.requestMethod).append('\n')
                .append("Status: ").append(data.status).append('\n')
                .append("Time: ").append(BitmapUtils.formatTime(data.requestTime)).append('\n')
                .append("Cost: ").append(data.costTime).append("ms\n")
                .append("Request size: ").append(FileUtils2.formatSize(data.requestSize)).append('\n')
                .append("Response size: ").append(FileUtils2.formatSize(data.responseSize)).append('\n');
        if (!TextUtils.isEmpty(data.errorMsg)) {
            sb.append("Error: ").append(data.errorType).append(' ').append(data.errorMsg).append('\n');
        }
        sb.append("\nHeaders:\n").append(data.headersSB != null ? data.headersSB : "")
                .append("\nParams:\n").append(data.requestParams)
                .append("\n\nResponse:\n").append(data.responseContent);
        detailText.setText(sb);
    }
}
