// Stand-in for Tencent's short-video SDK (com.tencent.ugc): the editor's constants and structs.
package com.tencent.ugc;

import android.graphics.Bitmap;
import android.widget.FrameLayout;

public class TXVideoEditConstants {
    public static final int PREVIEW_RENDER_MODE_FILL_SCREEN = 1;
    public static final int PREVIEW_RENDER_MODE_FILL_EDGE = 2;
    /** generate / join: the SDK licence is not verified. */
    public static final int GENERATE_RESULT_LICENCE_VERIFICATION_FAILED = -5;

    public static class TXPreviewParam {
        public FrameLayout videoView;
        public int renderMode = PREVIEW_RENDER_MODE_FILL_EDGE;
    }

    public static class TXGenerateResult {
        public int retCode;
        public String descMsg;
    }

    public static class TXJoinerResult {
        public int retCode;
        public String descMsg;
    }

    public static class TXVideoInfo {
        public Bitmap coverImage;
        public long duration;
        public long fileSize;
        public float fps;
        public int bitrate;
        public int width;
        public int height;
        public int audioSampleRate;
    }

    public static class TXThumbnail {
        public int count;
        public int width;
        public int height;
    }

    public static class TXSpeed {
        public int speedLevel;
        public long startTime;
        public long endTime;
    }

    public static class TXRect {
        public float x;
        public float y;
        public float width;
    }

    public static class TXAbsoluteRect {
        public int x;
        public int y;
        public int width;
        public int height;
    }
}
