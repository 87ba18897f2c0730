/*
 * Returns the IM uid stored in the "loginInfo" preferences. When it is missing, a usersig request
 * is started that stores the uid for later calls. The caller gets the stored value right away, so
 * the first call on an empty store returns an empty string.
 */
package com.raltedex.a.stream;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.raltedex.live.module.common.stream.StreamUserProvider;
import com.raltedex.live.module.http.request.EncryptedResponseCallback;
import com.raltedex.live.module.im.model.User_usersigResponse;

/**
 * IM的uid提供实现
 */
public class ImUserSigProvider implements StreamUserProvider
{
    /**
     * Keeps a second usersig request from being issued while one is still pending; onFinish resets
     * it.
     */
    private boolean fetchingUserSig = false;

    @Override
    public String getImUid()
    {
        final SharedPreferences preferences = com.sd.lib.context.FContext.get().getSharedPreferences("loginInfo", Context.MODE_PRIVATE);
        final String uid = preferences.getString("imuid", "");
        if (TextUtils.isEmpty(uid))
        {
            if (!fetchingUserSig)
            {
                fetchingUserSig = true;
                com.sd.lib.http.Request requestBuilder = new com.sd.lib.http.impl.PostRequest();
                requestBuilder.getParams().put("ctl", "user").put("act", "usersig");
                requestBuilder.execute(new EncryptedResponseCallback<UserSigResult>()
                {
                    @Override
                    public void onSuccess()
                    {
                        // Writes the uid from the response, so the next getImUid call finds it.
                        preferences.edit().putString("imuid", getActModel().uid).apply();
                    }

                    @Override
                    public void onFinish()
                    {
                        fetchingUserSig = false;
                    }
                });
            }
        }
        return uid;
    }

    @Override
    public Object getTagForStream(Class<? extends com.sd.lib.stream.FStream> clazz)
    {
        return null;
    }

    /**
     * Extends the usersig response with the uid field that onSuccess stores.
     */
    static class UserSigResult extends User_usersigResponse
    {
        String uid;
    }
}
