/*
 * Abstract base for live-list tab views: it listens for IM messages, turns each message of data
 * type 18 into an onLiveStopped call carrying the room id, and never intercepts a message.
 * Subclasses supply the room removal, refreshPeriodically and loadData. A lazily built looper with
 * interval LOOP_INTERVAL logs each run and calls refreshPeriodically.
 */
package com.raltedex.module_main.appview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.CallSuper;

import com.raltedex.live.model.custommsg.CustomMsgLiveStopped;
import com.raltedex.module_main.callback.PageCallback;
import com.sd.lib.im.callback.ImMessageListener;
import com.sd.lib.im.msg.ImMessage;
import com.sd.lib.looper.Looper;
import com.sd.lib.looper.impl.SimpleLooper;
import com.sd.libcore.utils.LogUtils;
import com.sd.libcore.view.BaseAppView;

public abstract class LiveBaseTabView extends BaseAppView implements PageCallback, ImMessageListener {

    protected static final int MODE_DEFAULT = 0;
    protected static final int MODE_ALTERNATE = 1;

    protected static final int MODE_ACTIVE = 1;
    protected static final int MODE_EXTRA = 2;

    public static final long LOOP_INTERVAL = 20000;

    private Looper looper;

    public LiveBaseTabView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Builds the looper on first use and reuses it afterwards, so the interval is set only once,
     * when the looper is created.
     */
    private Looper getLooper() {
        if (looper == null) {
            looper = new SimpleLooper();
            looper.setInterval(LOOP_INTERVAL);
        }
        return looper;
    }

    /**
     * Subclasses that override this must call super, or stop messages no longer reach
     * onLiveStopped.
     */
    @CallSuper
    @Override
    public void onReceiveMessage(ImMessage msg) {
        int type = msg.getDataType();
        switch (type) {
            // 直播结束消息
            case 18: {
                // The payload of a type-18 message is assumed to be a CustomMsgLiveStopped; a null
                // payload is skipped without a callback.
                CustomMsgLiveStopped msgLiveStopped = (CustomMsgLiveStopped) msg.getData();
                if (msgLiveStopped != null) {
                    onLiveStopped(msgLiveStopped.getRoom_id());
                }
                break;
            }
        }
    }

    @Override
    public boolean interceptMessage(ImMessage message) {
        return false;
    }

    protected abstract void onLiveStopped(int roomId);

    private void startLoop() {
        this.getLooper().start(new Runnable() {
            @Override
            public void run() {
                LogUtils.log(getClass().getName() + ":onLoopRun");
                refreshPeriodically();
            }
        });
    }

    private void stopLoop() {
        // Stopping before any loop started creates no looper and does nothing.
        if (looper != null) {
            looper.stop();
        }
    }

    @Override
    public void showLoading() {
        LogUtils.log(getClass().getSimpleName() + ">>>onRefreshAll()");
    }

    @Override
    public void hideLoading() {
        LogUtils.log(getClass().getSimpleName() + ">>>onRefreshCurrent");
    }

    protected abstract void refreshPeriodically();

    @Override
    public void reset() {
        LogUtils.log(getClass().getSimpleName() + ">>>onViewActived");
    }

    protected View getViewPagerIgnorePullView() {
        return null;
    }

    public abstract void loadData();
}
