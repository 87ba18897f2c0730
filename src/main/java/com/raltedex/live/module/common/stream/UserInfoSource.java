package com.raltedex.live.module.common.stream;

import com.raltedex.live.module.common.model.UserModel;
import com.sd.libcore.utils.FCommonCallback;

/**
 * The logged-in user as stored on this device, and other users' details from the server.
 */
public interface UserInfoSource extends com.sd.lib.stream.FStream
{
    UserInfoSource DEFAULT = new com.sd.lib.stream.FStream.ProxyBuilder().build(UserInfoSource.class);

    UserModel getLocalUser();

    void requestUser(String uid, FCommonCallback<UserModel> callback);
}
