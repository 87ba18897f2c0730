// Stand-in for QQ's open SDK (com.tencent.connect.share): sharing needs the QQ app. Plain: it
// reports that QQ is not installed.
package com.tencent.connect.share;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import com.tencent.connect.auth.QQToken;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

public class QzoneShare {

    public QzoneShare(Context context, QQToken token) {
    }

    public void shareToQzone(Activity activity, Bundle params, IUiListener listener) {
        listener.onError(new UiError(Tencent.ERROR_NOT_INSTALLED, "QQ is not installed", null));
    }
}
