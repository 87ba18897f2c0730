/*
 * Reacts to IM group join, quit and forced-logout events. A join success refreshes unread counts,
 * posts ReLoginImEvent and logs it, and a quit success resets GroupIntroductionLoader. The error
 * and logout paths build a confirm dialog on the current activity. Its 退出 button logs the user out
 * through AppInitializer and its other button clears an IM chat through ImSessionHelper. Each of
 * these paths does nothing when there is no current activity.
 */
package com.raltedex.im.impl;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;

import com.raltedex.live.event.ReLoginImEvent;
import com.raltedex.live.helper.GroupIntroductionLoader;
import com.raltedex.live.module.im.utils.ImSessionHelper;
import com.raltedex.live.module.im.utils.ImUnreadHelper;
import com.raltedex.live.module.im.stream.ImGroupCallback;
import com.raltedex.live.module.log.AppLogger;
import com.raltedex.module_common.app.AppInitializer;
import com.raltedex.module_common.d.AppConfig;
import com.raltedex.module_live.utils.LiveUtils;

public class ImLoginCallback implements ImGroupCallback
{
    /**
     * 重试次数
     */
    private int retryCount;

    @Override
    public void onJoinSuccess()
    {
        ImUnreadHelper.notifyUnreadChanged();
        //通知登陆成功
        com.sd.lib.eventbus.FEventBus.getDefault().post(new ReLoginImEvent());
        com.sd.lib.log.FLogger.get(AppLogger.class).info(ImLoginCallback.class.getSimpleName() + " imLoginSuccess post EIMOnReLoginIMEvent");
    }

    @Override
    public void onJoinError(int errorCode, String errorInfo)
    {
        final Activity activity = com.sd.libcore.utils.FActivityStack.getInstance().getLastActivity();
        if (activity == null)
            return;
        // Outside debug builds a join failure is silent: no dialog, no retry and no logout.
        if (!AppConfig.debug)
        {
            return;
        }
        String msg = "登录IM失败";
        if (!TextUtils.isEmpty(errorInfo))
        {
            // Code 6014 with info "timeout" gives "登录IM失败6014,timeout". An empty info leaves only
            // "登录IM失败", dropping the code as well.
            msg += errorCode + "," + errorInfo;
        }
        final com.sd.lib.dialogview.FConfirmDialogView dialog = new com.sd.lib.dialogview.impl.FDialogConfirmView(activity);
        dialog.setTextContent(msg).setTextCancel("退出").setTextConfirm("重试");
        dialog.setCallback(new com.sd.lib.dialogview.FConfirmDialogView.Callback()
        {
            @Override
            public void onClickCancel(View v, com.sd.lib.dialogview.FConfirmDialogView dialog)
            {
                super.onClickCancel(v, dialog);
                AppInitializer.getInstance().onUserLogout();
            }

            @Override
            public void onClickConfirm(View v, com.sd.lib.dialogview.FConfirmDialogView dialog)
            {
                super.onClickConfirm(v, dialog);
                // retryCount lives on this instance and this class never resets it. So 重试 clears
                // the live chat on the first three presses (count 0, 1, 2, ending at 3) and does
                // nothing on any later press, even in dialogs for later join errors.
                if (retryCount > 2)
                    return;
                retryCount++;
                ImSessionHelper.clearLiveChat();
            }
        });
        // Back and outside touches cannot close the dialog, so the user has to pick 退出 or 重试.
        dialog.getDialoger().setCancelable(false);
        dialog.getDialoger().setCanceledOnTouchOutside(false);
        dialog.getDialoger().showDialog();
    }

    @Override
    public void onQuitSuccess()
    {
        GroupIntroductionLoader.getInstance().reset();
    }

    @Override
    public void onQuitError(int errorCode, String errorInfo)
    {
        final Activity activity = com.sd.libcore.utils.FActivityStack.getInstance().getLastActivity();
        if (activity == null)
            return;
        final com.sd.lib.dialogview.FConfirmDialogView dialog = new com.sd.lib.dialogview.impl.FDialogConfirmView(activity);
        // Unlike the join-error dialog, this one is shown in every build.
        dialog.setTextContent("加入App群组失败").setTextCancel("退出").setTextConfirm("重试");
        dialog.setCallback(new com.sd.lib.dialogview.FConfirmDialogView.Callback()
        {
            @Override
            public void onClickCancel(View v, com.sd.lib.dialogview.FConfirmDialogView dialog)
            {
                super.onClickCancel(v, dialog);
                AppInitializer.getInstance().onUserLogout();
            }

            @Override
            public void onClickConfirm(View v, com.sd.lib.dialogview.FConfirmDialogView dialog)
            {
                super.onClickConfirm(v, dialog);
                // This retry clears the third-party chat instead and has no limit.
                ImSessionHelper.clearThirdChat();
            }
        });
        dialog.getDialoger().setCancelable(false);
        dialog.getDialoger().setCanceledOnTouchOutside(false);
        dialog.getDialoger().showDialog();
    }

    @Override
    public void onLogout()
    {
        // The activity here comes from LiveUtils rather than FActivityStack.
        final Activity activity = LiveUtils.getCurrentActivity();
        if (activity == null)
            return;
        final com.sd.lib.dialogview.FConfirmDialogView dialog = new com.sd.lib.dialogview.impl.FDialogConfirmView(activity);
        dialog.setTextContent("你的帐号在另一台手机上登录");
        dialog.setTextCancel("退出");
        // Only the 退出 button is given text here.
        dialog.setTextConfirm(null);
        dialog.setCallback(new com.sd.lib.dialogview.FConfirmDialogView.Callback()
        {
            @Override
            public void onClickCancel(View v, com.sd.lib.dialogview.FConfirmDialogView dialog)
            {
                super.onClickCancel(v, dialog);
                LiveUtils.enableLiveActivity(activity);
                AppInitializer.getInstance().onUserLogout();
            }

            @Override
            public void onClickConfirm(View v, com.sd.lib.dialogview.FConfirmDialogView dialog)
            {
                super.onClickConfirm(v, dialog);
                ImSessionHelper.clearLiveChat();
            }
        });
        // Unlike the error dialogs, this one is shown without turning off cancel or outside-touch
        // dismissal.
        dialog.getDialoger().showDialog();
    }

    @Override
    public Object getTagForStream(Class<? extends com.sd.lib.stream.FStream> clazz)
    {
        return null;
    }
}
