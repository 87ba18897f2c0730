/*
 * Reacts to IM login and group events. Successful IM login posts unread and re-login events, and
 * joining the app group starts AeskeyUpdater. Failures show a confirm dialog on the current
 * activity offering exit, which logs out of the app, or retry. A forced offline shows a dialog on
 * the top live activity that also leaves the created room. Every handler needs a live activity and
 * returns silently when there is none.
 */
package com.raltedex.stream_impl.im;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;

import com.raltedex.live.common.AeskeyUpdater;
import com.raltedex.live.event.EIMOnReLoginIMEvent;
import com.raltedex.live.module.im.stream.IMStreamHandler;
import com.raltedex.live.module.im.utils.IMBusiness;
import com.raltedex.live.module.im.utils.IMUtils;
import com.raltedex.live.module.log.AppLogger;
import com.raltedex.module_common.app.App;
import com.raltedex.module_common.constant.ApkConstant;
import com.raltedex.module_live.utils.ModuleLiveUtils;
import com.sd.lib.dialogview.DialogConfirmView;
import com.sd.lib.dialogview.impl.FDialogConfirmView;
import com.sd.lib.eventbus.FEventBus;
import com.sd.lib.log.FLogger;
import com.sd.lib.stream.FStream;
import com.sd.libcore.utils.FActivityStack;

public class IMStreamHandlerImpl implements IMStreamHandler {


    /**
     * Counts retries made from the IM login error dialog. It is shared by all such dialogs from
     * this instance, and nothing in this class resets it.
     */
    private int retryTime;

    @Override
    public Object getTagForStream(Class<? extends FStream> streamClazz) {
        return null;
    }

    @Override
    public void imLoginSuccess() {
        // The unread event is posted before the re-login event, and the log line records that the
        // re-login event went out.
        IMUtils.postIMUnreadEvent();
        FEventBus.getDefault().post(new EIMOnReLoginIMEvent());
        FLogger.get(AppLogger.class).info(IMStreamHandlerImpl.class.getSimpleName() + " imLoginSuccess post " + EIMOnReLoginIMEvent.class.getSimpleName());
    }

    @Override
    public void imLoginError(int code, String desc) {
        final Activity activity = FActivityStack.getInstance().getLastActivity();
        if (activity == null) {
            return;
        }

        // The login error dialog appears only in debug builds; other builds ignore the error after
        // the activity check.
        if (ApkConstant.DEBUG) {
            String msg = "登录IM失败";
            // Code and description are appended with no separator before the code. Code 123 with
            // desc "x" gives "登录IM失败123,x", and an empty desc leaves only the base text.
            if (!TextUtils.isEmpty(desc)) {
                msg = msg + code + "," + desc;
            }

            final DialogConfirmView view = new FDialogConfirmView(activity);
            view.setTextContent(msg)
                    .setTextCancel("退出")
                    .setTextConfirm("重试");

            view.setCallback(new DialogConfirmView.Callback() {
                @Override
                public void onClickCancel(View v, DialogConfirmView dialog) {
                    super.onClickCancel(v, dialog);
                    App.getRaltedexApp().logout();
                }

                @Override
                public void onClickConfirm(View v, DialogConfirmView dialog) {
                    super.onClickConfirm(v, dialog);
                    // The check comes before the increment, so retries run while retryTime is 0, 1
                    // and 2. From the fourth click on, confirm only closes the dialog.
                    if (retryTime > 2) {
                        return;
                    }
                    retryTime++;
                    IMBusiness.login();
                }
            });
            // The dialog cannot be dismissed by the back key or by outside touches, so the user
            // must choose exit or retry.
            view.getDialoger().setCancelable(false);
            view.getDialoger().setCanceledOnTouchOutside(false);
            view.getDialoger().show();
        }
    }

    @Override
    public void imJoinAppGroupSuccess() {
        AeskeyUpdater.getInstance().start();
    }

    @Override
    public void imJoinAppGroupError(int code, String desc) {
        final Activity activity = FActivityStack.getInstance().getLastActivity();
        if (activity == null) {
            return;
        }

        final DialogConfirmView view = new FDialogConfirmView(activity);
        // Unlike the login error dialog, this one is not limited to debug builds.
        view.setTextContent("加入App群组失败")
                .setTextCancel("退出")
                .setTextConfirm("重试");

        view.setCallback(new DialogConfirmView.Callback() {
            @Override
            public void onClickCancel(View v, DialogConfirmView dialog) {
                super.onClickCancel(v, dialog);
                App.getRaltedexApp().logout();
            }

            @Override
            public void onClickConfirm(View v, DialogConfirmView dialog) {
                // Each confirm rejoins the app group with no retry limit.
                super.onClickConfirm(v, dialog);
                IMBusiness.joinAppGroup();
            }
        });
        view.getDialoger().setCancelable(false);
        view.getDialoger().setCanceledOnTouchOutside(false);
        view.getDialoger().show();
    }

    @Override
    public void imForceOffline() {
        // Uses the top live activity rather than the last activity in the stack, so no dialog
        // appears when no live screen is open.
        final Activity activity = ModuleLiveUtils.getTopLiveActivity();
        if (activity == null) {
            return;
        }

        final DialogConfirmView view = new FDialogConfirmView(activity);
        view.setTextContent("你的帐号在另一台手机上登录");
        view.setTextCancel("退出");
        // The confirm text is cleared, but the callback still calls IMBusiness.login() if confirm
        // fires.
        view.setTextConfirm(null);

        view.setCallback(new DialogConfirmView.Callback() {
            @Override
            public void onClickCancel(View v, DialogConfirmView dialog) {
                super.onClickCancel(v, dialog);
                // The room is left first, using the captured activity, and the app logs out
                // afterwards.
                ModuleLiveUtils.quitCreaterRoom(activity);
                App.getRaltedexApp().logout();
            }

            @Override
            public void onClickConfirm(View v, DialogConfirmView dialog) {
                super.onClickConfirm(v, dialog);
                IMBusiness.login();
            }
        });
        // This dialog keeps the dialoger's default cancel settings, unlike the two error dialogs.
        view.getDialoger().show();
    }
}
