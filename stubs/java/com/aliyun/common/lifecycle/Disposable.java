package com.aliyun.common.lifecycle;

/* Stand-in for the video SDK's "frees its resources" interface. */
public interface Disposable {
    void dispose();
}
