// Stand-in for Tencent IM (com.tencent.imsdk, not served).
package com.tencent.imsdk;

public enum TIMElemType {
    Invalid, Text, Custom, Sound
}
