/*
 * Builds POST requests for the two server actions that supply IM login credentials, one for a
 * logged-in app user and one keyed by an external id. Each method fills the ctl/act pair plus any
 * extra parameters, then passes the request and the caller's callback to Request.execute.
 */
package com.raltedex.live.module.im.common;

import com.raltedex.live.module.http.common.AppRequestCallback;
import com.raltedex.live.module.im.model.User_usersigResponse;
import com.sd.lib.http.Request;
import com.sd.lib.http.impl.PostRequest;
import com.lorvelia.tianeye.util.Utils;

/**
 * IM相关接口
 */
public class IMInterface {

    /**
     * 获取和IM登录有关的数据
     */
    public static void requestUsersig(AppRequestCallback<User_usersigResponse> callback) {
        Request request = new PostRequest();
        request.getParams()
                .put("ctl", "user")
                .put("act", "usersig");
        request.execute(callback);
    }

    /**
     * 通过第三方id获取userSig
     */
    public static void requestUserSigByFirstId(String firstId, AppRequestCallback<String> callback) {
        // The sign parameter is the id with a fixed suffix appended, passed through
        // Utils.encodeToLowerCase.
        String sign1 = firstId + "SIGN_SALT_PLACEHOLDER";
        String sign = Utils.encodeToLowerCase(sign1);
        Request request = new PostRequest();
        request.getParams()
                .put("first_id", firstId)
                .put("sign", sign)
                .put("ctl", "user")
                .put("act", "login_im_by_first_id");
        request.execute(callback);
    }
}
