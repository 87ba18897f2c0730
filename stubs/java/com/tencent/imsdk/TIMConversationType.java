// Stand-in for Tencent IM (com.tencent.imsdk, not served).
package com.tencent.imsdk;

public enum TIMConversationType {
    Invalid, C2C, Group, System
}
