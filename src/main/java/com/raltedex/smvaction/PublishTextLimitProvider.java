/*
 * Answers media-info queries with stored or fixed values: the frame count is the publish text
 * limit from cached init data, and the duration is a constant 300.
 */
package com.raltedex.smvaction;

import com.raltedex.live.module.common.videoeditor.MediaInfo;
import com.raltedex.module_common.e.InitActStorage;
import com.raltedex.module_init.model.InitActModel;
import com.sd.lib.stream.FStream;

public class PublishTextLimitProvider implements MediaInfo {
    @Override
    public int getFrameCount() {
        final InitActModel initActModel = InitActStorage.queryInitAct();
        if (initActModel != null) {
            return initActModel.getPublish_text_limit();
        }
        // When no init data is stored, the frame count is 0.
        return 0;
    }

    @Override
    public int getDuration() {
        return 300;
    }

    @Override
    public Object getTagForStream(Class<? extends FStream> valueType) {
        return null;
    }
}
