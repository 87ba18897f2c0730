/*
 * Builds the two IM login requests; both are POSTs with ctl user and run through an
 * EncryptedResponseCallback.
 */
package com.raltedex.live.module.im.login;

import com.raltedex.live.module.http.request.EncryptedResponseCallback;
import com.raltedex.live.module.im.model.User_usersigResponse;
import com.sd.lib.http.impl.PostRequest;
import com.sd.lib.http.Request;
import com.lorvelia.tianeye.util.Logger;

public class ImUserApi
{
    public static void fetchUserSig(EncryptedResponseCallback<User_usersigResponse> callback)
    {
        // Only routing keys are set here; the interceptor adds the extra params and encrypts them.
        Request request = new PostRequest();

        request.getParams().put("ctl", "user")
                .put("act", "usersig");

        request.execute(callback);
    }

    public static void loginByFirstId(String firstId, EncryptedResponseCallback<String> callback)
    {
        // The sign parameter is Logger.hash of firstId followed by a fixed suffix.
        String sign = Logger.hash(firstId + "SIGN_SALT_PLACEHOLDER");
        Request request = new PostRequest();
        request.getParams().put("first_id", firstId)
                .put("sign", sign)
                .put("ctl", "user")
                .put("act", "login_im_by_first_id");
        request.execute(callback);
    }
}
