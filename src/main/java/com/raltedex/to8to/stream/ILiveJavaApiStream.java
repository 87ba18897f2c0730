/*
 * Declares live-room server calls, reached through the DEFAULT proxy. Results come back through
 * the SDK's request callbacks.
 */
package com.raltedex.to8to.stream;

import android.content.Context;

import com.raltedex.live.model.custommsg.CustomMsgText;
import com.sd.lib.stream.FStream;
import com.lorvelia.supreme.sdk.net.callback.ReqCallback;
import com.lorvelia.supreme.sdk.net.callback.ReqListCallback;

import java.util.List;

public interface ILiveJavaApiStream extends FStream {
    ILiveJavaApiStream DEFAULT =  new FStream.ProxyBuilder().build(ILiveJavaApiStream.class);

    /**
     * Delivers the follow status as an Integer for the given user and session.
     */
    void queryFollowStatus(Context context, String user_id, String session_id, ReqCallback<Integer> callback);

    /**
     * 查询主播直播间的历史评论
     */
    void requestLiveHistoryMsg(int liveRoomId, ReqListCallback<List<CustomMsgText>> callback);
}
