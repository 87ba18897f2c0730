/*
 * Shows a modal AlertDialog with a fixed title, the caller's message and two buttons, where only
 * the positive button labelled btR runs the caller's listener.
 */
package com.lorvelia.supreme.sdk.video.record.util;

import android.app.Activity;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

public class VideoDialogUtil {

    /**
     * 弹窗
     * @param activity
     * @param message
     * @param btW "取消"
     * @param btR "确定"
     * @param listener
     */
    public static void showTipDialog(Activity activity, String message, String btW, String btR, DialogInterface.OnClickListener listener) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle("温馨提示");
        builder.setMessage(message);
        builder.setPositiveButton(btR,listener);
        // With a null listener the negative button only dismisses, since AlertDialog closes itself
        // after any button click.
        builder.setNegativeButton(btW, null);
        builder.show();
    }
}
