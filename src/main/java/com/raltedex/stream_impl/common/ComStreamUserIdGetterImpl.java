/*
 * Returns the IM user id cached in the "loginInfo" preferences under "imuid". When none is stored,
 * it returns the empty value at once and starts a POST request (ctl=user, act=usersig). A
 * successful request saves the uid so that later calls find it.
 */
package com.raltedex.stream_impl.common;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.raltedex.live.module.common.stream.ComStreamUserIdGetter;
import com.raltedex.live.module.http.common.AppRequestCallback;
import com.raltedex.live.module.im.model.User_usersigResponse;
import com.sd.lib.context.FContext;
import com.sd.lib.http.Request;
import com.sd.lib.http.impl.PostRequest;
import com.sd.lib.stream.FStream;

public class ComStreamUserIdGetterImpl implements ComStreamUserIdGetter
{
    @Override
    public Object getTagForStream(Class<? extends FStream> clazz)
    {
        return null;
    }

    /**
     * True while a usersig request is running, so repeated calls don't start overlapping requests.
     * onFinish clears it, so a failed request allows a retry on the next call.
     */
    private boolean getingUid = false;

    @Override
    public String comGetUserId()
    {
        final SharedPreferences sp = FContext.get().getSharedPreferences("loginInfo", Context.MODE_PRIVATE);
        String imuid = sp.getString("imuid", "");
        if (TextUtils.isEmpty(imuid) && !getingUid)
        {
            getingUid = true;
            Request request = new PostRequest();
            request.getParams()
                    .put("ctl", "user")
                    .put("act", "usersig");
            request.execute(new AppRequestCallback<UsersigResponse>()
            {
                @Override
                public void onSuccess()
                {
                    sp.edit().putString("imuid", getActModel().uid).apply();
                }

                @Override
                public void onFinish()
                {
                    getingUid = false;
                }
            });
        }
        // This is the value read before any request, so a freshly fetched uid is only seen on a
        // later call.
        return imuid;
    }

    /**
     * Response model that adds the uid field which onSuccess reads through getActModel.
     */
    static class UsersigResponse extends User_usersigResponse
    {
        String uid;
    }
}
