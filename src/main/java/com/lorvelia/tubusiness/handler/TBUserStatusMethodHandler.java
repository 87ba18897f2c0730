/*
 * Handles login and logout requests from Dart. On login it builds the user from the call arguments
 * through a Gson round trip and stores it in TBUserStatusManager. It then initialises LiveApp with
 * the user's id, ticket and shop id and saves the uid and ticket to the "loginInfo" preferences.
 * Next it requests the live module's init data and, if that reports success, fetches the stream
 * user id and starts the IM login. Logout only delegates to TBUserStatusManager. The static
 * userTicketExpired tells Dart that the ticket has expired.
 */
package com.lorvelia.tubusiness.handler;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import androidx.annotation.NonNull;

import com.easefun.polyvrtmp.LiveApp;
import com.easefun.polyvrtmp.Model.UserInfo;
import com.raltedex.live.common.CommonInterface;
import com.raltedex.live.module.common.stream.ComStreamUserIdGetter;
import com.raltedex.live.module.http.common.AppRequestCallback;
import com.raltedex.live.module.im.handler.IMLoginHandler;
import com.raltedex.module_init.model.InitActModel;
import com.google.gson.Gson;
import com.sd.lib.context.FContext;
import com.lorvelia.tubusiness.MyApp;
import com.lorvelia.tubusiness.channel.TBMainMethodChannel;
import com.lorvelia.tubusiness.handler.base.TBBaseMethodHandler;
import com.lorvelia.tubusiness.user.TBUserInfo;
import com.lorvelia.tubusiness.user.TBUserStatusManager;

import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

public class TBUserStatusMethodHandler implements TBBaseMethodHandler {
    @Override
    public void onMethodCall(@NonNull MethodCall call, @NonNull MethodChannel.Result result) {
        if (call.method.equals(TBMethodConstant.LOGIN)) {
            TBUserInfo tbUserInfo = null;
            try {
                // Serialising the arguments back to JSON and parsing that into TBUserInfo maps the
                // Dart map fields onto the class by name. Any parse failure falls back to an empty
                // user, and login goes on.
                tbUserInfo = new Gson().fromJson(new Gson().toJson(call.arguments),TBUserInfo.class);
            } catch (Exception e) {
                tbUserInfo = new TBUserInfo();
            }
            TBUserStatusManager.getInstance().loginWithCurrentUser(tbUserInfo);
            //Live登录
            UserInfo liveUserInfo = new UserInfo();
            // Values are read back from the manager, not from tbUserInfo, so they are whatever
            // loginWithCurrentUser stored; an id of 42 becomes "42".
            liveUserInfo.setUid(TBUserStatusManager.getInstance().getCurrentUser().getUserId()+"");
            liveUserInfo.setTicket(TBUserStatusManager.getInstance().getCurrentUser().getToken());
            liveUserInfo.setShopId(TBUserStatusManager.getInstance().getCurrentUser().getShopId());
            LiveApp.getInstance().init(MyApp.getmContext(),liveUserInfo);

            // apply writes to disk in the background, but the new values can be read through these
            // preferences straight away.
            SharedPreferences common = FContext.get().getSharedPreferences("loginInfo",Context.MODE_PRIVATE);
            common.edit()
                    .putString("uid",TBUserStatusManager.getInstance().getCurrentUser().getUserId()+"")
                    .putString("ticket",TBUserStatusManager.getInstance().getCurrentUser().getToken()).apply();

            CommonInterface.requestInit(new AppRequestCallback<InitActModel>() {
                @Override
                public void onSuccess() {
                    // IM login starts only after init returns and reports success; otherwise only
                    // an error is logged.
                    if (getActModel().isOk()) {
                        ComStreamUserIdGetter.DEFAULT.comGetUserId();
                        IMLoginHandler.getInstance().start();
                    } else {
                        Log.e("aa","失败");
                    }
                }
            });
        }  else if (call.method.equals(TBMethodConstant.LOGOUT)) {
            TBUserStatusManager.getInstance().logout();
        }
    }

    /**
     * 用户 ticket 失效了
     */
    public static void userTicketExpired(){
        // Sends no arguments and ignores any reply; if the channel has not been started, the event
        // is dropped.
        TBMainMethodChannel.invokeMethod(TBMethodConstant.TICKET_EXPIRED,null);
    }
}
