// Stand-in for AndPermission (com.yanzhenjie.permission, not served): the shrunk name of
// Permission.transformText that the code calls.
package com.yanzhenjie.permission.f;

import android.content.Context;

import com.yanzhenjie.permission.runtime.Permission;

import java.util.List;

public class f {
    public static List<String> a(Context context, List<String> permissions) {
        return Permission.transformText(context, permissions);
    }
}
