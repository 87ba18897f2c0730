package com.bun.miitmdid.core;

import android.content.Context;

/**
 * Stand-in for the MSA device-identifier SDK's loader (native code in the real SDK). There is no
 * native library to load here.
 */
public class JLibrary {

    public static void InitEntry(Context context) {
    }
}
