/*
 * Shows a two-button confirmation dialog on the given activity, with a fixed title, the given
 * message, and the confirm and cancel labels.
 */
package com.lorvelia.supreme.sdk.video.record.util;

import android.app.Activity;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

/**
 * Note:AlertDialogHelper
 */
public class AlertDialogHelper {

    /**
     * 统一调用
     *
     * @param activity
     * @param message
     * @param cancel
     * @param confirm
     * @param listener
     */
    public static void showTipDialog(Activity activity, String message, String cancel, String confirm, DialogInterface.OnClickListener listener) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle("温馨提示");
        builder.setMessage(message);
        builder.setPositiveButton(confirm, listener);
        // The null listener lets the cancel button only close the dialog; only the confirm button
        // reaches the caller's listener.
        builder.setNegativeButton(cancel, null);
        builder.show();
    }
}
