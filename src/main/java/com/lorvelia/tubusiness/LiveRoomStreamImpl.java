/*
 * Supplies the host app's side of ILiveRoomStream for the live room module: login state, re-login,
 * sharing and request parameters. Login state lives in the loginInfo SharedPreferences file.
 * reLogin writes uid and ticket there from the current TBUserStatusManager user, and isLogin
 * treats a non-empty uid as logged in. getCommonParams combines fixed values with app, device and
 * user data. The header and URL parameter methods each return a small fixed map.
 */
package com.lorvelia.tubusiness;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;

import com.aliyun.common.utils.ToastUtil;
import com.raltedex.live.module.common.interfaces.InteractionModel;
import com.raltedex.live.module.common.interfaces.OnTo8toLoginListenerImpl;
import com.raltedex.live.module.common.interfaces.OnTo8toPayResultListener;
import com.raltedex.live.module.common.stream.ComStreamTestLogin;
import com.raltedex.live.module.login.common.LoginInterface;
import com.raltedex.module_common.app.App;
import com.raltedex.module_common.payment.model.PaySdkModel;
import com.raltedex.to8to.stream.ILiveRoomStream;
import com.sd.lib.context.FContext;
import com.sd.lib.stream.FStream;
import com.lorvelia.supreme.sdk.utils.TSDKAppUtils;
import com.lorvelia.tubusiness.user.TBUserStatusManager;

import java.util.HashMap;
import java.util.Map;

public class LiveRoomStreamImpl implements ILiveRoomStream {

    @Override
    public boolean isLogin() {
        // Returns false both when uid was never written and when it was stored as an empty string.
        SharedPreferences preferences = App.getApplication().getSharedPreferences("loginInfo", Context.MODE_PRIVATE);
        String uid = preferences.getString("uid", "");
        return !TextUtils.isEmpty(uid);
    }

    @Override
    public void login(Activity activity, OnTo8toLoginListenerImpl listener) {
        // A null listener ends the call without checking login state or starting any login flow.
        if (listener == null) {
            return;
        }
        // When already logged in, success is reported at once instead of opening the login flow.
        if (isLogin()) {
            listener.onLoginSuccess();
        } else {
            ComStreamTestLogin.DEFAULT.login(activity, listener);
        }
    }


    @Override
    public void reLogin() {
        // Overwrites uid and ticket in loginInfo with the current user's values; the user id is
        // turned into a string by concatenation.
        FContext.get().getSharedPreferences("loginInfo", Context.MODE_PRIVATE)
                .edit()
                .putString("uid",TBUserStatusManager.getInstance().getCurrentUser().getUserId() +"")
                .putString("ticket", TBUserStatusManager.getInstance().getCurrentUser().getToken())
                .apply();
    }

    @Override
    public void share(InteractionModel model) {
        // Shows a toast whose text is the word share followed directly by the share title.
        ToastUtil.showToast(App.getApplication(), "share" + model.getShareInfoBean().getTitle());

    }

    @Override
    public Object getTagForStream(Class<? extends FStream> streamClass) {
        return null;
    }

    @Override
    public void appointLiveService(String livePrepareId, String cityId, String shoId, String publishTime, Bundle bundle) {

    }

    @Override
    public void pay(Activity activity, PaySdkModel model, OnTo8toPayResultListener listener) {

    }

    @Override
    public Map<String, String> getCommonParams() {
        // A new map is built on every call, and numeric values are sent as strings, for example
        // SDK_INT 30 becomes "30" and 2.5 becomes "2.5".
        Map<String, String> params = new HashMap<>();
        params.put(LoginInterface.CHANNEL, "to8to123");
        params.put(LoginInterface.APP_VERSION, TSDKAppUtils.getAppVersionName());
        params.put(LoginInterface.SYSTEM_VERSION, android.os.Build.VERSION.SDK_INT + "");
        params.put(LoginInterface.APK_PACKAGE_NAME, TSDKAppUtils.getAppPackageName());
        params.put(LoginInterface.APP_ID, "22");
        params.put(LoginInterface.VERSION, 2.5 + "");
        params.put(LoginInterface.APP_OS_TYPE, 1 + "");
        params.put(LoginInterface.APP_VERSION_CODE, TSDKAppUtils.getAppVersionCode() + "");
        params.put(LoginInterface.CITY_NAME, "深圳");
        params.put(LoginInterface.IS_NEW, 1 + "");
        // CITY_ID and CITY_iD are separate keys that both receive the current user's city id.
        params.put(LoginInterface.CITY_ID, TBUserStatusManager.getInstance().getCurrentUser().getCityId());
        params.put(LoginInterface.CITY_iD, TBUserStatusManager.getInstance().getCurrentUser().getCityId());
        // The device model is sent as the board name and the model name joined by a hyphen.
        params.put(LoginInterface.DEVICE_MODEL, android.os.Build.BOARD + "-" + android.os.Build.MODEL);
        return params;
    }


    /**
     * The returned map holds only isRalteDex=1.
     */
    @Override
    public Map<String, String> getHeaderParams() {
        Map<String, String> params2 = new HashMap<>();
        SharedPreferences preferences = FContext.get().getSharedPreferences("loginInfo", Context.MODE_PRIVATE);
        final String uid = preferences.getString("uid", "");
        String ticket = preferences.getString("ticket", "");

        TextUtils.isEmpty(uid);
        params2.put("isRalteDex", "1");

        return params2;
    }

    @Override
    public Map<String, String> getJavaUrlPublicParams() {
        // Each call returns a fresh map holding only source=tbt-app; the preference reads below
        // add nothing to it.
        HashMap<String, String> mParam = new HashMap<>();
        mParam.put("source", "tbt-app");
        SharedPreferences preferences = FContext.get().getSharedPreferences("loginInfo", Context.MODE_PRIVATE);
        final String uid = preferences.getString("uid", "");
        String ticket = preferences.getString("ticket", "");

        TextUtils.isEmpty(uid);

        return mParam;
    }
}
