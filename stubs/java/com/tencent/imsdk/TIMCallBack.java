// Stand-in for Tencent IM (com.tencent.imsdk, not served): the result of a call without a value.
package com.tencent.imsdk;

public interface TIMCallBack {
    void onError(int code, String desc);

    void onSuccess();
}
