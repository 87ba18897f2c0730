package com.aliyun.qupai.editor;

/*
 * Stand-in for the video SDK's compose (export) callback (shrunk names as the app calls them):
 * a(error code), b(progress 0..100), a() when the output is written.
 */
public interface d {
    void a(int errorCode);

    void b(int progress);

    void a();
}
