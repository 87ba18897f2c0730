// Stand-in for Tencent's short-video joiner (com.tencent.ugc): joining re-encodes in native code
// and needs the SDK licence that TXUGCBase never gets verified, so a join reports -5 to the
// listener (on the main thread), as the real SDK does.
package com.tencent.ugc;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.List;

public class TXVideoJoiner {
    private final Handler main = new Handler(Looper.getMainLooper());
    private TXVideoJoinerListener listener;
    private List<String> videoPathList;

    public interface TXVideoJoinerListener {
        void onJoinProgress(float progress);

        void onJoinComplete(TXVideoEditConstants.TXJoinerResult result);
    }

    public TXVideoJoiner(Context context) {
    }

    public void setVideoJoinerListener(TXVideoJoinerListener listener) {
        this.listener = listener;
    }

    /** @return 0, or -1 for an empty list */
    public int setVideoPathList(List<String> videoPathList) {
        this.videoPathList = videoPathList;
        return videoPathList == null || videoPathList.isEmpty() ? -1 : 0;
    }

    public void setSplitScreenList(List<TXVideoEditConstants.TXAbsoluteRect> rects, int canvasWidth, int canvasHeight) {
    }

    public void splitJoinVideo(int videoCompressed, String videoOutputPath) {
        final TXVideoEditConstants.TXJoinerResult result = new TXVideoEditConstants.TXJoinerResult();
        result.retCode = TXVideoEditConstants.GENERATE_RESULT_LICENCE_VERIFICATION_FAILED;
        result.descMsg = "licence verification failed";
        main.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) listener.onJoinComplete(result);
            }
        });
    }
}
