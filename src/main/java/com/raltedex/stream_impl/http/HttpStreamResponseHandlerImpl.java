/*
 * Runs after each HTTP response and applies shared handling to it. Depending on the CallbackConfig
 * flags it toasts the response error or starts a re-login when the response reports a logout. When
 * the response carries a common_user_info JSON string, it copies the diamond count into the stored
 * UserModel. The toast step runs before the login check and the user update.
 */
package com.raltedex.stream_impl.http;

import android.text.TextUtils;
import android.util.Log;

import com.raltedex.live.module.common.model.UserModel;
import com.raltedex.live.module.http.model.BaseResponse;
import com.raltedex.live.module.http.model.CallbackConfig;
import com.raltedex.live.module.http.stream.HttpStreamResponseHandler;
import com.raltedex.module_common.dao.InitActModelDao;
import com.raltedex.module_common.dao.UserModelDao;
import com.raltedex.module_init.model.InitActModel;
import com.raltedex.module_live.model.CommonUserInfoModel;
import com.raltedex.to8to.stream.ILiveRoomStream;
import com.sd.lib.stream.FStream;
import com.sd.lib.utils.json.FJson;
import com.obtenor.tmui.common.toast.InteractionToast;

public class HttpStreamResponseHandlerImpl implements HttpStreamResponseHandler {

    @Override
    public Object getTagForStream(Class<? extends FStream> aClass) {
        return null;
    }

    @Override
    public void httpHandleResponse(BaseResponse baseResponse, CallbackConfig callbackConfig) {
        InitActModel initActModel = InitActModelDao.query();
        if (initActModel != null) {
            baseResponse.getInit_version();
            initActModel.getInit_version();
        }

        // Logout responses are never toasted here; they are left to the login-state check below.
        if (callbackConfig.showResponseMsg) {
            if (!baseResponse.isLogout()) {
                // 登出成功的消息不需要吐司
                if (TextUtils.equals("登出成功", baseResponse.getError())) {
                    return;
                }
                InteractionToast.show(baseResponse.getError());
            }
        }
        // Re-login is triggered only when the caller enabled login checking, so a logout response
        // with that flag off is ignored.
        if (callbackConfig.checkResponseLoginState) {
            if (baseResponse.isLogout()) {
                Log.e("HttpStreamResponseHandl", "httpHandleResponse() >>  with: baseResponse.getError() = [" + baseResponse.getError());
                dealUnLogin();
            }
        }

        String common_user_info = baseResponse.getCommon_user_info();
        // The diamonds update needs three things: a non-empty string, a successful JSON parse and
        // a stored user. Any one missing skips it. Only the diamonds field is copied, and the user
        // is written back so later queries see the new value.
        if (!TextUtils.isEmpty(common_user_info)) {
            // 公共的用户信息
            CommonUserInfoModel commonUserInfoModel = FJson.jsonToObject(common_user_info, CommonUserInfoModel.class);
            if (commonUserInfoModel != null) {
                UserModel userModel = UserModelDao.query();
                if (userModel != null) {
                    userModel.setDiamonds(commonUserInfoModel.getDiamonds());
                    UserModelDao.insertOrUpdate(userModel);
                }
            }
        }
    }

    /**
     * Delegates re-login to the live-room stream.
     */
    private void dealUnLogin() {
        //重新登录
        ILiveRoomStream.DEFAULT.reLogin();
    }
}
