// Stand-in for AndPermission (com.yanzhenjie.permission, not served).
package com.yanzhenjie.permission;

import android.content.Context;

import com.yanzhenjie.permission.checker.StandardChecker;

public class AndPermission {
    public static boolean hasPermissions(Context context, String... permissions) {
        return new StandardChecker().hasPermission(context, permissions);
    }
}
