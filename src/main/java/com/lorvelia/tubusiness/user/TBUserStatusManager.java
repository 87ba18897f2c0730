/*
 * Keeps the logged-in user in a lazily created singleton and ties login state to the IM connection
 * and the push alias. Login stores the user, connects IM with it and registers the user id as a
 * push alias of type "uid". Logout disconnects IM, removes that alias, clears the user and flags
 * the IM page to reload. Ticket expiry runs logout and then tells the status handler.
 */
package com.lorvelia.tubusiness.user;

import com.lorvelia.tubusiness.MyApp;
import com.lorvelia.tubusiness.handler.TBUserStatusMethodHandler;
import com.lorvelia.tubusiness.im.TBIMManager;
import com.umeng.message.PushAgent;
import com.umeng.message.UTrack;

public class TBUserStatusManager {

    //用户登录状态
    private TBUserInfo currentUser;
    private static volatile TBUserStatusManager instance;

    /**
     * Never returns null: when no user is stored, each call hands back a new empty TBUserInfo, so
     * null checks cannot detect a logged-out state.
     */
    public TBUserInfo getCurrentUser() {
        if (TBUserStatusManager.getInstance().currentUser != null)
            return TBUserStatusManager.getInstance().currentUser;
        return new TBUserInfo();
    }

    private TBUserStatusManager() {

    }

    /**
     * Double-checked locking, which depends on instance being volatile so that other threads never
     * see a partly built object.
     */
    public static TBUserStatusManager getInstance() {
        if (instance == null) {
            synchronized (TBUserStatusManager.class) {
                if (instance == null) {
                    instance = new TBUserStatusManager();
                }
            }
        }
        return instance;
    }


    /**
     * 登陆操作
     *
     */
    public void loginWithCurrentUser(TBUserInfo currentUser) {
        // A null user is ignored, and any previously stored user stays logged in.
        if (currentUser == null)
            return;
        TBUserStatusManager.getInstance().currentUser = currentUser;
        TBIMManager.connectIMWithUserInfo(currentUser);

        //注册友盟推送
        String aliasId = String.valueOf(currentUser.getUserId());
        PushAgent.getInstance(MyApp.getmContext()).addAlias(aliasId, "uid", new UTrack.ICallBack() {
            @Override
            public void onMessage(boolean isSuccess, String s) {
            }
        });
    }

    public void logout() {
        //断开IM连接
        TBIMManager.disConnectIM();

        // IM is disconnected even when no user is stored; removing the alias and clearing the user
        // only happen when one exists.
        if (currentUser == null)
            return;
        //移除友盟
        String aliasId = String.valueOf(currentUser.getUserId());
        PushAgent.getInstance(MyApp.getmContext()).deleteAlias(aliasId, "uid", new UTrack.ICallBack() {
            @Override
            public void onMessage(boolean isSuccess, String s) {
            }
        });
        //清除用户信息
        currentUser = null;

        //设置进入IM页面需重新加载
        TBIMManager.shouldShowIMPage(false);

    }

    public void userTicketExpired() {
        logout();
        TBUserStatusMethodHandler.userTicketExpired();
        //设置进入IM页面需重新加载
        TBIMManager.shouldShowIMPage(false);
    }
}
