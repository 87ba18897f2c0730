/*
 * Sends a prop-gift request as a POST with fixed ctl "deal" and act "send_prop" parameters, plus
 * the prop, burst, count and recipient ids. The typed response goes to the caller's
 * encrypted-response callback.
 */
package com.raltedex.live.module.chat.media;

import com.raltedex.live.module.chat.model.Deal_send_propResponse;
import com.raltedex.live.module.http.request.EncryptedResponseCallback;
import com.sd.lib.http.impl.PostRequest;
import com.sd.lib.http.Request;

public class PropSender
{
    public static void sendProp(String propId, String burstId, int num, String toUserId, EncryptedResponseCallback<Deal_send_propResponse> callback)
    {
        Request builder = new PostRequest();
        builder.getParams()
                .put("ctl", "deal")
                .put("act", "send_prop")
                .put("prop_id", propId)
                .put("burst_id", burstId)
                .put("num", num)
                .put("to_user_id", toUserId);
        // The method returns right after execute, and the outcome arrives only through callback.
        builder.execute(callback);
    }
}
