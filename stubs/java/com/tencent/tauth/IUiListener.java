// Stand-in for QQ's open SDK (com.tencent.tauth), a sign-in service that needs the QQ app and
// Tencent's server: not served by any registry. Plain: QQ is never installed here.
package com.tencent.tauth;

public interface IUiListener {

    void onComplete(Object response);

    void onError(UiError error);

    void onCancel();
}
