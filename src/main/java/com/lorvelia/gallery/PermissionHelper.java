/*
 * Checks and requests runtime permissions for one activity and reports back through
 * PermissionCallback. A caller first sets the permissions by group name, array or list; each of
 * these throws if the manifest does not request one of them. The caller then calls request. When
 * everything is already granted, onGranted fires at once. Otherwise only the missing permissions
 * are asked for under REQUEST_CODE, and the activity must forward its result to
 * onRequestPermissionsResult, which compares the rationale flag from before and after the request
 * to choose between onDenied and a settings dialog.
 */
package com.lorvelia.gallery;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;
import java.util.ArrayList;
import java.util.List;

public class PermissionHelper {


    /**
     * Used for both the permission request and the app settings screen, so result handlers see
     * this same code from either one.
     */
    public static final int REQUEST_CODE = 1816;

    private Activity activity;
    private PermissionCallback callback;
    private String[] permissions;
    /**
     * Rationale flag taken just before asking; onRequestPermissionsResult compares it with the
     * flag read after the answer.
     */
    private boolean showRationale;

    public PermissionHelper(Activity activity) {
        this.activity = activity;
    }

    /**
     * An unknown group gives an empty array. That array passes the manifest check and makes
     * request call onGranted straight away.
     */
    public PermissionHelper requestGroup(@PermissionGroup String permissionGroup) {
        this.permissions = getPermissionsForGroup(permissionGroup);
        checkDeclared();
        return this;
    }

    public PermissionHelper setPermissions(String[] permissions) {
        this.permissions = permissions;
        checkDeclared();
        return this;
    }

    public PermissionHelper setPermissionList(List<String> permissionList) {
        // A null list throws NullPointerException here.
        this.permissions = permissionList.toArray(new String[permissionList.size()]);
        checkDeclared();
        return this;
    }

    /**
     * Stops at the first undeclared permission. A null array throws NullPointerException from the
     * loop, so setPermissions(null) fails at once.
     */
    private void checkDeclared() {
        for (String permission : permissions) {
            if (!isDeclared(permission)) {
                throw new RuntimeException("Permission (" + permission + ") Not Declared in manifest");
            }
        }
    }

    /**
     * A setter must run first, since with permissions still null hasPermissions throws. A null
     * callback is allowed, and then nothing is reported.
     */
    public void request(PermissionCallback callback) {
        this.callback = callback;
        if (!hasPermissions(permissions)) {
            showRationale = shouldShowRationale(permissions);
            // Permissions already granted are left out, so the result arrays cover only the ones
            // still missing.
            ActivityCompat.requestPermissions(activity, filterUngranted(permissions), REQUEST_CODE);
        } else {
            if (this.callback != null) {
                this.callback.onGranted();
            }
        }
    }

    /**
     * Does nothing unless an earlier request stored a non-null callback.
     */
    public void retryRequest() {
        if (callback != null && permissions != null) {
            request(callback);
        }
    }

    public void onRequestPermissionsResult(
            int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Other request codes and an empty result array are ignored, so no callback fires.
        if (requestCode == REQUEST_CODE && grantResults.length > 0) {
            List<String> grantedList = new ArrayList<>();
            ArrayList<String> deniedList = new ArrayList<>();
            boolean granted = true;
            boolean never = false;
            int i = 0;
            // i pairs each result with the permission at the same index of the system's array.
            for (int grantResult : grantResults) {
                if (grantResult != PackageManager.PERMISSION_GRANTED) {
                    granted = false;
                    deniedList.add(permissions[i]);
                } else {
                    grantedList.add(permissions[i]);
                }
                i++;
            }

            if (!granted) {
                // This reads the parameter array from the system, not the field. Example: on a
                // first denial there is no rationale before but one after, so never is true and
                // onDenied runs.
                never = shouldShowRationale(permissions);
                // Denied without a rationale before or after the request: the user chose "don't ask again"
                if (!showRationale && !never && this.callback != null) {
                    // Reached only with a callback set. The dialog ends the activity whichever
                    // button is pressed, and onDenied is not called on this path.
                    showSettingsDialog(deniedList);
                } else {
                    if (!grantedList.isEmpty() && this.callback != null) {
                    }
                    // The callback gets only the denied names; granted ones are not reported here.
                    if (!deniedList.isEmpty() && this.callback != null) {
                        this.callback.onDenied(deniedList);
                    }
                }
            } else {
                if (this.callback != null) {
                    this.callback.onGranted();
                }
            }
        }
    }

