package com.raltedex.live.common;

import com.raltedex.live.helper.CityListApi;
import com.raltedex.live.model.App_userinfoActModel;
import com.raltedex.live.model.Index_indexActModel;
import com.raltedex.live.model.Index_new_videoActModel;
import com.raltedex.live.model.LiveViewerListModel;
import com.raltedex.live.model.Video_check_statusActModel;
import com.raltedex.live.module.http.model.BaseResponse;
import com.raltedex.module_init.model.InitActModel;
import com.sd.lib.http.RequestHandler;
import com.sd.lib.http.callback.ModelRequestCallback;

import java.util.List;

/**
 * The other screens' name for CityListApi (the app's server calls), under the names they call.
 */
public class CommonInterface
{
    public static RequestHandler requestInit(ModelRequestCallback<InitActModel> callback)
    {
        return CityListApi.requestInit(callback);
    }

    /** The logged-in user's profile, which is kept. */
    public static RequestHandler requestMyUserInfo(ModelRequestCallback<App_userinfoActModel> callback)
    {
        return CityListApi.requestUserInfo(callback);
    }

    public static RequestHandler requestUserInfo(String userId, ModelRequestCallback<App_userinfoActModel> callback)
    {
        return CityListApi.requestUserInfo(userId, callback);
    }

    public static RequestHandler requestStateChangeLogin(ModelRequestCallback<BaseResponse> callback)
    {
        return CityListApi.requestStateChangeLogin(callback);
    }

    public static RequestHandler requestIndex(int page, int sex, int renovateType, String city, ModelRequestCallback<Index_indexActModel> callback)
    {
        return CityListApi.requestIndex(page, sex, renovateType, city, callback);
    }

    public static RequestHandler requestRefreshVideo(List<Integer> roomIds, int renovateType, ModelRequestCallback<Index_indexActModel> callback)
    {
        return CityListApi.requestRoomsByIds(roomIds, renovateType, callback);
    }

    public static RequestHandler requestNewVideo(int classifiedId, ModelRequestCallback<Index_new_videoActModel> callback)
    {
        return CityListApi.requestNewVideo(classifiedId, callback);
    }

    public static RequestHandler requestLiveViewerList(String roomId, int page, ModelRequestCallback<LiveViewerListModel> callback)
    {
        return CityListApi.requestViewerList(roomId, page, callback);
    }

    /** Whether the user may record a short video. */
    public static RequestHandler requestSmvVerifyUser(ModelRequestCallback<BaseResponse> callback)
    {
        return CityListApi.requestCheckVideoRecord(callback);
    }

    public static RequestHandler requestCheckVideoStatus(int videoId, String privateKey, ModelRequestCallback<Video_check_statusActModel> callback)
    {
        return CityListApi.requestCheckVideoStatus(videoId, privateKey, callback);
    }
}
