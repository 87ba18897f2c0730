/*
 * Supplies red-envelope actions by delegating the pay dialog to the shared PaymentApi proxy and
 * forwarding plain results to the flagged variant.
 */
package com.raltedex.redenvelopeaction;

import android.app.Activity;

import com.raltedex.api.PaymentApi;
import com.raltedex.live.module.common.interfaces.EmptyLiveStateListener;
import com.raltedex.live.module.red_envelope.api2.RedEnvelopeApi;
import com.sd.lib.stream.FStream;

public class RedEnvelopeRouter implements RedEnvelopeApi {
    @Override
    public void showPayDialog(Activity activity, EmptyLiveStateListener listener) {
        PaymentApi.api.showPayDialog(activity, listener);
    }

    @Override
    public void onResult(final boolean status, final String msg) {
        // Plain results are treated as the flagged form with refreshing set to false.
        onResultWithFlag(status, msg, false);
    }

    @Override
    public void onResultWithFlag(boolean status, String msg, boolean refreshing) {

    }

    @Override
    public Object getTagForStream(Class<? extends FStream> valueType) {
        return null;
    }
}
