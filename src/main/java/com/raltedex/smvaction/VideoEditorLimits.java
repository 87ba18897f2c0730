/*
 * Supplies fixed edit duration bounds: a minimum of 5 * 1000 = 5000 and a maximum of 60 * 1000 =
 * 60000.
 */
package com.raltedex.smvaction;

import com.raltedex.live.module.common.videoeditor.EditLimit;
import com.sd.lib.stream.FStream;

public class VideoEditorLimits implements EditLimit {

    @Override
    public int getMinDuration() {
        return 5 * 1000;
    }

    @Override
    public int getMaxDuration() {
        return 60 * 1000;
    }

    @Override
    public Object getTagForStream(Class<? extends FStream> valueType) {
        return null;
    }
}
