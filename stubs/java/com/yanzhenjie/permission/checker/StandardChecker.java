// Stand-in for AndPermission (com.yanzhenjie.permission, not served): whether runtime permissions
// are granted, as Android's own check answers it.
package com.yanzhenjie.permission.checker;

import android.content.Context;
import android.content.pm.PackageManager;

public class StandardChecker {
    public boolean hasPermission(Context context, String... permissions) {
        for (String permission : permissions) {
            if (context.checkPermission(permission, android.os.Process.myPid(), android.os.Process.myUid())
                    != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }
}
