/*
 * Obtains the device's OAID through the MDID SDK and forwards it to an OidCallback. isSupported
 * starts the SDK with this object registered as the listener; when the SDK reports back through
 * OnSupport, the identifier is read, the supplier is shut down and the value is passed on. The
 * callback is kept in a field and may be null, in which case the result is dropped.
 */
package com.lorvelia.tianeye.util;

import android.content.Context;
import android.util.Log;

import androidx.annotation.NonNull;

import com.bun.miitmdid.core.IIdentifierListener;
import com.bun.miitmdid.core.MdidSdk;
import com.bun.miitmdid.core.MdidSdkHelper;
import com.bun.miitmdid.supplier.IdSupplier;

public class OaidListener implements IIdentifierListener {

    private OidCallback callback;

    public OaidListener(OidCallback callback) {
        this.callback = callback;
    }

    public boolean isSupported(Context context) {
        // Any code other than the five rejected below counts as supported and is logged at debug
        // level.
        int result = initMdidHelper(context);
        // These init result codes mean the OAID is not available
        if (result == 1008612) {
            return false;
        } else if (result == 1008613) {
            return false;
        } else if (result == 1008611) {
            return false;
        } else if (result == 1008614) {
            return false;
        } else if (result == 1008615) {
            return false;
        }
        Log.d(getClass().getSimpleName(), "return value: " + String.valueOf(result));
        return true;
    }

    private int initMdidHelper(Context context) {
        return MdidSdkHelper.InitSdk(context, true, this);
    }

    private int initMdidSdk(Context context) {
        MdidSdk sdk = new MdidSdk();
        return sdk.InitSdk(context, this);
    }

    @Override
    public void OnSupport(boolean isSupport, IdSupplier _supplier) {
        // With no supplier the callback is never invoked, so a caller waiting on it receives
        // nothing.
        if (_supplier == null) {
            return;
        }
        String oaid = _supplier.getOAID();
        // The supplier is shut down right after the identifier is read.
        _supplier.shutDown();
        if (callback != null) {
            callback.onOaidResult(oaid);
        }
    }

    public interface OidCallback {
        void onOaidResult(@NonNull String oaid);
    }
}
