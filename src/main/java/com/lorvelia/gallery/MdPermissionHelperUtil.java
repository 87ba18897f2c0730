/*
 * Wraps the Android runtime-permission flow for one activity. A caller picks permissions by preset
 * key, array or list, and each one is checked against the permissions the app's manifest requests.
 * The caller then calls apply with a callback: apply reports granted at once if everything is
 * held, and otherwise requests only the missing permissions under PERMISSION_REQUEST_CODE. The
 * activity must forward its onRequestPermissionsResult here. That method reports a denial or
 * success, or, when the denial looks final, shows a dialog that leads to the app's settings page
 * and finishes the activity.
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
import android.provider.Settings;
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

public class MdPermissionHelperUtil {
    private Activity mActivity;
    private PermissionCallback mPermissionCallback;
    /**
     * Rationale state sampled in apply before the system dialog. onRequestPermissionsResult
     * compares it with the state after the dialog to separate a plain denial from one the system
     * will no longer ask about.
     */
    private boolean showRational;
    /**
     * Set only through a setPermissionList overload, so one of those must run before apply or
     * reApply reads it.
     */
    private String[] permissions;
    /**
     * Shared by the permission request and the settings-page launch, so results for both arrive
     * with the same code.
     */
    public static final int PERMISSION_REQUEST_CODE = 0x718;

    public MdPermissionHelperUtil(Activity activity) {
        mActivity = activity;
    }

    /**
     * Expands a preset key through getPermissName. An unknown key yields an empty array, which
     * passes the manifest check and makes apply report granted at once.
     */
    public MdPermissionHelperUtil setPermissionList(@PermissionEnum String permissions) {
        this.permissions = getPermissName(permissions);
        checkIfPermissionPresentInAndroidManifest();
        return this;
    }

    public MdPermissionHelperUtil setPermissionList(String[] permissions) {
        this.permissions = permissions;
        checkIfPermissionPresentInAndroidManifest();
        return this;
    }

    public MdPermissionHelperUtil setPermissionList(List<String> permissions) {
        this.permissions = permissions.toArray(new String[permissions.size()]);
        checkIfPermissionPresentInAndroidManifest();
        return this;
    }

    /**
     * Throws on the first permission the manifest does not request, so an undeclared permission
     * stops configuration instead of reaching requestPermissions.
     */
    private void checkIfPermissionPresentInAndroidManifest() {
        for (String permission : permissions) {
            if (!hasPermissionInManifest(permission)) {
                throw new RuntimeException("Permission (" + permission + ") Not Declared in manifest");
            }
        }
    }

    public void apply(final PermissionCallback permissionCallback) {
        this.mPermissionCallback = permissionCallback;
        if (!checkSelfPermission(permissions)) {
            // Sampled before the request. It is false both when the permissions were never asked
            // for and when the user chose not to be asked again, and the result handler needs this
            // earlier value to tell those cases apart.
            showRational = shouldShowRational(permissions);
            // Only the missing permissions are requested, so the result arrays cover that subset
            // rather than the full list.
            ActivityCompat.requestPermissions(mActivity, filterNotGrantedPermission(permissions), PERMISSION_REQUEST_CODE);
        } else {
            if (mPermissionCallback != null) mPermissionCallback.onPermissionGranted();
        }
    }

    /**
     * Repeats apply with the stored callback and permissions. It does nothing until apply has run
     * once with a non-null callback.
     */
    public void reApply() {
        if (mPermissionCallback != null && permissions != null)
            apply(mPermissionCallback);
    }

    /**
     * Must be called from the activity's own onRequestPermissionsResult; other request codes are
     * ignored. The arrays are walked in parallel, so permissions[i] matches grandResults[i].
     */
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grandResults) {
        if (requestCode == PERMISSION_REQUEST_CODE) {
            boolean hasPermissionDismiss = false, isGrant;
            List<String> granted = new ArrayList<>();
            ArrayList<String> dismiss = new ArrayList<>();
            int i = 0;
            for (int result : grandResults) {
                if (result != PackageManager.PERMISSION_GRANTED) {
                    dismiss.add(permissions[i]);
                    hasPermissionDismiss = true;
                } else {
                    granted.add(permissions[i]);
                }
                i++;
            }
            if (hasPermissionDismiss) {
                // Rationale state after the denial. If it was false before the request and is
                // still false now, the denial is treated as final. For example, a user who earlier
                // chose not to be asked again gets the settings dialog instead of
                // onPermissionDenied.
                isGrant = shouldShowRational(permissions);
                if (!showRational && !isGrant && mPermissionCallback != null) {
                    // permanently denied: ask the user to enable them in settings
                    showApplyDialog(dismiss);
                } else {
                    if (!dismiss.isEmpty() && mPermissionCallback != null)
                        mPermissionCallback.onPermissionDenied(dismiss);  /*some permission denied*/
                }
            } else if (grandResults.length > 0) {
                // Reached only when every result is granted. An empty result array, which the
                // system delivers when the request is interrupted, calls neither callback.
                if (mPermissionCallback != null) mPermissionCallback.onPermissionGranted();  /*all permission granted*/
            }
        }
    }

    /**
     * Keeps input order, so apply never asks again for a permission that is already held.
     */
    private String[] filterNotGrantedPermission(String[] permissions) {
        List<String> notGrantedPermission = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(mActivity, permission) != PackageManager.PERMISSION_GRANTED) {
                notGrantedPermission.add(permission);
            }
        }
        return notGrantedPermission.toArray(new String[notGrantedPermission.size()]);
    }

    /**
     * Returns true only if every permission is held, so an empty array returns true.
     */
    public boolean checkSelfPermission(final String[] permissions) {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(mActivity, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    private boolean shouldShowRational(final String[] permissions) {
        boolean showRational = false;
        for (String permission : permissions) {
            if (ActivityCompat.shouldShowRequestPermissionRationale(mActivity, permission)) {
                showRational = true;
                break;
            }
        }
        return showRational;
    }

    /**
     * Reads the permissions the app's manifest requests. Any lookup failure is printed and counted
     * as not declared, which makes the caller throw.
     */
    private boolean hasPermissionInManifest(String permissionName) {
        try {
            PackageInfo packageInfo = mActivity.getPackageManager().getPackageInfo(
                    mActivity.getPackageName(), PackageManager.GET_PERMISSIONS);
            if (packageInfo.requestedPermissions != null) {
                for (String p : packageInfo.requestedPermissions) {
                    if (p.equals(permissionName)) {
                        return true;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    public void showPermissionDeniedToast(List<String> permissions) {

    }

    /**
     * 弹出对话框
     */
    public void showApplyDialog(ArrayList<String> permission) {
        // Non-cancelable, so the user must pick one of the two buttons, and both end by finishing
        // the activity.
        AlertDialog.Builder dialog = new AlertDialog.Builder(mActivity);
        dialog.setCancelable(false).setMessage("您未允许应用获取手机的" + getPermissionStr(permission) + "权限,您可以在系统设置中开启。").setPositiveButton("去设置",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        openAppDetailsActivity();
                        dialog.dismiss();
                        mActivity.finish();
                    }
                }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                mActivity.finish();
            }
        }).show();
    }

    /**
     * 获取权限集合对应的名称组，如(相机，位置等)
     */
    private String getPermissionStr(List<String> permissionlist) {
        // Appends a comma-terminated label for each recognised group, then drops the last comma.
        // Read and write storage share one label, and so do coarse and fine location. If nothing
        // matches, a fixed generic label is returned. For example, CAMERA plus
        // ACCESS_FINE_LOCATION yields the camera and location labels joined by one comma.
        StringBuffer permisionStrBuffer = new StringBuffer();
        permisionStrBuffer.append(permissionlist.contains(Manifest.permission.CAMERA) ? ("相机") + "," : "");
        permisionStrBuffer.append(permissionlist.contains(Manifest.permission.RECORD_AUDIO) ? ("录音音频") + "," : "");
        permisionStrBuffer.append(permissionlist.contains(Manifest.permission.WRITE_EXTERNAL_STORAGE) ||
                permissionlist.contains(Manifest.permission.READ_EXTERNAL_STORAGE) ? ("读写存储空间") + "," : "");
        permisionStrBuffer.append(permissionlist.contains(Manifest.permission.READ_PHONE_STATE) ? ("电话状态") + "," : "");
        permisionStrBuffer.append(permissionlist.contains(Manifest.permission.ACCESS_COARSE_LOCATION) ||
                permissionlist.contains(Manifest.permission.ACCESS_FINE_LOCATION) ? ("位置信息") + "," : "");
        permisionStrBuffer.append(permissionlist.contains(Manifest.permission.CALL_PHONE) ? ("拨打电话") + "," : "");


        Log.i("osmd", permisionStrBuffer.toString());
        //去掉最后一个逗号
        String result = "";
        if (TextUtils.isEmpty(permisionStrBuffer.toString())) {
            result = "权限不足";
        } else {
            // Every appended label ends in a comma, so removing the final character leaves the
            // labels comma-separated.
            result = permisionStrBuffer.substring(0, permisionStrBuffer.length() - 1);
        }
        return result;
    }

    /**
     * 跳转到当前app详情界面
     */
    private void openAppDetailsActivity() {
        Intent intent = new Intent();
        intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        // The package: URI selects this app's own details page in system settings.
        intent.setData(Uri.parse("package" + ":" + mActivity.getPackageName()));
        mActivity.startActivityForResult(intent, PERMISSION_REQUEST_CODE);
    }

    /**
     * Marks values expected to be one of the preset keys below. It is kept in class files only,
     * and nothing checks the value at runtime.
     */
    @Documented
    @Retention(RetentionPolicy.CLASS)
    @Target({ElementType.METHOD, ElementType.PARAMETER, ElementType.FIELD,
            ElementType.LOCAL_VARIABLE})
    public @interface PermissionEnum {
        String PERMISS_TO8TO_FIRST = "to8to_first";
        String PERMISS_TO8TO_LAUNCH = "to8to_launch";
        String PERMISS_WRITE_EXTERNAL_STORAGE = "storage";
        String PERMISS_CAMERA = "camera";
        String PERMISS_CALL_PHONE = "callphone";
        String PERMISS_LOCATION = "location";
    }

    /**
     * 获取具体应用权限组
     */
    private static String[] getPermissName(@PermissionEnum String permission) {
        // The camera key also includes write storage, and both location keys include coarse and
        // fine location. A key that is not listed falls through to the empty array.
        String[] permissions = new String[0];
        switch (permission) {
            case PermissionEnum.PERMISS_CAMERA:
                permissions = new String[]{Manifest.permission.CAMERA,Manifest.permission.WRITE_EXTERNAL_STORAGE};
                break;
            case PermissionEnum.PERMISS_WRITE_EXTERNAL_STORAGE:
                permissions = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE};
                break;
            case PermissionEnum.PERMISS_TO8TO_LAUNCH:
                permissions = new String[]{Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
                break;
            case PermissionEnum.PERMISS_TO8TO_FIRST:
                permissions = new String[]{Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION};
                break;
            case PermissionEnum.PERMISS_CALL_PHONE:
                permissions = new String[]{Manifest.permission.CALL_PHONE};
                break;
            case PermissionEnum.PERMISS_LOCATION:
                permissions = new String[]{Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION};
                break;
        }
        return permissions;
    }

    /**
     * onPermissionGranted fires from apply or from a fully granted result. onPermissionDenied
     * receives only the denied permissions and is skipped when the settings dialog is shown.
     */
    public interface PermissionCallback {
        void onPermissionGranted();

        void onPermissionDenied(List<String> permissions);
    }
}
