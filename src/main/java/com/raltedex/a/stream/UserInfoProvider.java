/*
 * Gives the stream module user data: getLocalUser reads the cached user from UserCache, and
 * requestUser fetches a user from the server by uid.
 */
package com.raltedex.a.stream;

import com.raltedex.live.helper.CityListApi;
import com.raltedex.live.model.App_userinfoActModel;
import com.raltedex.live.module.common.model.UserModel;
import com.raltedex.live.module.common.stream.UserInfoSource;
import com.raltedex.live.module.http.request.EncryptedResponseCallback;
import com.raltedex.module_common.e.UserCache;
import com.sd.libcore.utils.FCommonCallback;

/**
 * 直播间通用模块用户信息提供实现
 */
public class UserInfoProvider implements UserInfoSource
{
    @Override
    public UserModel getLocalUser()
    {
        // Returns the cache's user as it is, without a server call.
        return UserCache.getUser();
    }

    @Override
    public void requestUser(String uid, final FCommonCallback<UserModel> callback)
    {
        CityListApi.requestUserInfo(uid, new EncryptedResponseCallback<App_userinfoActModel>()
        {
            @Override
            public void onSuccess()
            {
                // The callback is reached only when the response is ok and a callback was given,
                // so a null callback is allowed. A non-ok response or a failed request calls
                // nothing.
                if (getActModel().isOk())
                {
                    if (callback != null)
                    {
                        callback.onSuccess(getActModel().getUser());
                    }
                }
            }
        });
    }

    @Override
    public Object getTagForStream(Class<? extends com.sd.lib.stream.FStream> clazz)
    {
        return null;
    }
}
