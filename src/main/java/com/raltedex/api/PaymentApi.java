package com.raltedex.api;

import android.app.Activity;
import android.os.Bundle;

import com.raltedex.live.module.common.interfaces.EmptyLiveStateListener;
import com.raltedex.live.module.common.interfaces.PayCallback;
import com.raltedex.live.module.common.interfaces.UserFollowInfo;
import com.raltedex.module_common.payment.model.PaySdkModel;
import com.sd.lib.stream.FStream;

import java.util.Map;

public interface PaymentApi extends FStream {
    PaymentApi api = new FStream.ProxyBuilder().build(PaymentApi.class);

    void showPayDialog(Activity activity, EmptyLiveStateListener listener);

    void startPaySdk(Activity activity, PaySdkModel paySdk, PayCallback callback);
    void setPayCallback(UserFollowInfo payCallback);
    void sendPayRequest(String appid, String path, String username, String extra, Bundle bundle);

    boolean isPaying();
    void cancelPay();

    /**
     * Whether the user is logged in to the host app.
     */
    boolean isOpened();

    /**
     * Asks the user to log in; the listener hears when it is done.
     */
    void open(Activity activity, EmptyLiveStateListener listener);

    void login(Activity activity, EmptyLiveStateListener listener);

    /**
     * Shares a link through the host app.
     */
    void share(UserFollowInfo info);

    Map<String, String> getExtraParams();
    Map<String, String> getCommonParams();
    Map<String, String> getSignParams();

    /**
     * Login for callers that hold no activity.
     */
    class LoginManager
    {
        public static void login(Activity activity, EmptyLiveStateListener listener)
        {
            api.login(activity, listener);
        }
    }
}
