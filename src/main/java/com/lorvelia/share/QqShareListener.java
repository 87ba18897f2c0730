package com.lorvelia.share;

import android.app.Activity;
import android.widget.Toast;

import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

import java.lang.ref.WeakReference;

/**
 * Bridges Tencent UI callbacks to ShareListener. The activity reference is weak, so a pending share
 * does not keep it alive; the share listener is also held strongly so its callbacks are delivered.
 */
public class QqShareListener implements IUiListener {

    private final WeakReference<ShareListener> listener;
    private final WeakReference<Activity> activity;
    private final ShareListener heldListener;

    public QqShareListener(ShareListener listener, Activity activity) {
        this.listener = new WeakReference<>(listener);
        this.heldListener = listener;
        this.activity = new WeakReference<>(activity);
    }

    @Override
    public void onComplete(Object response) {
        if (listener.get() != null) {
            listener.get().onComplete();
        }
    }

    @Override
    public void onError(UiError uiError) {
        // Error code -6 also shows a toast asking for a newer QQ client; the listener is still
        // told.
        if (uiError.errorCode == -6 && activity.get() != null) {
            Toast.makeText(activity.get(), "请下载安装最新版qq客户端", Toast.LENGTH_LONG).show();
        }
        if (listener.get() != null) {
            // The message joins errorMessage and errorDetail with one space.
            listener.get().onError(uiError.errorCode, uiError.errorMessage + " " + uiError.errorDetail);
        }
    }

    @Override
    public void onCancel() {
        if (listener.get() != null) {
            listener.get().onCancel();
        }
    }

}
