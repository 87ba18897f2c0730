/*
 * Handles the login and logout calls from Flutter. Login turns the arguments into a UserInfo2 and
 * stores it in UserSessionManager. It then passes the user's id, nickname and avatar to the WeChat
 * share helper and writes uid and ticket to the "loginInfo" preferences. Finally it requests init
 * data, and only an OK reply logs in the live-stream SDK and IM. Logout clears the session, and
 * notifyTicketExpired tells Flutter the ticket has expired.
 */
package com.lorvelia.tubusiness.plugins;

import android.content.Context;
import android.util.Log;

import androidx.annotation.NonNull;

import com.easefun.polyvrtmp.WechatShare;
import com.easefun.polyvrtmp.model.ShareListener;
import com.raltedex.live.helper.CityListApi;
import com.raltedex.live.module.common.stream.StreamUserProvider;
import com.raltedex.live.module.http.request.EncryptedResponseCallback;
import com.raltedex.live.module.im.retry.ImLoginRetry;
import com.raltedex.module_init.model.InitActModel;
import com.google.gson.Gson;
import com.lorvelia.tubusiness.MyApp;
import com.lorvelia.tubusiness.c.handler.MethodHandler;
import com.lorvelia.tubusiness.channel.FlutterChannelManager;
import com.lorvelia.tubusiness.user.UserInfo2;
import com.lorvelia.tubusiness.user.UserSessionManager;

import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

public class LoginHandler implements MethodHandler {
    @Override
    public void onMethodCall(@NonNull MethodCall methodCall, @NonNull MethodChannel.Result result) {
        // 登录
        if (methodCall.method.equals("login")) {
            UserInfo2 userInfo;
            try {
                // The arguments go through JSON so that the map Flutter sends fills UserInfo2
                // fields by name. Any exception falls back to an empty UserInfo2, so a session is
                // still set.
                String json = new Gson().toJson(methodCall.arguments);
                userInfo = new Gson().fromJson(json, UserInfo2.class);
            } catch (Exception e) {
                userInfo = new UserInfo2();
            }
            // Every later step reads the user back from UserSessionManager, so this call must come
            // first.
            UserSessionManager.getInstance().setUserInfo(userInfo);

            ShareListener shareListener = new ShareListener();
            // Appending "" turns the user id into a string, whatever type getUserId returns.
            shareListener.setUserId(UserSessionManager.getInstance().getUserInfo().getUserId() + "");
            shareListener.setNickname(UserSessionManager.getInstance().getUserInfo().getNickname());
            shareListener.setAvatarUrl(UserSessionManager.getInstance().getUserInfo().getAvatarUrl());
            WechatShare.getInstance().setContext(MyApp.getAppContext(), shareListener);
            // 保存登录信息
            com.sd.lib.context.ContextHolder.getContext()
                    .getSharedPreferences("loginInfo", Context.MODE_PRIVATE).edit()
                    .putString("uid", UserSessionManager.getInstance().getUserInfo().getUserId() + "")
                    .putString("ticket", UserSessionManager.getInstance().getUserInfo().getToken()).apply();
            // The live-stream and IM logins wait for the init reply. When the reply is not OK,
            // only a log line is written, and the session and preferences set above stay in place.
            CityListApi.requestInit(new EncryptedResponseCallback<InitActModel>() {
                @Override
                public void onSuccess() {
                    if (getActModel().isOk()) {

                        // 登录直播SDK
                        StreamUserProvider.INSTANCE.login();

                        // 登录IM
                        ImLoginRetry.getInstance().login();
                    } else {
                        Log.e("aa", "失败");
                    }
                }
            });

        } else if (methodCall.method.equals("logout")) { // 退出登录
            // Only the session is cleared here; the "loginInfo" preferences written at login are
            // left as they are.
            UserSessionManager.getInstance().clearSession();
        }
    }

    /**
     * Sends TICKET_EXPIRED to Flutter with null arguments, so the Dart side can react to an
     * expired ticket.
     */
    public static void notifyTicketExpired() {
        FlutterChannelManager.invokeMethod(ChannelKeys.TICKET_EXPIRED, null);
    }
}
