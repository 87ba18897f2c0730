/*
 * Static helpers for the live room's server calls. Each method builds a new PostRequest, sets the
 * "ctl" and "act" params that select the server action, adds that action's arguments, and passes
 * the caller's encrypted callback to execute. The methods share no state and can be called in any
 * order. Three of them return the HttpTask from execute so the caller can keep a handle on the
 * request. Only getVideo changes the URL, and only getVideoStatus signs its params and changes the
 * callback's config.
 */
package com.raltedex.module_live.api;

import android.text.TextUtils;

import com.raltedex.live.helper.LiveModuleHelper;
import com.raltedex.live.model.Video_get_videoResponse;
import com.raltedex.live.model.Video_get_videoStatusResponse;
import com.raltedex.live.module.http.model.BaseResponse;
import com.raltedex.live.module.http.request.EncryptedResponseCallback;
import com.raltedex.module_live.model.App_plugin_initResponse;
import com.raltedex.module_live.model.App_plugin_statusResponse;
import com.raltedex.module_live.model.CreatorHeartbeatData;
import com.raltedex.module_live.model.User_friendsResponse;
import com.raltedex.module_live.model.Video_end_videoResponse;
import com.raltedex.module_live.model.Video_monitorResponse;
import com.raltedex.module_live.model.Video_private_room_friendsResponse;
import com.sd.lib.http.impl.PostRequest;
import com.sd.lib.http.Request;
import com.sd.lib.http.HttpTask;
import com.sd.lib.utils.encrypt.FMD5Util;
import com.sd.lib.utils.json.FJson;

public class RoomApi
{

    /**
     * Fetches room details: the scene is sent as is_vod and liveRoomCode as private_key, with the
     * same param names that getVideoStatus uses.
     */
    public static void getVideo(int videoId, int scene, String liveRoomCode, EncryptedResponseCallback<Video_get_videoResponse> callback)
    {
        Request builder = new PostRequest();
        builder.getParams().put("ctl", "video")
                .put("act", "get_video2")
                .put("room_id", videoId)
                .put("is_vod", scene)
                .put("private_key", liveRoomCode);
        // served by the room detail path
        builder.setBaseUrl("");
        // Only this method sets the base URL and suffix, so only this request goes to the
        // /lms/room/detail path; the other methods here leave the URL untouched.
        builder.setUrlSuffix("/lms/room/detail");
        builder.execute(callback);
    }

    /**
     * Sends the same room params as getVideo under the get_video_status action, plus a sign, and
     * makes no URL change.
     */
    public static void getVideoStatus(int videoId, int scene, String liveRoomCode, EncryptedResponseCallback<Video_get_videoStatusResponse> callback)
    {
        Request builder = new PostRequest();
        builder.getParams().put("ctl", "video")
                .put("act", "get_video_status")
                .put("room_id", videoId)
                .put("is_vod", scene)
                .put("private_key", liveRoomCode);

        // request signature built from the helper values and the room id
        String sign = FMD5Util.MD5(LiveModuleHelper.getSignPrefix() + LiveModuleHelper.getSignKey() + videoId);
        // The three parts are joined as strings before hashing, so room 123 adds "123" at the end.
        // Changing their order or the room id changes the sign.
        builder.getParams().put("sign", sign);

        // The flag is set on the callback's config before execute, so it is already in place when
        // this request's response arrives.
        callback.getConfig().showResponseMsg = false;
        builder.execute(callback);
    }

    /**
     * showId is sent as group_id; the returned HttpTask is the one that execute produced.
     */
    public static HttpTask updateCreatorStatus(int videoId, String showId, int status, EncryptedResponseCallback<BaseResponse> callback)
    {
        Request builder = new PostRequest();
        builder.getParams().put("ctl", "video")
                .put("act", "video_cstatus")
                .put("room_id", videoId)
                .put("group_id", showId)
                .put("status", status);
        return builder.execute(callback);
    }

    public static void sendMonitor(CreatorHeartbeatData data, EncryptedResponseCallback<Video_monitorResponse> callback)
    {
        // A null heartbeat sends nothing and the callback is never called, so callers cannot wait
        // on it in that case.
        if (null == data) return;
        Request builder = new PostRequest();
        builder.getParams().put("ctl", "video")
                .put("act", "monitor")
                .put("room_id", data.room_id)
                .put("watch_number", data.watch_number)
                .put("vote_number", data.vote_number)
                .put("lianmai_num", data.lianmai_num);

        // live_quality is serialized to JSON and sent only when present; otherwise the param is
        // left out entirely.
        if (null != data.live_quality)
        {
            builder.getParams().put("live_quality", FJson.objectToJson(data.live_quality));
        }

        builder.execute(callback);
    }

