// Stand-in for the TiSDK beauty engine (cn.tillusory.sdk; native, vendor-only). init asks the
// vendor's licence server to accept the key, which can't be reached here: it always refuses, and
// the callback gets the "key invalid" status. Stickers live in the app's files directory.
package cn.tillusory.sdk;

import android.content.Context;

import cn.tillusory.sdk.bean.InitStatus;

import java.io.File;

public class TiSDK {
    public interface TiInitCallback {
        void finish(InitStatus initStatus);
    }

    public static void init(String key, Context context, TiInitCallback callback) {
        callback.finish(new InitStatus(InitStatus.KEY_INVALID, "licence refused"));
    }

    public static String getStickerPath(Context context) {
        File dir = new File(context.getFilesDir(), "TiSDK/sticker");
        dir.mkdirs();
        return dir.getAbsolutePath();
    }
}
