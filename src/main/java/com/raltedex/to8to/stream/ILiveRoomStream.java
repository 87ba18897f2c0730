/*
 * Declares what the live room needs from the host app, reached through the DEFAULT proxy. This
 * covers login state and login, request parameters, payment, sharing and booking a service.
 * Callers such as the red-envelope stream use this proxy instead of a concrete class.
 */
package com.raltedex.to8to.stream;

import android.app.Activity;
import android.os.Bundle;

import com.raltedex.live.module.common.interfaces.InteractionModel;
import com.raltedex.live.module.common.interfaces.OnTo8toLoginListenerImpl;
import com.raltedex.live.module.common.interfaces.OnTo8toPayResultListener;
import com.raltedex.module_common.payment.model.PaySdkModel;
import com.sd.lib.stream.FStream;

import java.util.Map;

public interface ILiveRoomStream extends FStream
{
    ILiveRoomStream DEFAULT = new ProxyBuilder().build(ILiveRoomStream.class);

    /**
     * 直播间是否登录
     */
    boolean isLogin();

    void reLogin();

    /**
     * 获取公参
     */
    Map<String, String> getCommonParams();

    /**
     * Each of these methods returns a different key-value set for outgoing requests: public
     * parameters for server URLs, and HTTP headers.
     */
    Map<String, String> getJavaUrlPublicParams();

    Map<String, String> getHeaderParams();

    /**
     * 登录
     */
    void login(Activity activity, OnTo8toLoginListenerImpl listener);

    /**
     * 支付
     */
    void pay(Activity activity, PaySdkModel paySdkModel, OnTo8toPayResultListener listener);


    /**
     * 分享
     */
    void share(InteractionModel interactionModel);

    /**
     * Passes the plan, type and expert details, plus an extra Bundle, to the host's booking flow.
     */
    void appointLiveService(String planId,String type, String expert_user_id, String user_avatar, Bundle extra);

}
