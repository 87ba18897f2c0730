package com.aliyun.editor;

/*
 * Stand-in for the video SDK's editor callback (shrunk names as the app calls them):
 * a(type, id, param) / b(type, id, param) custom render hooks, a(position, duration) play
 * progress, a() data ready, b(error code), a(end code) at the end of the stream.
 */
public interface a {
    int a(int trackingType, int trackingId, int eventParam);

    int b(int trackingType, int trackingId, int eventParam);

    void a(long position, long duration);

    void a();

    void b(int errorCode);

    void a(int endCode);
}