    /**
     * Keeps the input order; an all-granted input gives an empty array.
     */
    private String[] filterUngranted(String[] permissions) {
        List<String> ungranted = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                ungranted.add(permission);
            }
        }
        return ungranted.toArray(new String[ungranted.size()]);
    }

    /**
     * True for an empty array, since no permission can fail the check.
     */
    public boolean hasPermissions(String[] permissions) {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /**
     * True as soon as any permission has a rationale to show. False for an empty array.
     */
    private boolean shouldShowRationale(String[] permissions) {
        boolean show = false;
        for (String permission : permissions) {
            show = ActivityCompat.shouldShowRequestPermissionRationale(this.activity, permission);
            if (show) {
                break;
            }
        }
        return show;
    }

    /**
     * Looks the name up among the permissions this package requests in its manifest. Any exception
     * is logged and counted as not declared, which makes checkDeclared throw.
     */
    private boolean isDeclared(String permission) {
        try {
            PackageManager pm = activity.getPackageManager();
            PackageInfo packageInfo = pm.getPackageInfo(
                    activity.getPackageName(),
                    PackageManager.GET_PERMISSIONS);
            if (packageInfo.requestedPermissions != null) {
                for (String p : packageInfo.requestedPermissions) {
                    if (p.equals(permission)) {
                        return true;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * The dialog cannot be cancelled. The positive button opens app settings and then finishes the
     * activity; the negative button only finishes it.
     */
    public void showSettingsDialog(ArrayList<String> deniedList) {
        new AlertDialog.Builder(activity)
                .setCancelable(false)
                .setMessage("您未允许应用获取手机的" + describePermissions(deniedList) + "权限,您可以在系统设置中开启。")
                .setPositiveButton("去设置",
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                openAppSettings();
                                dialog.dismiss();
                                activity.finish();
                            }
                        }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                activity.finish();
            }
        }).show();
    }

    /**
     * Adds a label with a trailing comma for each known permission in the list, then cuts the last
     * comma. Either storage permission gives one shared label, and either location permission
     * gives one shared label. Example: CAMERA and READ_EXTERNAL_STORAGE give two labels joined by
     * one comma. A list with none of these gives the fallback text.
     */
    private String describePermissions(List<String> deniedList) {
        StringBuffer buffer = new StringBuffer();
        buffer.append(deniedList.contains(Manifest.permission.CAMERA) ? "相机," : "");
        buffer.append(deniedList.contains(Manifest.permission.RECORD_AUDIO) ? "录音音频," : "");
        buffer.append(deniedList.contains(Manifest.permission.WRITE_EXTERNAL_STORAGE) ||
                deniedList.contains(Manifest.permission.READ_EXTERNAL_STORAGE) ? "读写存储空间," : "");
        buffer.append(deniedList.contains(Manifest.permission.READ_PHONE_STATE) ? "电话状态," : "");
        buffer.append(deniedList.contains(Manifest.permission.ACCESS_COARSE_LOCATION) ||
                deniedList.contains(Manifest.permission.ACCESS_FINE_LOCATION) ? "位置信息," : "");
        buffer.append(deniedList.contains(Manifest.permission.CALL_PHONE) ? "拨打电话," : "");
        Log.i("osmd", buffer.toString());

        if (TextUtils.isEmpty(buffer.toString())) {
            return "权限不足";
        } else {
            return buffer.substring(0, buffer.length() - 1);
        }
    }

    public void onPermissionsDenied(List<String> deniedList) {

    }

    /**
     * Opens this app's system details screen through a package URI built from its own package
     * name, under REQUEST_CODE.
     */
    private void openAppSettings() {
        Intent intent = new Intent();
        intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
        Uri uri = Uri.parse("package:" + activity.getPackageName());
        intent.setData(uri);
        activity.startActivityForResult(intent, PermissionHelper.REQUEST_CODE);
    }

    /**
     * An unknown name matches no case and returns the empty array. A null name throws
     * NullPointerException from the string switch.
     */
    private static String[] getPermissionsForGroup(@PermissionGroup String permissionGroup) {
        String[] permssions = new String[]{};
        switch (permissionGroup) {
            case PermissionGroup.GROUP_CAMERA:
                permssions = new String[]{Manifest.permission.CAMERA,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE};
                break;
            case PermissionGroup.GROUP_STORAGE:
                permssions = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE};
                break;
            case PermissionGroup.GROUP_LAUNCH:
                permssions = new String[]{Manifest.permission.READ_PHONE_STATE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE};
                break;
            case PermissionGroup.GROUP_CALL_PHONE:
                permssions = new String[]{Manifest.permission.CALL_PHONE};
                break;
            case PermissionGroup.GROUP_FIRST:
                permssions = new String[]{Manifest.permission.READ_PHONE_STATE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.ACCESS_COARSE_LOCATION,
                        Manifest.permission.ACCESS_FINE_LOCATION};
                break;
            case PermissionGroup.GROUP_LOCATION:
                permssions = new String[]{
                        Manifest.permission.ACCESS_COARSE_LOCATION,
                        Manifest.permission.ACCESS_FINE_LOCATION
                };
        }
        return permssions;
    }

    /**
     * Only marks where a group name is expected. Nothing checks the value at run time, so any
     * string compiles.
     */
    @Documented
    @Retention(RetentionPolicy.CLASS)
    @Target({ElementType.METHOD, ElementType.PARAMETER, ElementType.FIELD, ElementType.LOCAL_VARIABLE})
    public @interface PermissionGroup {

        String GROUP_CAMERA = "camera";
        String GROUP_STORAGE = "storage";
        String GROUP_CALL_PHONE = "callphone";
        String GROUP_FIRST = "to8to_first";
        String GROUP_LAUNCH = "to8to_launch";
        String GROUP_LOCATION = "location";
    }

    /**
     * onDenied receives the names refused in the last request.
     */
    public interface PermissionCallback {

        void onGranted();

        void onDenied(List<String> list);

    }

}
