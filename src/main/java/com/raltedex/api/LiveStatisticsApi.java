/*
 * Declares three statistics loads, a paged list, a detail and a summary, each tied to a page-owner
 * Context and answered through StatisticsCallback.
 */
package com.raltedex.api;

import android.content.Context;

import com.raltedex.module_live.model.LiveStatisticsDetail;
import com.raltedex.module_live.model.LiveStatisticsForPage;
import com.raltedex.module_live.model.LiveStatisticsSummary;
import com.sd.lib.stream.FStream;

public interface LiveStatisticsApi extends FStream {
    LiveStatisticsApi api = new FStream.ProxyBuilder().build(LiveStatisticsApi.class);

    void loadStatisticsForPage(Context pageOwner, int pageIndex, int pageSize, StatisticsCallback<LiveStatisticsForPage> callback);

    void loadStatisticsDetail(Context pageOwner, StatisticsCallback<LiveStatisticsDetail> callback);

    void loadStatisticsSummary(Context pageOwner, StatisticsCallback<LiveStatisticsSummary> callback);

    /**
     * Delivers either the response through onSuccess or a bare onFailure that carries no error
     * detail.
     */
    interface StatisticsCallback<T> {
        void onSuccess(T response);

        void onFailure();
    }
}
