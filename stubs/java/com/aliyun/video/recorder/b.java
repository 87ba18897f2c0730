package com.aliyun.video.recorder;

/*
 * Stand-in for the video SDK's crop callback (shrunk name as the app calls it): a(progress 0..100),
 * b(error code), a(duration of the output, ms) when done, aj_() when a cancel has finished.
 */
public interface b {
    void a(int progress);

    void b(int errorCode);

    void a(long duration);

    void aj_();
}
