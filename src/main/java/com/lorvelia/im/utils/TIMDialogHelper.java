/*
 * Shows short tip dialogs from the TMUI library for success, error and loading states, plus a
 * two-button confirm dialog. The success and error helpers skip a null or finishing activity and
 * close themselves after a set time. The create methods and showCommAlertDialog return dialogs
 * that the caller must show and dismiss.
 */
package com.lorvelia.im.utils;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

import com.mirovo.tmui.widget.dialog.TMUITipDialog;

import java.util.concurrent.TimeUnit;

public class TIMDialogHelper {

    public static void showOKToast(Activity activity, String text) {
        // The default display time is 1500 milliseconds. The four-argument overload converts any
        // TimeUnit to milliseconds, so 2 SECONDS becomes 2000.
        showOKToast(activity,text,1500L, TimeUnit.MILLISECONDS);
    }

    public static void showOKToast(Activity activity, String text,long time) {
        showOKToast(activity,text,time, TimeUnit.MILLISECONDS);
    }
    public static void showOKToast(Activity activity, String text,long time,TimeUnit unit) {
        // A finishing activity is skipped, because there is no live window to attach the dialog
        // to.
        if (activity != null && !activity.isFinishing()) {
            new TMUITipDialog.Builder(activity)
                    .setIconType(TMUITipDialog.Builder.ICON_TYPE_SUCCESS)
                    .setTipWord(text)
                    .create().show(unit.toMillis(time));
        }
    }

    public static void showErrorToast(Activity activity, String text) {
        if (activity != null && !activity.isFinishing()) {
            new TMUITipDialog.Builder(activity)
                    .setIconType(TMUITipDialog.Builder.ICON_TYPE_FAIL)
                    .setTipWord(text)
                    .create().show(1500L);
        }
    }

    public static void showLoading(Context context) {
        // Uses the default loading text. The dialog is shown with no timeout and is not returned.
        showLoading(context, "加载中");
    }

    public static TMUITipDialog createOperatingLoading(Context context, String text) {
       // Built but not shown. The caller keeps the returned dialog to show it and dismiss it
       // around the operation; createLoading builds the same dialog.
       return new TMUITipDialog.Builder(context)
                .setIconType(TMUITipDialog.Builder.ICON_TYPE_LOADING)
                .setTipWord(text)
                .create();
    }

    public static TMUITipDialog createLoading(Context context, String text) {
        return new TMUITipDialog.Builder(context)
                .setIconType(TMUITipDialog.Builder.ICON_TYPE_LOADING)
                .setTipWord(text)
                .create();
    }

    public static void showLoading(Context context, String text) {
        new TMUITipDialog.Builder(context)
                .setIconType(TMUITipDialog.Builder.ICON_TYPE_LOADING)
                .setTipWord(text)
                .create().show();
    }

    public static AlertDialog showCommAlertDialog(Context context, String msg, DialogInterface.OnClickListener positiveListener) {
        // Cancel only dismisses, and confirm runs positiveListener. The dialog is returned
        // unshown, so callers must call show().
        return new AlertDialog.Builder(context)
                .setMessage(msg)
                .setNegativeButton("取消", (dialog, which) -> dialog.dismiss())
                .setPositiveButton("确定", positiveListener)
                .create();
    }
}
