/*
 * Static helpers that create and show the module's dialogs. Timed info and success tips and
 * loading indicators are built with h.Builder. A plain AppCompat confirm dialog is also available.
 * A non-cancelable report notice, ReportDialog, can close the hosting Activity when it is
 * confirmed. The tip helpers show nothing when the activity is null or finishing; the loading and
 * confirm helpers make no such check.
 */
package com.lorvelia.im.utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.mirovo.tmui.widget.dialog.h;
import com.lorvelia.contact.common.TConstact.TAppInfo;
import com.lorvelia.im.R;
import com.lorvelia.im.TSDKIMKit;

import java.util.concurrent.TimeUnit;

public class DialogHelper {


    /**
     * Uses a fixed 1500 ms, given as milliseconds, for the value passed to show(long).
     */
    public static void showToast(Activity activity, String msg) {
        showToastWithUnit(activity, msg, 1500, TimeUnit.MILLISECONDS);
    }

    /**
     * The caller's value is taken as milliseconds and goes on as the argument to show(long).
     */
    public static void showToastDelayed(Activity activity, String msg, long delay) {
        showToastWithUnit(activity, msg, delay, TimeUnit.MILLISECONDS);
    }

    public static void showToastWithUnit(Activity activity, String msg,
                                         long delay, TimeUnit unit) {

        // A null or finishing activity shows nothing, so callers may call this while the page is
        // already closing.
        if(activity!=null&&!activity.isFinishing()){
            h dialog = new h.Builder(activity).setIconType(h.Builder.ICON_TYPE_INFO).setTipWord(msg)
                    .create();
            // The unit is converted before the call; for example, delay 2 with TimeUnit.SECONDS
            // passes 2000.
            dialog.show(unit.toMillis(delay));
        }
    }

    /**
     * Uses the same activity guard as showToastWithUnit, but with the success icon and a fixed
     * 1500 ms.
     */
    public static void showSuccessToast(Activity activity, String msg) {
        if(activity!=null&&!activity.isFinishing()){
            h dialog = new h.Builder(activity)
                    .setIconType(h.Builder.ICON_TYPE_SUCCESS).setTipWord(msg)
                    .create();
            dialog.show(1500L);
        }

    }

    public static void showLoading(Context context) {
        showLoadingDialog(context, "加载中");
    }


    public static h createLoadingDialogCopy(Context context, String msg) {
        return new h.Builder(context).setIconType(h.Builder.ICON_TYPE_LOADING).setTipWord(msg).create();
    }

    /**
     * Returns the dialog without showing it, so the caller must show it and later dismiss it;
     * createLoadingDialogCopy builds an identical dialog.
     */
    public static h createLoadingDialog(Context context, String msg) {
        return new h.Builder(context).setIconType(h.Builder.ICON_TYPE_LOADING).setTipWord(msg).create();
    }

    /**
     * Shows the dialog at once and keeps no reference to it, so nothing returned here can dismiss
     * it later.
     */
    public static void showLoadingDialog(Context context, String msg) {
        new h.Builder(context).setIconType(h.Builder.ICON_TYPE_LOADING).setTipWord(msg).create().show();
    }


    /**
     * The "取消" button only dismisses the dialog. The "确定" button runs the caller's listener as
     * given.
     */
    public static androidx.appcompat.app.AlertDialog createConfirmDialog(Context context, String msg,
                                                               DialogInterface.OnClickListener positiveLitener) {
        return new androidx.appcompat.app.AlertDialog.Builder(context)
                .setMessage(msg)
                .setNegativeButton("取消", (dialog, which) -> dismissDialog(dialog, which))
                .setPositiveButton("确定", positiveLitener)
                .create();
    }


    private static void dismissDialog(DialogInterface dialog, int which) {
        dialog.dismiss();
    }


    // code 为 2 时，确认后关闭当前页面
    public static void showReportDialog(Context context, String code, String msg) {

        // Only code "2", or code "1" when the running app is not TO8TO, shows the dialog; any
        // other code, including null, does nothing. For example, code "1" in the TO8TO app shows
        // nothing.
        if ("2".equals(code) || ("1".equals(code) && TSDKIMKit.appInfo != TAppInfo.TO8TO)) {

            ReportDialog dialog = new ReportDialog(context, msg);
            dialog.show();
            // The listener is attached after show() because the button exists only once
            // ReportDialog.onCreate has set the content view, which happens on the first show.
            dialog.findViewById(R.id.btn_confirm).setOnClickListener((view) -> {

                dialog.dismiss();
                // Only code "2" closes the page, and only when the given context is an Activity.
                if ("2".equals(code)) {
                    if (context instanceof Activity) {
                        ((Activity) context).finish();
                    }

                }
            });
        }


    }


    /**
     * Notice dialog with a fixed title and fixed button text. Because it cannot be cancelled, the
     * confirm button is the only way to close it.
     */
    static class ReportDialog extends Dialog {

        Button confirmButton;

        TextView titleView;

        TextView messageView;

        /**
         * Replaced by the constructor argument, which may be null.
         */
        private String message = "";

        public ReportDialog(Context context, String message) {
            super(context);
            this.message = message;
        }

        /**
         * The view fields stay null until the dialog is first shown and this method runs.
         */
        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            LayoutInflater inflater = LayoutInflater.from(getContext());
            View view = inflater.inflate(R.layout.im_dialog_report, null);
            setContentView(view);
            messageView = view.findViewById(R.id.tv_message);
            titleView = view.findViewById(R.id.title);
            confirmButton = view.findViewById(R.id.btn_confirm);
            confirmButton.setText("知道了");
            titleView.setText("温馨提示");
            messageView.setText(message);
            // Back presses and taps outside are both ignored, so the user must press the confirm
            // button.
            setCanceledOnTouchOutside(false);
            setCancelable(false);

        }
    }

}
