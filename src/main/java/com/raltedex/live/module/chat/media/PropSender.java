package com.raltedex.live.module.chat.media;

import com.raltedex.live.module.chat.model.Deal_send_propResponse;
import com.raltedex.live.module.http.request.EncryptedResponseCallback;
import com.sd.lib.http.impl.PostRequest;
import com.sd.lib.http.Request;

public class PropSender
{
    public static void sendProp(String propId, String burstId, int num, String toUserId, EncryptedResponseCallback<Deal_send_propResponse> callback)
    {
        // Posts ctl=deal and act=send_prop with the prop, burst, count and recipient. The result
        // goes to callback.
        Request builder = new PostRequest();
        builder.a()
                .a("ctl", "deal")
                .a("act", "send_prop")
                .a("prop_id", propId)
                .a("burst_id", burstId)
                .a("num", num)
                .a("to_user_id", toUserId);
        builder.execute(callback);
    }
}
