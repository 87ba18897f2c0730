// Stand-in for Tencent IM (com.tencent.imsdk, not served).
package com.tencent.imsdk;

public enum TIMMessageStatus {
    Sending, SendSucc, SendFail, HasDeleted
}