    /**
     * Takes no arguments beyond the action itself.
     */
    public static void getPluginInit(EncryptedResponseCallback<App_plugin_initResponse> callback)
    {
        Request builder = new PostRequest();
        builder.getParams().put("ctl", "app").put("act", "plugin_init");
        builder.execute(callback);
    }

    /**
     * Queries a single plugin by id.
     */
    public static void getPluginStatus(int pluginId, EncryptedResponseCallback<App_plugin_statusResponse> callback)
    {
        Request builder = new PostRequest();
        builder.getParams().put("ctl", "app").put("act", "plugin_status").put("plugin_id", pluginId);
        builder.execute(callback);
    }

    /**
     * Sends end_video, which is a different action from del_video in deleteVideo, though both send
     * only the room id.
     */
    public static void endVideo(int videoId, EncryptedResponseCallback<Video_end_videoResponse> callback)
    {
        Request builder = new PostRequest();
        builder.getParams().put("ctl", "video")
                .put("act", "end_video")
                .put("room_id", videoId);
        builder.execute(callback);
    }

    /**
     * Sends only the room id under del_video.
     */
    public static void deleteVideo(int videoId, EncryptedResponseCallback<BaseResponse> callback)
    {
        Request builder = new PostRequest();
        builder.getParams().put("ctl", "video")
                .put("act", "del_video")
                .put("room_id", videoId);
        builder.execute(callback);
    }

    /**
     * userIds goes out exactly as given, so the caller must build the list in whatever format the
     * server expects.
     */
    public static void pushPrivateUsers(int videoId, String userIds, EncryptedResponseCallback<BaseResponse> callback)
    {
        Request builder = new PostRequest();
        builder.getParams().put("ctl", "video")
                .put("act", "private_push_user")
                .put("room_id", videoId)
                .put("user_ids", userIds);
        builder.execute(callback);
    }

    /**
     * Mirrors pushPrivateUsers under private_drop_user, with the same room id and user_ids params.
     */
    public static void dropPrivateUsers(int videoId, String userIds, EncryptedResponseCallback<BaseResponse> callback)
    {
        Request builder = new PostRequest();
        builder.getParams().put("ctl", "video")
                .put("act", "private_drop_user")
                .put("room_id", videoId)
                .put("user_ids", userIds);
        builder.execute(callback);
    }

    /**
     * The scene argument is sent as "p". A null or empty keyword leaves the keyword param out
     * instead of sending an empty value.
     */
    public static HttpTask getFriends(String keyword, int videoId, int scene, EncryptedResponseCallback<User_friendsResponse> callback)
    {
        Request builder = new PostRequest();
        builder.getParams().put("ctl", "user").put("act", "friends").put("room_id", videoId).put("p", scene);
        if (!TextUtils.isEmpty(keyword)) {
            builder.getParams().put("keyword", keyword);
        }

        return builder.execute(callback);
    }

    /**
     * Same param rules as getFriends, but under ctl "video" with act private_room_friends.
     */
    public static HttpTask getPrivateRoomFriends(String keyword, int videoId, int scene, EncryptedResponseCallback<Video_private_room_friendsResponse> callback)
    {
        Request builder = new PostRequest();
        builder.getParams().put("ctl", "video")
                .put("act", "private_room_friends")
                .put("room_id", videoId)
                .put("p", scene);
        if (!TextUtils.isEmpty(keyword)) {
            builder.getParams().put("keyword", keyword);
        }

        return builder.execute(callback);
    }

    /**
     * userId is sent as to_user_id, next to the room id.
     */
    public static void mixStream(int roomId, String userId, EncryptedResponseCallback<BaseResponse> callback)
    {
        Request builder = new PostRequest();
        builder.getParams().put("ctl", "video")
                .put("act", "mix_stream")
                .put("room_id", roomId)
                .put("to_user_id", userId);
        builder.execute(callback);
    }


    /**
     * Unlike the other methods, this one turns the room id into a String before adding it, and it
     * uses ctl "deal".
     */
    public static void popMessage(int videoId, String msg, EncryptedResponseCallback<BaseResponse> callback)
    {
        Request builder = new PostRequest();
        builder.getParams().put("ctl", "deal")
                .put("act", "pop_msg")
                .put("room_id", String.valueOf(videoId))
                .put("msg", msg);
        builder.execute(callback);
    }

    /**
     * The private constructor stops instances from being made; every member is static.
     */
    private RoomApi()
    {
    }
}
