// Stand-in for AndPermission (com.yanzhenjie.permission, not served): the shrunk name of
// StandardChecker that the code calls, with hasPermission shrunk to a.
package com.yanzhenjie.permission.a;

import android.content.Context;

import com.yanzhenjie.permission.checker.StandardChecker;

public class s extends StandardChecker {
    public boolean a(Context context, String... permissions) {
        return hasPermission(context, permissions);
    }
}
