/*
 * Builds and sends the live module's server calls through static methods on a class with a private
 * constructor. Each method creates a PostRequest and fills its parameters with a ctl/act pair that
 * names the server action, plus that call's arguments. It then hands the request to execute with
 * the caller's typed callback, which receives the parsed response. Three methods return the
 * RequestHandler from execute so the caller keeps a handle on the running request, and the rest
 * return nothing. requestRoomInfo is the only method that sets its own base URL and path, and
 * requestRoomInfo2 is the only one that adds a signature.
 */
package com.raltedex.module_live.common;

import android.text.TextUtils;

import com.raltedex.live.common.AppRuntimeWorker;
import com.raltedex.live.model.Video_get_videoResponse;
import com.raltedex.live.model.Video_get_videoStatusResponse;
import com.raltedex.live.module.http.common.AppRequestCallback;
import com.raltedex.live.module.http.model.BaseResponse;
import com.raltedex.module_live.model.App_plugin_initResponse;
import com.raltedex.module_live.model.App_plugin_statusResponse;
import com.raltedex.module_live.model.CreatorHeartbeatData;
import com.raltedex.module_live.model.User_friendsResponse;
import com.raltedex.module_live.model.Video_end_videoResponse;
import com.raltedex.module_live.model.Video_monitorResponse;
import com.raltedex.module_live.model.Video_private_room_friendsResponse;
import com.sd.lib.http.Request;
import com.sd.lib.http.RequestHandler;
import com.sd.lib.http.impl.PostRequest;
import com.sd.lib.utils.encrypt.FMD5Util;
import com.sd.lib.utils.json.FJson;

/**
 * 直播相关接口
 */
public class LiveInterface {
    /**
     * Private, so the class is used only through its static methods.
     */
    private LiveInterface() {
    }

    /**
     * 请求房间信息
     *
     * @param roomId 房间id
     */
    public static void requestRoomInfo(int roomId, int isVod, String privateKey, AppRequestCallback<Video_get_videoResponse> callback) {
        Request request = new PostRequest();
        // The ctl and act pair selects the room detail action, and the room id, is_vod flag and
        // private key travel with it.
        request.getParams()
                .put("ctl", "video")
                .put("act", "get_video2")
                .put("room_id", roomId)
                .put("is_vod", isVod)
                .put("private_key", privateKey);
        // Unlike every other method here, the base URL and the path suffix are set on this request
        // instead of being left at the request defaults.
        request.setBaseUrl("https://api-gateway.example/cgi");
        request.setUrlSuffix("/lms/room/detail");
        request.execute(callback);
    }


    /**
     * 请求房间信息（根据房间状态判断直播回放）
     *
     * @param privateKey 房间密码
     */
    public static void requestRoomInfo2(int roomId, int isVod, String privateKey, AppRequestCallback<Video_get_videoStatusResponse> callback) {
        Request request = new PostRequest();
        request.getParams()
                .put("ctl", "video")
                .put("act", "get_video_status")
                .put("room_id", roomId)
                .put("is_vod", isVod)
                .put("private_key", privateKey);
        // The signature is the MD5 of the SDK app id, the logged-in user id and the room id,
        // joined in that order. It covers the same roomId the request carries, so changing one
        // without the other breaks the match.
        String sign = FMD5Util.MD5(AppRuntimeWorker.getSdkappid() + AppRuntimeWorker.getLoginUserID() + roomId);
        request.getParams()
                .put("sign", sign);
        // This changes the config object held by the caller's callback. Turning off
        // showResponseMsg therefore stays in effect for any later request made with that same
        // callback.
        callback.getConfig().showResponseMsg = false;
        request.execute(callback);
    }

    /**
     * 更新直播间的状态
     *
     * @param groupId 群id
     * @param status  直播间状态
     */
    public static RequestHandler requestUpdateLiveState(int roomId,
                                                        String groupId,
                                                        int status,
                                                        AppRequestCallback<BaseResponse> callback) {
        Request request = new PostRequest();
        request.getParams()
                .put("ctl", "video")
                .put("act", "video_cstatus")
                .put("room_id", roomId)
                .put("group_id", groupId)
                .put("status", status);
        // Returns the handler so the caller can hold on to this status update while it is in
        // flight.
        return request.execute(callback);
    }

    /**
     * 主播上报心跳
     *
     * @param data     上报的数据
     */
    public static void requestHeartbeat(CreatorHeartbeatData data, AppRequestCallback<Video_monitorResponse> callback) {
        // A null payload returns before any request is built, so the callback is never invoked.
        if (data == null) {
            return;
        }
        Request request = new PostRequest();
        request.getParams()
                .put("ctl", "video")
                .put("act", "monitor")
                .put("room_id", data.room_id)
                .put("watch_number", data.watch_number)
                .put("vote_number", data.vote_number)
                .put("lianmai_num", data.lianmai_num);
        // live_quality is serialized to a JSON string and sent only when present; otherwise the
        // parameter is left out entirely.
        if (data.live_quality != null) {
            request.getParams()
                    .put("live_quality", FJson.objectToJson(data.live_quality));
        }
        request.execute(callback);
    }

