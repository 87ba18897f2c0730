// Stand-in for the Polyv RTMP SDK (vendor repository only, shrunk names): a failed login's response,
// a() its code and b() its message.
package com.easefun.polyvsdk.rtmp.core.a;

public class b {
    private final int code;
    private final String message;

    public b(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public int a() {
        return code;
    }

    public String b() {
        return message;
    }
}
