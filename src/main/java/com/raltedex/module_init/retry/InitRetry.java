/*
 * Singleton handler that re-sends the init request through FNetRetryHandler, with MAX_RETRY_COUNT
 * given as its retry limit. onRetry reports each attempt's outcome to the LoadSession, and a
 * successful init also posts a RefreshEvent. onStateChanged(true) closes any earlier prompt;
 * onStateChanged(false) clears the singleton, so the next getInstance builds a fresh handler.
 * onRetryMaxCount shows a non-cancelable confirm dialog, but only when the app is in the
 * foreground and a current activity exists; confirming calls start on the same object.
 */
package com.raltedex.module_init.retry;

import android.app.Activity;
import android.view.View;

import com.raltedex.live.helper.CityListApi;
import com.raltedex.live.module.common.event.RefreshEvent;
import com.raltedex.live.module.http.request.EncryptedResponseCallback;
import com.raltedex.live.module.log.AppLogger;
import com.raltedex.module_init.model.InitActModel;
import com.raltedex.module_live.utils.LiveUtils;
import com.sd.lib.retry.FNetRetryHandler;

public class InitRetry extends FNetRetryHandler {

    /**
     * Passed to the base constructor as the retry limit; the dialog text in onRetryMaxCount states
     * the same number literally, so change the two together.
     */
    private static final int MAX_RETRY_COUNT = 10;
    private static final long RETRY_DELAY_MS = 5000L;

    /**
     * Read and written only under the InitRetry.class lock, through the synchronized getInstance
     * and the block in onStateChanged.
     */
    private static InitRetry instance;

    /**
     * The confirm prompt currently shown, or null; kept so it can be closed when retrying starts
     * again.
     */
    private com.sd.lib.dialogview.FConfirmDialogView dialog;

    private InitRetry() {
        super(com.sd.lib.context.FContext.get(), MAX_RETRY_COUNT);
    }

    public static synchronized InitRetry getInstance() {
        if (instance == null) {
            instance = new InitRetry();
        }
        return instance;
    }

    @Override
    protected void onStateChanged(boolean isRetrying) {
        super.onStateChanged(isRetrying);
        if (isRetrying) {
            com.sd.lib.log.FLogger.get(AppLogger.class).info(InitRetry.class.getSimpleName() + " start");
            dismissDialog();
        } else {
            com.sd.lib.log.FLogger.get(AppLogger.class).info(InitRetry.class.getSimpleName() + " stop");
            synchronized (InitRetry.class) {
                // The next getInstance then creates a new handler, while a confirm callback still
                // holds and restarts this old object.
                instance = null;
            }
        }
    }

    @Override
    protected void onRetry(final LoadSession callback) {
        com.sd.lib.log.FLogger.get(AppLogger.class).info(InitRetry.class.getSimpleName() + " onRetry: " + getRetryCount());

        // callback.onLoading() runs before the request, and every outcome below ends with
        // onLoadSuccess() or onLoadError(). A successful init also posts a RefreshEvent.
        callback.onLoading();

        // Unlike InitBusiness, no tag is passed to the callback here.
        CityListApi.requestInit(new EncryptedResponseCallback<InitActModel>() {
            @Override
            public void onSuccess() {
                if (getActModel().isOk()) {
                    callback.onLoadSuccess();
                    // The event is posted only after the session has been told the load succeeded.
                    RefreshEvent refreshEvent = new RefreshEvent();
                    com.sd.lib.eventbus.FEventBus.getDefault().post(refreshEvent);
                } else {
                    com.sd.lib.log.FLogger.get(AppLogger.class).severe(InitRetry.class.getSimpleName() + " failed: " + getActModel().getStatus());
                    callback.onLoadError();
                }
            }

            @Override
            public void onError(Exception e) {
                super.onError(e);
                com.sd.lib.log.FLogger.get(AppLogger.class).severe(InitRetry.class.getSimpleName() + " onError: " + e);
                callback.onLoadError();
            }

            @Override
            public void onCancel() {
                super.onCancel();
                com.sd.lib.log.FLogger.get(AppLogger.class).severe(InitRetry.class.getSimpleName() + " onCancel");
                // A cancelled request counts as a failed attempt.
                callback.onLoadError();
            }
        });
    }

    @Override
    protected void onRetryMaxCount() {
        super.onRetryMaxCount();
        com.sd.lib.log.FLogger.get(AppLogger.class).severe(InitRetry.class.getSimpleName() + " onRetryMaxCount");
        // In the background no prompt is shown and nothing restarts the retries here.
        if (com.sd.lib.utils.context.FPackageUtil.isAppBackground()) {
            return;
        }

        Activity activity = LiveUtils.getCurrentActivity();
        if (activity == null) {
            return;
        }

        // Closes any earlier prompt so at most one is held in the dialog field.
        dismissDialog();

        String text = "已经尝试初始化10次失败，是否继续重试？";
        com.sd.lib.dialogview.FConfirmDialogView dialog = new com.sd.lib.dialogview.impl.FDialogConfirmView(activity);
        dialog.setTextContent(text);
        dialog.setTextConfirm("重试");
        dialog.setCallback(new com.sd.lib.dialogview.FConfirmDialogView.Callback() {
            @Override
            public void onClickConfirm(View v, com.sd.lib.dialogview.FConfirmDialogView dialog) {
                super.onClickConfirm(v, dialog);
                InitRetry.this.start();
            }
        });
        // Back presses cannot dismiss it.
        dialog.getDialoger().setCancelable(false);
        dialog.getDialoger().showDialog();
        // Stored so dismissDialog can close it when a new retry run begins.
        this.dialog = dialog;
    }

    private void dismissDialog() {
        if (dialog != null) {
            dialog.getDialoger().closeDialog();
            dialog = null;
        }
    }
}
