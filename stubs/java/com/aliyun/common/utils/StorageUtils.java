package com.aliyun.common.utils;

import android.content.Context;

import java.io.File;

/* Stand-in for the video SDK's storage helper: the SDK's cache folder is the app's cache folder. */
public class StorageUtils {
    public static File getCacheDir(Context context) {
        return context.getCacheDir();
    }
}
