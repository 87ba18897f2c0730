package com.raltedex.live.helper;

import com.raltedex.live.model.App_userinfoActModel;
import com.sd.lib.http.RequestHandler;
import com.sd.lib.http.callback.ModelRequestCallback;

/**
 * The host centre's name for CityListApi's profile request.
 */
public class CommonApi
{
    /** The logged-in user's profile, which is kept. */
    public static RequestHandler requestUserInfo(ModelRequestCallback<App_userinfoActModel> callback)
    {
        return CityListApi.requestUserInfo(callback);
    }
}
