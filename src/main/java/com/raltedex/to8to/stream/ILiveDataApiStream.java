/*
 * Declares asynchronous calls that fetch live statistics, reached through the DEFAULT proxy. Each
 * result comes back through a CallBack.
 */
package com.raltedex.to8to.stream;

import android.content.Context;

import com.raltedex.module_live.model.LiveStatisticsDetail;
import com.raltedex.module_live.model.LiveStatisticsForPage;
import com.raltedex.module_live.model.LiveStatisticsSummary;
import com.sd.lib.stream.FStream;

public interface ILiveDataApiStream extends FStream
{
    ILiveDataApiStream DEFAULT = new ProxyBuilder().build(ILiveDataApiStream.class);

    /**
     * Only one of these methods should be expected per request, and onError carries no detail
     * about the failure.
     */
    interface CallBack<T> {

        void onSuccess(T result);

        void onError();
    }

    void getLiveDataDetail(Context context, CallBack<LiveStatisticsDetail> callBack);

    void getLiveDataSummary(Context context, CallBack<LiveStatisticsSummary> callBack);

    /**
     * Fetches statistics one page at a time. The type value selects which list is fetched.
     */
    void getLiveDataSummaryByPage(Context context, int type, int page, CallBack<LiveStatisticsForPage> callBack);

}
