// Stand-in for the Polyv RTMP SDK's channel login (vendor repository only, shrunk names). The login
// is checked by Polyv's cloud, a sign-in service that can't be had here: a login with an empty
// channel id (code 5) or password (code 6) is refused at once, as the SDK does, and any other is
// answered like an unreachable server (code 3). The answer comes on the main thread. c() is the
// session of the last successful login (m() its channel id, n() its user id), which stays empty.
package com.easefun.polyvsdk.rtmp.core.a;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

public class c {
    private static final c SESSION = new c();
    private String channelId;
    private String userId;

    public static String b() {
        return "2.0.0";
    }

    public static c c() {
        return SESSION;
    }

    public String m() {
        return channelId;
    }

    public String n() {
        return userId;
    }

    public static void a(String channelId, String password, a listener) {
        final b response;
        if (TextUtils.isEmpty(channelId)) {
            response = new b(5, "channel id is empty");
        } else if (TextUtils.isEmpty(password)) {
            response = new b(6, "password is empty");
        } else {
            response = new b(3, "cannot reach the live server");
        }
        if (listener != null) {
            new Handler(Looper.getMainLooper()).post(() -> listener.a(response));
        }
    }

    public static void a(String channelId, String password, a listener, Context context) {
        a(channelId, password, listener);
    }
}
