package com.lorvelia.tubusiness;

import android.app.Activity;
import android.os.Bundle;

import com.raltedex.api.PaymentApi;
import com.raltedex.live.module.common.interfaces.EmptyLiveStateListener;
import com.raltedex.live.module.common.interfaces.InteractionModel;
import com.raltedex.live.module.common.interfaces.OnTo8toLoginListenerImpl;
import com.raltedex.live.module.common.interfaces.PayCallback;
import com.raltedex.live.module.common.interfaces.UserFollowInfo;
import com.raltedex.module_common.payment.model.PaySdkModel;
import com.raltedex.to8to.stream.ILiveRoomStream;

import java.util.HashMap;
import java.util.Map;

/**
 * The app's side of PaymentApi: the login state, the login and the share go to the app's live
 * room bridge (ILiveRoomStream, LiveRoomStreamImpl). Paying is billing, which the app doesn't
 * rebuild: no payment is made, so the pay dialog never reports a paid user (onOpen) and nothing is
 * ever being paid. The app adds no parameters of its own to the live module's requests.
 */
public class PaymentApiImpl implements PaymentApi {

    @Override
    public void showPayDialog(Activity activity, EmptyLiveStateListener listener) {
    }

    @Override
    public void startPaySdk(Activity activity, PaySdkModel paySdk, PayCallback callback) {
    }

    @Override
    public void setPayCallback(UserFollowInfo payCallback) {
    }

    @Override
    public void sendPayRequest(String appid, String path, String username, String extra, Bundle bundle) {
    }

    @Override
    public boolean isPaying() {
        return false;
    }

    @Override
    public void cancelPay() {
    }

    @Override
    public boolean isOpened() {
        return ILiveRoomStream.DEFAULT.isLogin();
    }

    @Override
    public void open(Activity activity, EmptyLiveStateListener listener) {
        login(activity, listener);
    }

    /**
     * The listener hears onOpen once the user is logged in, onClose when the login is left.
     */
    @Override
    public void login(Activity activity, final EmptyLiveStateListener listener) {
        ILiveRoomStream.DEFAULT.login(activity, new OnTo8toLoginListenerImpl() {
            @Override
            public void onLoginSuccess() {
                listener.onOpen();
            }

            @Override
            public void onLoginClose() {
                listener.onClose();
            }
        });
    }

    /**
     * The link to share stands in the info's detail: its address, image, title and text, and the
     * mini program's key, title and account.
     */
    @Override
    public void share(UserFollowInfo info) {
        UserFollowInfo.LinkInfo link = info.getDetail();
        InteractionModel.ShareInfoBean shareInfo = new InteractionModel.ShareInfoBean(link.getUserId(), link.getUserName(), link.getAvatar(), link.getSign());
        shareInfo.setMiniKey(link.getJob());
        shareInfo.setMiniTitle(link.getCity());
        shareInfo.setMiniWechat(link.getSchool());
        InteractionModel model = new InteractionModel();
        model.setShareInfoBean(shareInfo);
        ILiveRoomStream.DEFAULT.share(model);
    }

    @Override
    public Map<String, String> getExtraParams() {
        return new HashMap<>();
    }

    @Override
    public Map<String, String> getCommonParams() {
        return new HashMap<>();
    }

    @Override
    public Map<String, String> getSignParams() {
        return new HashMap<>();
    }

    @Override
    public Object getTagForStream(Class<? extends com.sd.lib.stream.FStream> clazz) {
        return null;
    }
}
