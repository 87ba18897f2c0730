/*
 * Reports call state changes (idle, ringing, off-hook) to a CallStateCallback through a
 * TelephonyManager listener. start registers the listener; stop unregisters it and drops the
 * context, the callback and the listener. The context and the listener's link back to the monitor
 * are both weak references, so registering with the system does not keep them alive.
 */
package com.lorvelia.supreme.sdk.video.record.util;

import android.content.Context;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;

import java.lang.ref.WeakReference;

public class PhoneStateMonitor {

    public interface CallStateCallback {
        void onIdle();

        void onRinging();

        void onOffhook();
    }

    /**
     * Weak, so the monitor does not keep its context alive; start does nothing once the context
     * has been collected.
     */
    private WeakReference<Context> contextRef;
    private CallStateCallback callback;
    private PhoneListener phoneListener;

    public PhoneStateMonitor(Context context) {
        this.contextRef = new WeakReference<>(context);
    }

    public void start() {
        Context context = contextRef.get();
        if (context == null) return;

        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        if (tm == null) return;

        // A failure in listen is printed, not rethrown, and phoneListener is already set by then,
        // so stop still runs its cleanup.
        try {
            phoneListener = new PhoneListener(this);
            tm.listen(phoneListener, PhoneStateListener.LISTEN_CALL_STATE);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public void setCallback(CallStateCallback callback) {
        this.callback = callback;
    }

    /**
     * Unregisters with LISTEN_NONE only while the context still exists, but always cuts the
     * listener's link back to the monitor, so a late system event finds no monitor.
     */
    public void stop() {
        if (phoneListener != null) {
            Context context = contextRef != null ? contextRef.get() : null;
            if (context != null) {
                TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
                if (tm != null) {
                    tm.listen(phoneListener, PhoneStateListener.LISTEN_NONE);
                }
            }
            phoneListener.clearRef();
            phoneListener = null;
        }
        if (contextRef != null) {
            contextRef.clear();
            contextRef = null;
        }
        callback = null;
    }

    /**
     * Static and holding the monitor only weakly, so the listener held by the system does not keep
     * the monitor alive; events are dropped once the monitor is collected or stopped.
     */
    private static class PhoneListener extends PhoneStateListener {

        WeakReference<PhoneStateMonitor> monitorRef;

        PhoneListener(PhoneStateMonitor monitor) {
            this.monitorRef = new WeakReference<>(monitor);
        }

        @Override
        public void onCallStateChanged(int state, String incomingNumber) {
            if (monitorRef == null) return;

            PhoneStateMonitor monitor = monitorRef.get();
            if (monitor == null) return;

            // The callback is checked in each case: a null callback, before setCallback or after
            // stop, ignores the event, and any other state is ignored silently.
            switch (state) {
                case TelephonyManager.CALL_STATE_IDLE:
                    if(monitor.callback != null) {
                        monitor.callback.onIdle();
                    }
                    break;
                case TelephonyManager.CALL_STATE_RINGING:
                    if(monitor.callback != null) {
                        monitor.callback.onRinging();
                    }
                    break;
                case TelephonyManager.CALL_STATE_OFFHOOK:
                    if(monitor.callback != null) {
                        monitor.callback.onOffhook();
                    }
                    break;
            }
        }

        void clearRef() {
            if(monitorRef != null) {
                monitorRef.clear();
                monitorRef = null;
            }
        }
    }
}
