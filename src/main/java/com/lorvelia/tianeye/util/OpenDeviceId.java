package com.lorvelia.tianeye.util;

import android.content.Context;

/**
 * DeviceIdHelper under the names that its other callers use.
 */
public class OpenDeviceId extends DeviceIdHelper {

    public static void initEntry(Context application) {
        initMiitLibrary(application);
    }
}
