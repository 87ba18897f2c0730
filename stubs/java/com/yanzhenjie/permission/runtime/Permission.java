// Stand-in for AndPermission (com.yanzhenjie.permission, not served): the names that users read
// for runtime permissions, as Android labels them (the permission's own name when it has no label).
package com.yanzhenjie.permission.runtime;

import android.content.Context;
import android.content.pm.PackageManager;

import java.util.ArrayList;
import java.util.List;

public class Permission {
    public static List<String> transformText(Context context, List<String> permissions) {
        final PackageManager manager = context.getPackageManager();
        final List<String> names = new ArrayList<>();
        for (String permission : permissions) {
            String name;
            try {
                name = manager.getPermissionInfo(permission, 0).loadLabel(manager).toString();
            } catch (Exception e) {
                name = permission.substring(permission.lastIndexOf('.') + 1);
            }
            if (!names.contains(name)) {
                names.add(name);
            }
        }
        return names;
    }
}
