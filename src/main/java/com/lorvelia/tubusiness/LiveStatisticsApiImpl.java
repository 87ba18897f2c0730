package com.lorvelia.tubusiness;

import android.content.Context;

import com.easefun.polyvrtmp.WechatShare;
import com.easefun.polyvrtmp.net.ApiRequest;
import com.lorvelia.supreme.sdk.net.ResultStatus;
import com.lorvelia.supreme.sdk.net.callback.ObjectCallback;
import com.raltedex.api.LiveStatisticsApi;
import com.raltedex.module_live.model.LiveStatisticsDetail;
import com.raltedex.module_live.model.LiveStatisticsForPage;
import com.raltedex.module_live.model.LiveStatisticsSummary;

import java.lang.reflect.Type;

/**
 * The app's side of the live module's statistics (LiveStatisticsApi): the anchor's figures, from
 * the app gateway's live service. The host centre shows the summary, the end-of-live panel the
 * detail of the live that just ended.
 */
public class LiveStatisticsApiImpl implements LiveStatisticsApi {

    @Override
    public void loadStatisticsForPage(Context pageOwner, int pageIndex, int pageSize, StatisticsCallback<LiveStatisticsForPage> callback) {
        StatisticsRequest request = new StatisticsRequest("/views/business/app/live/getLiveDataSummaryByPage", LiveStatisticsForPage.class);
        request.page = pageIndex;
        request.pageSize = pageSize;
        request.load(pageOwner, callback);
    }

    /**
     * The live that just ended is the one whose activity the live's info holds.
     */
    @Override
    public void loadStatisticsDetail(Context pageOwner, StatisticsCallback<LiveStatisticsDetail> callback) {
        StatisticsRequest request = new StatisticsRequest("/views/business/app/live/getLiveDataDetail", LiveStatisticsDetail.class);
        request.liveActivityId = WechatShare.getInstance().getLiveInfo().getLiveActivityId();
        request.load(pageOwner, callback);
    }

    @Override
    public void loadStatisticsSummary(Context pageOwner, StatisticsCallback<LiveStatisticsSummary> callback) {
        new StatisticsRequest("/views/business/app/live/getLiveDataSummary", LiveStatisticsSummary.class).load(pageOwner, callback);
    }

    @Override
    public Object getTagForStream(Class<? extends com.sd.lib.stream.FStream> clazz) {
        return null;
    }

    /**
     * A statistics request to the app gateway; its result is read as the given type.
     */
    static class StatisticsRequest extends ApiRequest {
        private final transient String path;
        private final transient Type type;
        String liveActivityId;
        Integer page;
        Integer pageSize;

        StatisticsRequest(String path, Type type) {
            this.path = path;
            this.type = type;
        }

        <T> void load(Context pageOwner, final StatisticsCallback<T> callback) {
            execute(pageOwner, new ObjectCallback<T>() {
                @Override
                public void onSuccess(T data) {
                    callback.onSuccess(data);
                }

                @Override
                public void onError(ResultStatus error) {
                    callback.onFailure();
                }
            });
        }

        @Override
        public String getPath() {
            return path;
        }

        @Override
        public Type getResponseType() {
            return type;
        }
    }
}
