package com.raltedex.api;

import android.content.Context;

import com.raltedex.module_live.model.LiveStatisticsDetail;
import com.raltedex.module_live.model.LiveStatisticsForPage;
import com.raltedex.module_live.model.LiveStatisticsSummary;
import com.sd.lib.e.c;

public interface LiveStatisticsApi extends c {
    LiveStatisticsApi api = new c.b().a(LiveStatisticsApi.class);

    void loadStatisticsForPage(Context pageOwner, int pageIndex, int pageSize, StatisticsCallback<LiveStatisticsForPage> callback);

    void loadStatisticsDetail(Context pageOwner, StatisticsCallback<LiveStatisticsDetail> callback);

    void loadStatisticsSummary(Context pageOwner, StatisticsCallback<LiveStatisticsSummary> callback);

    interface StatisticsCallback<T> {
        void onSuccess(T response);

        void onFailure();
    }
}
