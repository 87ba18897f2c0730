/*
 * Runs the Android runtime-permission flow for the play operation. It asks the system only for
 * permissions that are missing and never asked before; otherwise it offers a dialog that clears
 * the stored "already asked" flags. Those flags live in the default SharedPreferences, keyed by
 * permission name, and requestPermissions must run first because it sets the activity, preferences
 * and both lists that the other members read. The callback fires only below Marshmallow or when
 * nothing is missing.
 */
package com.easefun.polyvrtmp.permission;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Build;
import android.preference.PreferenceManager;

import java.util.ArrayList;

public class PolyvPermission {
    private PermissionCallback callback = null;

    private SharedPreferences preferences = null;
    private Activity activity = null;

    /**
     * Pending means missing and never asked; denied means missing and asked before. Both lists are
     * rebuilt on each request and read later by the dialog handlers.
     */
    private ArrayList<String> pendingPermissions = null;
    private ArrayList<String> deniedPermissions = null;

    @TargetApi(Build.VERSION_CODES.M)
    public void requestPermissions(Activity activity, OperationType type) {
        this.activity = activity;

        // Below Marshmallow permissions are granted at install, so the flow ends at once without
        // touching preferences.
        if (!isMarshmallowOrLater()) {
            if (callback != null) {
                callback.onPermissionFinished();
            }
            return;
        }

        ArrayList<String> permissions = new ArrayList<>();

        // Stays 0 for a type without a case; the play case sets it to 100.
        int requestCode = 0;

        switch (type) {
            case play:
                permissions.add(Manifest.permission.CAMERA);
                permissions.add(Manifest.permission.RECORD_AUDIO);
                permissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
                requestCode = OperationType.play.getNum();
                break;
            default:
                break;
        }

        preferences = PreferenceManager.getDefaultSharedPreferences(activity);

        // Splits the permissions by their stored flag. For example, camera missing and never asked
        // goes to pending, audio missing and asked before goes to denied, and storage already
        // granted goes to neither.
        pendingPermissions = filterNeedRequest(permissions);
        deniedPermissions = filterDeniedPermissions(permissions);

        // Pending takes priority, so denied permissions are only offered for reset once nothing
        // remains askable.
        if (pendingPermissions.size() > 0) {
            activity.requestPermissions(pendingPermissions.toArray(new String[pendingPermissions.size()]), requestCode);
            // Each permission is flagged as asked as soon as the request is issued, whatever the
            // user answers, so a later call treats it as denied if it is still missing.
            for (String permission : pendingPermissions) {
                markPermissionRequested(permission);
            }
        } else if (deniedPermissions.size() > 0) {
            // Choosing "允许" only resets the flags and does not ask the system again, so the actual
            // prompt comes on the next requestPermissions call.
            AlertDialog.Builder builder = new AlertDialog.Builder(activity);
            builder.setTitle("提示");
            builder.setMessage("需要权限被拒绝，是否允许再次提示权限申请？");
            builder.setPositiveButton("允许", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    for (String permission : deniedPermissions) {
                        resetPermissionRequest(permission);
                    }
                    dialog.dismiss();
                }
            });
            builder.setNegativeButton("取消",null);
            builder.setCancelable(true);
            builder.show();
        } else {
            if (callback != null) {
                callback.onPermissionFinished();
            }
        }
    }

    /**
     * Returns true only for the play code (100) when camera, audio and storage are all granted; an
     * unknown code such as 0 yields false.
     */
    public boolean checkPermissions(int requestCode){

        OperationType operationType = OperationType.getOperationType(requestCode);
        if(operationType == null) {
            return false;
        }
        switch (operationType) {
            case play:
                if (hasPermission(Manifest.permission.CAMERA) &&
                        hasPermission(Manifest.permission.RECORD_AUDIO) &&
                        hasPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                ){
                    return true;
                }
                break;
            default:
                return false;
        }
        return false;
    }

    @TargetApi(Build.VERSION_CODES.M)
    private boolean hasPermission(String permission) {
        if (isMarshmallowOrLater()) {
            return activity.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
        }
        return true;
    }

    /**
     * A missing key reads as true, so a permission never seen before counts as not yet asked.
     */
    private boolean isPermissionFirstRequest(String permission) {
        return preferences.getBoolean(permission, true);
    }

    private void markPermissionRequested(String permission) {
        preferences.edit().putBoolean(permission, false).apply();
    }

    private void resetPermissionRequest(String permission) {
        preferences.edit().putBoolean(permission, true).apply();
    }

    private ArrayList<String> filterNeedRequest(ArrayList<String> permissions) {
        ArrayList<String> needRequest = new ArrayList<>();
        for (String permission : permissions) {
            if (!hasPermission(permission) && isPermissionFirstRequest(permission)) {
                needRequest.add(permission);
            }
        }
        return needRequest;
    }

    private ArrayList<String> filterDeniedPermissions(ArrayList<String> permissions) {
        ArrayList<String> denied = new ArrayList<>();

        for (String permission : permissions) {
            if (!hasPermission(permission) && !isPermissionFirstRequest(permission)) {
                denied.add(permission);
            }
        }
        return denied;
    }

    public static boolean isMarshmallowOrLater() {
        // SDK_INT above 22 (LOLLIPOP_MR1) means API 23 or later.
        return android.os.Build.VERSION.SDK_INT > android.os.Build.VERSION_CODES.LOLLIPOP_MR1;
    }

    /**
     * Reads activity, pendingPermissions and deniedPermissions from the last requestPermissions call
     * that got past the API check; all are null before that.
     */
    public void showPermissionDeniedDialog(){
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle("提示");
        builder.setMessage("需要权限被拒绝，是否允许再次提示权限申请？");
        builder.setPositiveButton("允许", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Unlike the dialog in requestPermissions, this one resets both lists, so pending
                // permissions become askable again as well.
                for (String permission : pendingPermissions) {
                    resetPermissionRequest(permission);
                }
                for (String permission : deniedPermissions) {
                    resetPermissionRequest(permission);
                }
                dialog.dismiss();
            }
        });
        builder.setNegativeButton("取消",null);
        builder.setCancelable(true);
        builder.show();
    }

    public void setCallback(PermissionCallback callback) {
        this.callback = callback;
    }

    public interface PermissionCallback {
        void onPermissionFinished();
    }

    /**
     * Each constant carries the request code sent to the system; getOperationType is the reverse
     * lookup and returns null for any other number.
     */
    public enum OperationType {
        play(100);

        private final int num;

        OperationType(int num) {
            this.num = num;
        }

        public int getNum() {
            return num;
        }

        public static OperationType getOperationType(int num) {
            if(num == OperationType.play.getNum()) {
                return OperationType.play;
            }
            return null;
        }
    }
}
