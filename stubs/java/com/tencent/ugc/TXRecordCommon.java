// Stand-in for Tencent's short-video SDK (com.tencent.ugc): the recorder's listener, result and
// settings.
package com.tencent.ugc;

import android.os.Bundle;

public class TXRecordCommon {
    /** startRecord: the SDK licence is not verified. */
    public static final int START_RECORD_ERR_LICENCE_VERIFICATION_FAILED = -5;

    public interface ITXVideoRecordListener {
        void onRecordEvent(int event, Bundle param);

        void onRecordProgress(long milliSecond);

        void onRecordComplete(TXRecordResult result);
    }

    public static class TXRecordResult {
        public int retCode;
        public String descMsg;
        public String videoPath;
        public String coverPath;
    }

    public static class TXUGCCustomConfig {
        public boolean isFront = true;
        public int minDuration = 5000;
        public int maxDuration = 60000;
        public int videoResolution = 1;
        public int videoFps = 20;
        public int audioSampleRate = 48000;
        public boolean needEdit = true;
    }
}
