/*
 * Starts the POST request for the sticker list, sending ctl=beauty and act=sticker_list. It
 * returns the HttpTask so the caller can cancel it.
 */
package com.raltedex.live.module.bty.ti.api;

import com.raltedex.live.module.bty.ti.model.TiBeautyStickersResponse;
import com.raltedex.live.module.http.request.EncryptedResponseCallback;
import com.sd.lib.http.impl.PostRequest;
import com.sd.lib.http.Request;
import com.sd.lib.http.HttpTask;

public class TiBeautyStickerApi
{
    //获取贴纸列表
    public static HttpTask requestStickers(EncryptedResponseCallback<TiBeautyStickersResponse> callback)
    {
        Request request = new PostRequest();
        request.getParams().put("ctl", "beauty").put("act", "sticker_list");
        return request.execute(callback);
    }

}