    /**
     * 请求插件初始化
     */
    public static void requestInitPlugin(AppRequestCallback<App_plugin_initResponse> callback) {
        // Sends only the action pair, under the app controller rather than video.
        Request request = new PostRequest();
        request.getParams()
                .put("ctl", "app")
                .put("act", "plugin_init");
        request.execute(callback);
    }

    /**
     * 请求插件状态
     *
     * @param pluginId 插件id
     */
    public static void requestPlugin_status(int pluginId, AppRequestCallback<App_plugin_statusResponse> callback) {
        // Only the plugin id accompanies the plugin_status action.
        Request request = new PostRequest();
        request.getParams()
                .put("ctl", "app")
                .put("act", "plugin_status")
                .put("plugin_id", pluginId);
        request.execute(callback);
    }

    /**
     * 结束我的视频直播
     */
    public static void requestEndVideo(int roomId, AppRequestCallback<Video_end_videoResponse> callback) {
        // The room id is the only argument sent with end_video.
        Request request = new PostRequest();
        request.getParams()
                .put("ctl", "video")
                .put("act", "end_video")
                .put("room_id", roomId);
        request.execute(callback);
    }

    /**
     * 删除回放视频
     *
     * @param videoId  回放视频id
     */
    public static void requestDeleteVideo(int videoId, AppRequestCallback<BaseResponse> callback) {
        Request request = new PostRequest();
        // The video id is sent under the room_id parameter name.
        request.getParams()
                .put("ctl", "video")
                .put("act", "del_video")
                .put("room_id", videoId);
        request.execute(callback);
    }

    /**
     * 私密房间添加用户
     */
    public static void requestPrivatePushUser(int roomId, String userIds, AppRequestCallback<BaseResponse> callback) {
        Request request = new PostRequest();
        // userIds goes out as one string, so any joining of several ids is up to the caller.
        request.getParams()
                .put("ctl", "video")
                .put("act", "private_push_user")
                .put("room_id", roomId)
                .put("user_ids", userIds);
        request.execute(callback);
    }

    /**
     * 私密房间移除用户
     */
    public static void requestPrivateDropUser(int roomId, String userIds, AppRequestCallback<BaseResponse> callback) {
        Request request = new PostRequest();
        request.getParams()
                .put("ctl", "video")
                .put("act", "private_drop_user")
                .put("room_id", roomId)
                .put("user_ids", userIds);
        request.execute(callback);
    }

    /**
     * 获取好友列表
     *
     * @param keyword  搜索文字内容（如果有的话）
     */
    public static RequestHandler requestFriends(String keyword, int roomId, int page, AppRequestCallback<User_friendsResponse> callback) {
        Request request = new PostRequest();
        request.getParams()
                .put("ctl", "user")
                .put("act", "friends")
                .put("room_id", roomId)
                .put("p", page);

        // The keyword is added only when it is non-empty, so null or empty input sends no keyword
        // parameter at all; p carries the page number.
        if (!TextUtils.isEmpty(keyword)) {
            request.getParams().put("keyword", keyword);
        }

        return request.execute(callback);
    }

    public static RequestHandler requestPrivateRoomFriends(String keyword, int roomId, int page, AppRequestCallback<Video_private_room_friendsResponse> callback) {
        Request request = new PostRequest();
        request.getParams()
                .put("ctl", "video")
                .put("act", "private_room_friends")
                .put("room_id", roomId)
                .put("p", page);

        // Same optional-keyword rule as requestFriends, but sent to the video controller's
        // private_room_friends action.
        if (!TextUtils.isEmpty(keyword)) {
            request.getParams().put("keyword", keyword);
        }

        return request.execute(callback);
    }

    /**
     * Sends the room id and the target user id to the mix_stream action, and the callback gets
     * only a base response.
     */
    public static void requestMixStream(int roomId, String toUserId, AppRequestCallback<BaseResponse> callback) {
        Request request = new PostRequest();
        request.getParams()
                .put("ctl", "video")
                .put("act", "mix_stream")
                .put("room_id", roomId)
                .put("to_user_id", toUserId);
        request.execute(callback);
    }


    public static void requestPopMsg(int roomId, String msg, AppRequestCallback<BaseResponse> callback) {
        Request request = new PostRequest();
        // The room id is converted to a String here, whereas the other methods put the int
        // directly.
        request.getParams()
                .put("ctl", "deal")
                .put("act", "pop_msg")
                .put("room_id", String.valueOf(roomId))
                .put("msg", msg);
        request.execute(callback);
    }

}
