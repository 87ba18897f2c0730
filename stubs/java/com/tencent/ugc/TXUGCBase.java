// Stand-in for Tencent's short-video SDK (com.tencent.ugc, LiteAV UGC; not served): keeps the
// licence that the app sets. The licence is verified by Tencent's licence server, which can't be
// reached here: it is never reported valid, so recording, generating and joining refuse (-5), as
// the real SDK does without a licence.
package com.tencent.ugc;

import android.content.Context;

public class TXUGCBase {
    private static final TXUGCBase instance = new TXUGCBase();
    private String licenceUrl;
    private String licenceKey;

    public static TXUGCBase getInstance() {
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
}
