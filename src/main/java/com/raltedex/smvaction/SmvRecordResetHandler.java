/*
 * Resets video editing by asking the shared VideoEditManager to close the publish page and then
 * release, in that order.
 */
package com.raltedex.smvaction;

import com.raltedex.live.module.smv.action.SmvPageAction;
import com.raltedex.live.module.smv.record.edit.VideoEditManager;
import com.sd.lib.stream.FStream;

public class SmvRecordResetHandler implements SmvPageAction {
    @Override
    public void execute() {
        VideoEditManager.getInstance().closePublishPage();
        VideoEditManager.getInstance().release();
    }

    @Override
    public Object getTagForStream(Class<? extends FStream> valueType) {
        return null;
    }
}
