// Stand-in for Tencent LiteAV (com.tencent.rtmp, not served): keeps the licence that the app sets
// and the log settings. The licence is verified by Tencent's licence server, which can't be
// reached here: it is never reported valid, so pushing refuses to start (TXLivePusher).
package com.tencent.rtmp;

import android.content.Context;

public class TXLiveBase {
    private static final TXLiveBase instance = new TXLiveBase();
    private static boolean consoleEnabled;
    private static int logLevel;
    private String licenceUrl;
    private String licenceKey;

    public static TXLiveBase getInstance() {
        return instance;
    }

    public void setLicence(Context context, String url, String key) {
        licenceUrl = url;
        licenceKey = key;
    }

    /** The licence server's answer: no licence is valid. */
    boolean licenceVerified() {
        return false;
    }

    public static void setConsoleEnabled(boolean enabled) {
        consoleEnabled = enabled;
    }

    public static void setLogLevel(int level) {
        logLevel = level;
    }
}
