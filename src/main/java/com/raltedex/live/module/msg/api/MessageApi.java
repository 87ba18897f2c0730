package com.raltedex.live.module.msg.api;

import com.raltedex.live.module.http.model.BaseResponse;
import com.raltedex.live.module.http.request.EncryptedResponseCallback;
import com.raltedex.live.module.msg.model.MsgGetListResponse;
import com.raltedex.live.module.msg.model.MsgSystemMessageResponse;
import com.raltedex.live.module.msg.model.MsgUserMessageModel;
import com.raltedex.live.module.msg.model.MsgfollowResponse;
import com.raltedex.live.module.msg.model.UserBaseInfoResponse;
import com.raltedex.live.module.msg.model.UserMessageHomeResponse;
import com.sd.lib.http.impl.PostRequest;
import com.sd.lib.http.Request;

/**
 * Requests of the message centre. The user messages come in three kinds, which are also the
 * kinds whose read state is reported: 1 likes, 2 fans, 3 comments; 4 is the assistant.
 */
public class MessageApi
{
    private static Request newRequest(String act)
    {
        Request builder = new PostRequest();
        builder.getParams().put("ctl", "message").put("act", act);
        return builder;
    }

    /**
     * 消息首页：菜单和最新的系统消息
     */
    public static void requestHome(EncryptedResponseCallback<UserMessageHomeResponse> callback)
    {
        newRequest("home").execute(callback);
    }

    /**
     * 点赞消息
     */
    public static void requestUserMessage(int page, EncryptedResponseCallback<MsgUserMessageModel> callback)
    {
        requestUserMessage(1, page, callback);
    }

    /**
     * 粉丝消息
     */
    public static void requestUserMessageType2(int page, EncryptedResponseCallback<MsgUserMessageModel> callback)
    {
        requestUserMessage(2, page, callback);
    }

    /**
     * 评论消息
     */
    public static void requestUserMessageType3(int page, EncryptedResponseCallback<MsgUserMessageModel> callback)
    {
        requestUserMessage(3, page, callback);
    }

    private static void requestUserMessage(int type, int page, EncryptedResponseCallback<MsgUserMessageModel> callback)
    {
        Request builder = newRequest("user_message");
        builder.getParams().put("type", type).put("page", page);
        builder.execute(callback);
    }

    /**
     * 上报某类消息已读
     */
    public static void updateMessageStatus(int type, EncryptedResponseCallback<BaseResponse> callback)
    {
        Request builder = newRequest("update_status");
        builder.getParams().put("type", type);
        builder.execute(callback);
    }

    public static void deleteMessage(String msgId, EncryptedResponseCallback<BaseResponse> callback)
    {
        Request builder = newRequest("delete");
        builder.getParams().put("msg_id", msgId);
        builder.execute(callback);
    }

    public static void requestSystemMessage(int page, EncryptedResponseCallback<MsgSystemMessageResponse> callback)
    {
        Request builder = newRequest("system_message");
        builder.getParams().put("page", page);
        builder.execute(callback);
    }

    /**
     * 交易通知
     */
    public static void requestMessageList(int page, EncryptedResponseCallback<MsgGetListResponse> callback)
    {
        Request builder = newRequest("shop_message");
        builder.getParams().put("page", page);
        builder.execute(callback);
    }

    /**
     * 关注（回关）一个用户
     */
    public static void requestFollow(String userId, EncryptedResponseCallback<MsgfollowResponse> callback)
    {
        Request builder = new PostRequest();
        builder.getParams().put("ctl", "user").put("act", "follow").put("to_user_id", userId);
        builder.execute(callback);
    }

    /**
     * 用户的基本信息（昵称、头像、性别、等级）
     */
    public static void requestUserBaseInfo(String userId, EncryptedResponseCallback<UserBaseInfoResponse> callback)
    {
        Request builder = new PostRequest();
        builder.getParams().put("ctl", "user").put("act", "user_base_info").put("user_ids", userId);
        builder.execute(callback);
    }
}
