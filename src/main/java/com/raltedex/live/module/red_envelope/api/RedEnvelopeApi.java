/*
 * Builds and sends the POST requests for red envelope actions. Each public method starts from
 * newRequest(), which puts ctl=red into the params. The method then adds its own act value
 * ("save", "receive" or "record") and its fields, and executes the request with the caller's
 * callback. The callback is the only way results come back. getRecordList also turns off
 * response-message display on the callback's config before sending.
 */
package com.raltedex.live.module.red_envelope.api;

import com.raltedex.live.module.http.model.BaseResponse;
import com.raltedex.live.module.http.request.EncryptedResponseCallback;
import com.raltedex.live.module.red_envelope.model.RedEnvelopeOpenResultModel;
import com.raltedex.live.module.red_envelope.model.RedEnvelopeRecordModel;
import com.sd.lib.http.impl.PostRequest;

public class RedEnvelopeApi
{
    private static final String CTL_MODULE = "ctl";

    private static final String ACT_MODULE = "act";
    private static final String RED_MODULE = "red";

    /**
     * Every public method builds its request here, so the ctl=red pair is always present before
     * the act and the method's own fields are added.
     */
    private static PostRequest newRequest()
    {
        PostRequest holder = new PostRequest();
        holder.getParams().put(CTL_MODULE, RED_MODULE);
        return holder;
    }

    /**
     * 保存红包
     *
     * @param roomId 房间id
     * @param number 红包个数
     * @param type   红包类型
     * @param amount 红包金额
     */
    public static void saveRedEnvelope(String roomId, long number, int type, long amount, long oneAmount, String content, int
            timeType, EncryptedResponseCallback<BaseResponse> callback)
    {
        PostRequest holder = newRequest();
        // Argument-to-field mapping: number to "number", amount to "diamonds", oneAmount to
        // "one_diamonds", content to "memo" and timeType to "time_type"; the put calls chain, so
        // every field lands in the same params.
        holder.getParams().put(ACT_MODULE, "save").put("video_id", roomId).put("number", number).put("type", type).put("diamonds", amount).put
                ("one_diamonds", oneAmount).put("memo", content).put("time_type", timeType);
        holder.execute(callback);
    }

    /**
     * 打开红包
     *
     * @param redId    红包id
     */
    public static void openRedEnvelope(String redId, EncryptedResponseCallback<RedEnvelopeOpenResultModel> callback)
    {
        PostRequest holder = newRequest();
        holder.getParams().put(ACT_MODULE, "receive").put("red_id", redId);
        holder.execute(callback);
    }

    /**
     * 红包领取记录
     */
    public static void getRecordList(String redId, int page, EncryptedResponseCallback<RedEnvelopeRecordModel> callback)
    {
        PostRequest holder = newRequest();
        holder.getParams().put(ACT_MODULE, "record").put("red_id", redId).put("page", page);
        // The config is changed before execute so it is already in place when the response is
        // handled.
        callback.getConfig().showResponseMsg = false;
        holder.execute(callback);
    }
}
