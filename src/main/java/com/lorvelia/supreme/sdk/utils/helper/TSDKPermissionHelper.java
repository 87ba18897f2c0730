package com.lorvelia.supreme.sdk.utils.helper;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.lorvelia.supreme.sdk.utils.AppContext;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Runtime permissions: permission(...).callback(...).request() asks for what isn't granted yet
 * (through PermissionActivity, which the manifest declares) and reports the outcome. A permission
 * group name (android.permission-group.STORAGE) stands for its permissions.
 */
public class TSDKPermissionHelper {

    /** The request that PermissionActivity is asking for; one at a time. */
    private static TSDKPermissionHelper pending;

    private final List<String> permissions;
    private SimpleCallback simpleCallback;
    private FullCallback fullCallback;

    private TSDKPermissionHelper(String... permissions) {
        this.permissions = expand(permissions);
    }

    public static TSDKPermissionHelper permission(String... permissions) {
        return new TSDKPermissionHelper(permissions);
    }

    public static boolean isGranted(String... permissions) {
        for (String permission : expand(permissions)) {
            if (ContextCompat.checkSelfPermission(AppContext.get(), permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    public TSDKPermissionHelper callback(SimpleCallback callback) {
        simpleCallback = callback;
        return this;
    }

    public TSDKPermissionHelper callback(FullCallback callback) {
        fullCallback = callback;
        return this;
    }

    public void request() {
        if (isGranted(permissions.toArray(new String[0]))) {
            deliver(permissions, new ArrayList<String>(), new ArrayList<String>());
            return;
        }
        pending = this;
        Intent intent = new Intent(AppContext.get(), PermissionActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        AppContext.get().startActivity(intent);
    }

    private void deliver(List<String> granted, List<String> deniedForever, List<String> denied) {
        boolean allGranted = denied.isEmpty();
        if (simpleCallback != null) {
            if (allGranted) simpleCallback.onGranted();
            else simpleCallback.onDenied();
        }
        if (fullCallback != null) {
            if (allGranted) fullCallback.onGranted(granted);
            else fullCallback.onDenied(deniedForever, denied);
        }
    }

    private static List<String> expand(String... names) {
        List<String> list = new ArrayList<>();
        for (String name : names) {
            if (Manifest.permission_group.STORAGE.equals(name)) {
                list.addAll(Arrays.asList(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE));
            } else {
                list.add(name);
            }
        }
        return list;
    }

    public interface SimpleCallback {
        void onGranted();

        void onDenied();
    }

    public interface FullCallback {
        void onGranted(List<String> permissionsGranted);

        /**
         * @param permissionsDeniedForever denied with "don't ask again" (part of the denied list)
         * @param permissionsDenied        every permission that isn't granted
         */
        void onDenied(List<String> permissionsDeniedForever, List<String> permissionsDenied);
    }

    /**
     * Asks for the pending request's permissions and hands the answer back.
     */
    public static class PermissionActivity extends Activity {

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            if (pending == null) {
                finish();
                return;
            }
            ActivityCompat.requestPermissions(this, pending.permissions.toArray(new String[0]), 1);
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, String[] names, int[] results) {
            super.onRequestPermissionsResult(requestCode, names, results);
            TSDKPermissionHelper request = pending;
            pending = null;
            finish();
            if (request == null) return;
            List<String> granted = new ArrayList<>();
            List<String> denied = new ArrayList<>();
            List<String> deniedForever = new ArrayList<>();
            for (int i = 0; i < names.length; i++) {
                if (results[i] == PackageManager.PERMISSION_GRANTED) {
                    granted.add(names[i]);
                } else {
                    denied.add(names[i]);
                    if (!ActivityCompat.shouldShowRequestPermissionRationale(this, names[i])) {
                        deniedForever.add(names[i]);
                    }
                }
            }
            // An interrupted request answers with empty arrays: nothing was granted.
            if (names.length == 0) denied.addAll(request.permissions);
            request.deliver(granted, deniedForever, denied);
        }
    }
}
