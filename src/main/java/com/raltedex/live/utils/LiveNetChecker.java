/*
 * Gates an action on the current network type: on mobile data it asks the user through
 * LiveNetTipDialog, on Wi-Fi or Ethernet it accepts at once, and for any other type, including no
 * connection, it shows a toast and calls neither listener method.
 */
package com.raltedex.live.utils;

import android.app.Activity;
import android.net.ConnectivityManager;
import android.view.View;

import com.raltedex.live.dialog.LiveNetTipDialog;
import com.sd.lib.dialogview.DialogConfirmView;
import com.sd.lib.receiver.FNetworkReceiver;
import com.obtenor.tmui.common.toast.InteractionToast;

public class LiveNetChecker
{
    /**
     * The listener may be null; the mobile dialog still shows, but its answer is then ignored.
     */
    public static void check(Activity activity, CheckResultListener listener)
    {
        int netState = FNetworkReceiver.getNetworkType(activity);
        switch (netState)
        {
            // Here the result arrives later, from a dialog button; each override calls its super
            // method before notifying the listener.
            case ConnectivityManager.TYPE_MOBILE:
                final LiveNetTipDialog dialog = new LiveNetTipDialog(activity);
                dialog.setCallback(new DialogConfirmView.Callback()
                {
                    @Override
                    public void onClickCancel(View v, DialogConfirmView view)
                    {
                        super.onClickCancel(v, view);
                        if (listener != null)
                        {
                            listener.onRejected();
                        }
                    }

                    @Override
                    public void onClickConfirm(View v, DialogConfirmView view)
                    {
                        super.onClickConfirm(v, view);
                        if (listener != null)
                        {
                            listener.onAccepted();
                        }
                    }
                });
                dialog.getDialoger().show();
                break;
            case ConnectivityManager.TYPE_WIFI:
            case ConnectivityManager.TYPE_ETHERNET:
                if (listener != null)
                {
                    listener.onAccepted();
                }
                break;
            // Neither onAccepted nor onRejected is called here, so a caller waiting on the
            // listener gets no answer.
            default:
                InteractionToast.show("无网络");
                break;
        }
    }

    /**
     * onRejected comes only from the cancel button of the mobile-data dialog.
     */
    public interface CheckResultListener
    {
        void onAccepted();

        void onRejected();
    }
}
