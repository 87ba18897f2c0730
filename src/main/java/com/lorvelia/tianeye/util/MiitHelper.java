/*
 * Fetches the device OAID through the MdidSdk and hands it to a caller-supplied AppIdsUpdater.
 * isSupport starts the SDK with this object as its listener. It returns false for any of five
 * listed init codes and true for every other code. The identifier arrives later through OnSupport,
 * not from isSupport.
 */
package com.lorvelia.tianeye.util;

import android.content.Context;
import android.util.Log;

import androidx.annotation.NonNull;

import com.bun.miitmdid.core.IIdentifierListener;
import com.bun.miitmdid.core.MdidSdk;
import com.bun.miitmdid.core.MdidSdkHelper;
import com.bun.miitmdid.supplier.IdSupplier;

public class MiitHelper implements IIdentifierListener {

    public interface AppIdsUpdater {
        void OnIdsAvalid(@NonNull String oaid);
    }

    private AppIdsUpdater _listener;

    public MiitHelper(AppIdsUpdater listener) {
        _listener = listener;
    }


    public boolean isSupport(Context context) {
        int ret = CallFromReflect(context);
        // SDK 初始化失败的返回码
        if (ret == 1008612) {
            return false;
        } else if (ret == 1008613) {
            return false;
        } else if (ret == 1008611) {
            return false;
        } else if (ret == 1008614) {
            return false;
        } else if (ret == 1008615) {
            return false;
        }
        Log.d(this.getClass().getSimpleName(), "return value: " + String.valueOf(ret));
        return true;
    }

    private int CallFromReflect(Context context) {
        // Registers this object as the listener, so OnSupport is called back on it.
        return MdidSdkHelper.InitSdk(context, true, this);
    }

    private int DirectCall(Context context) {
        return new MdidSdk().InitSdk(context, this);
    }

    @Override
    public void OnSupport(boolean isSupport, IdSupplier _supplier) {
        if (_supplier == null) {
            return;
        }
        // The OAID is read before shutDown releases the supplier. The listener then receives it,
        // which may be null or empty.
        String oaid = _supplier.getOAID();
        _supplier.shutDown();
        if (_listener != null) {
            _listener.OnIdsAvalid(oaid);
        }
    }
}
