package com.lorvelia.tubusiness;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.webkit.ValueCallback;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.easefun.polyvrtmp.net.ApiRequest;
import com.lorvelia.supreme.sdk.net.ResultStatus;
import com.lorvelia.supreme.sdk.net.callback.ObjectCallback;
import com.raltedex.live.business.BusinessProvider;
import com.raltedex.live.model.Video_get_videoResponse;
import com.raltedex.live.module.http.request.EncryptedResponseCallback;
import com.raltedex.live.module.http.common.AppRequestCallback;
import com.raltedex.module_live.api.RoomApi;
import com.raltedex.module_live.common.LiveInterface;
import com.raltedex.module_live.model.Video_end_videoResponse;

import java.lang.reflect.Type;
import java.util.Map;

/**
 * What the live module asks of the app (route /bizlive/live): a room's info from the live server.
 * Besides, the app gateway's side of the anchor's Tencent live, which the anchor's screens call:
 * creating or resuming the live, and closing it.
 */
@Route(path = "/bizlive/live")
public class BusinessProviderImpl implements BusinessProvider {

    @Override
    public void init(Context context) {
    }

    /**
     * The room's info (get_video2) through LiveInterface.requestRoomInfo, the form of the request
     * that names the gateway's address.
     */
    @Override
    public void getVideo(int videoId, ValueCallback<Video_get_videoResponse> valueCallback) {
        LiveInterface.requestRoomInfo(videoId, 0, null, new AppRequestCallback<Video_get_videoResponse>() {
            @Override
            public void onSuccess() {
                valueCallback.onReceiveValue(getActModel());
            }

            @Override
            public void onError(Exception e) {
                super.onError(e);
                valueCallback.onReceiveValue(null);
            }
        });
    }

    /**
     * The room of a Tencent live is the stream name of its push address: "rtmp://push/live/1024?k=v"
     * gives 1024. An address without a numeric stream name gives 0.
     */
    public static int parseRoomId(String output) {
        String stream = TextUtils.isEmpty(output) ? null : Uri.parse(output).getLastPathSegment();
        try {
            return stream == null ? 0 : Integer.parseInt(stream);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * Creates the live from its cover and title. The answer is the gateway's result as JSON text:
     * activityCode, liveActivityId and tencentLiveStartVO (with the push address, output).
     */
    public static void createLive(String coverUrl, String title, Map<String, String> liveParams, ObjectCallback<String> callback) {
        LiveRequest request = new LiveRequest("/views/business/app/live/liveStart", liveParams);
        request.coverUrl = coverUrl;
        request.liveTitle = title;
        request.execute(MyApp.getAppContext(), callback);
    }

    /**
     * Starts again the live of an activity that exists; the answer is as createLive's.
     */
    public static void resumeLive(String activityCode, String liveActivityId, Map<String, String> liveParams, ObjectCallback<String> callback) {
        LiveRequest request = new LiveRequest("/views/business/app/live/startPreviewLive", liveParams);
        request.activityCode = activityCode;
        request.liveActivityId = liveActivityId;
        request.execute(MyApp.getAppContext(), callback);
    }

    /**
     * Ends the anchor's room on the live server; the callback hears the server's answer, or its
     * error.
     */
    public static void closeTencentLive(int roomId, String channelId, String studioId, String userId, ObjectCallback<Video_end_videoResponse> callback) {
        RoomApi.endVideo(roomId, new EncryptedResponseCallback<Video_end_videoResponse>() {
            @Override
            public void onSuccess() {
                callback.onSuccess(getActModel());
            }

            @Override
            public void onError(Exception e) {
                super.onError(e);
                callback.onError(new ResultStatus(e.getMessage()));
            }
        });
    }

    /**
     * A Tencent live request to the app gateway; its result comes back as JSON text.
     */
    static class LiveRequest extends ApiRequest {
        private final transient String path;
        String coverUrl;
        String liveTitle;
        String activityCode;
        String liveActivityId;
        Map<String, String> liveParams;

        LiveRequest(String path, Map<String, String> liveParams) {
            this.path = path;
            this.liveParams = liveParams;
        }

        @Override
        public String getPath() {
            return path;
        }

        @Override
        public Type getResponseType() {
            return String.class;
        }
    }
}
