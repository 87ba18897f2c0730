/*
 * Starts the login of this type by creating a random UUID and writing it to the AppLogger log. The
 * activity and callback are not touched in this body.
 */
package com.raltedex.stream_impl.login;

import android.app.Activity;

import com.raltedex.live.module.log.AppLogger;
import com.raltedex.live.module.login.stream.LoginStreamLoginSina;
import com.sd.lib.log.FLogger;
import com.sd.lib.stream.FStream;
import com.sd.libcore.utils.FCommonCallback;

import java.util.Map;
import java.util.UUID;

public class LoginStreamLoginSinaImpl implements LoginStreamLoginSina {

    @Override
    public Object getTagForStream(Class<? extends FStream> streamClazz) {
        return null;
    }

    @Override
    public void loginStartLoginSina(Activity activity, FCommonCallback<Map<String, String>> callback) {
        // Each call gets a fresh UUID, and it appears only in the log line.
        String uuid = UUID.randomUUID().toString();
        FLogger.get(AppLogger.class).info("startLoginSina uuid:" + uuid);
    }
}
