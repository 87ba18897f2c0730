/*
 * Runs after each HTTP response to show its error text, react to a logout flag and sync the cached
 * user's diamonds. The two CallbackConfig flags gate the first two steps. The diamond update runs
 * whenever the response carries common_user_info, unless the early return for the logout-success
 * message has already ended the call.
 */
package com.raltedex.http.impl;

import android.text.TextUtils;
import android.util.Log;

import com.raltedex.live.module.common.model.UserModel;
import com.raltedex.live.module.http.model.BaseResponse;
import com.raltedex.live.module.http.model.CallbackConfig;
import com.raltedex.live.module.http.config.ResponseConfigHandler;
import com.raltedex.module_common.e.InitActStorage;
import com.raltedex.module_common.e.UserCache;
import com.raltedex.module_init.model.InitActModel;
import com.raltedex.module_live.model.CommonUserInfoModel;
import com.raltedex.api.PaymentApi;
import com.obtenor.tmui.common.toast.InteractionToast;

public class HttpResponseHandler implements ResponseConfigHandler
{

    @Override
    public void handleResponse(BaseResponse baseResponse, CallbackConfig callbackConfig)
    {
        InitActModel init = InitActStorage.queryInitAct();
        if (init != null)
        {
            baseResponse.getInit_version();
            init.getInit_version();
        }
        if (callbackConfig.showResponseMsg && !baseResponse.isLogout())
        {
            // Returning here also skips the logout check and the diamond update below for this
            // response.
            if (TextUtils.equals("登出成功", baseResponse.getError()))
            {
                return;
            }
            InteractionToast.showMessage(baseResponse.getError());
        }

        if (callbackConfig.checkResponseLoginState)
        {
            // 检测登出
            if (baseResponse.isLogout())
            {
                Log.e("HttpStreamResponseHandl", "httpHandleResponse() >>  with: baseResponse.getError() = [" + baseResponse.getError());
                // logout() does nothing more than cancel payment through PaymentApi.api.
                logout();
            }
        }
        String commonUserInfoJson = baseResponse.getCommon_user_info();
        if (!TextUtils.isEmpty(commonUserInfoJson))
        {
            CommonUserInfoModel commonUserInfoModel = com.sd.lib.utils.json.FJson.jsonToObject(commonUserInfoJson, CommonUserInfoModel.class);
            // A parse that yields null leaves the cached user untouched. Only diamonds are copied,
            // and only when a user is cached, which is then saved back through UserCache.
            if (commonUserInfoModel != null)
            {
                UserModel user = UserCache.getUser();
                if (user != null)
                {
                    user.setDiamonds(commonUserInfoModel.getDiamonds());
                    UserCache.saveUser(user);
                }
            }
        }
    }


    private void logout()
    {
        PaymentApi.api.cancelPay();
    }

    @Override
    public Object getTagForStream(Class<? extends com.sd.lib.stream.FStream> clazz)
    {
        return null;
    }
}
