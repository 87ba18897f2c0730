/*
 * Decides whether OSS uploading is on from the cached init data's open_sts value.
 */
package com.raltedex.uploadaction;

import com.raltedex.live.module.uploadimg.config.UploadConfig;
import com.raltedex.module_common.e.InitActStorage;
import com.raltedex.module_init.model.InitActModel;
import com.sd.lib.stream.FStream;

public class StsUploadEnabledChecker implements UploadConfig {
    @Override
    public boolean isOssEnabled() {
        final InitActModel init = InitActStorage.queryInitAct();
        // With no init data cached, the answer defaults to true; once it exists, only the value 1
        // enables it.
        if (init == null) {
            return true;
        }
        return init.getOpen_sts() == 1;
    }

    @Override
    public Object getTagForStream(Class<? extends FStream> aClass) {
        return null;
    }
}
