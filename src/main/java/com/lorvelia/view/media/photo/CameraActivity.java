/*
 * Captures one photo with the system camera app and returns it to the caller, optionally running
 * it through the crop screen first. Callers launch it with start and an isCrop flag. On API 23 and
 * up, onCreate first requests the camera and storage permissions; once they are granted,
 * openCamera creates a timestamped JPEG under an external-storage folder and fires the capture
 * intent. imagePath is the shared state: it is set before capture, kept across recreation, and
 * read by onActivityResult to build the result or the crop request. A denied permission shows a
 * settings dialog, and onResume checks again when the user comes back from settings.
 */
package com.lorvelia.view.media.photo;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import com.lorvelia.view.R;
import com.lorvelia.view.media.crop.TCropActivity;
import com.lorvelia.view.media.data.TPicFile;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class CameraActivity extends AppCompatActivity {

    /**
     * Permissions requested together on API 23 and up; only those reported missing are passed to
     * the request.
     */
    protected String[] permissions = new String[]{
        Manifest.permission.CAMERA,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE
    };


    public static final int REQUEST_CAPTURE = 100;
    public static final String IMAGE_PATH_KEY = "imagePath";
    /**
     * Plain filesystem path the camera was told to write to. It is null until a capture is
     * prepared, and onActivityResult reads it.
     */
    String imagePath;
    public static final int REQUEST_CROP = 101;
    // Set when the user is sent to the app settings screen to grant permissions
    private boolean awaitingSettings = false;
    // Set while the permission request is open; its answer reaches a recreated activity
    private boolean requesting = false;

    private static final int REQUEST_PERMISSIONS = 0;

    /**
     * isCrop travels in the intent and is read back in onActivityResult, where it decides whether
     * the photo goes to TCropActivity before returning.
     */
    public static void start(Activity activity, boolean isCrop, int requestCode){
        Intent intent = new Intent(activity, CameraActivity.class);
        intent.putExtra("isCrop", isCrop);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A saved key means a capture (with its path) or a permission request (with none) was
        // already launched before recreation, so neither is started a second time.
        if (savedInstanceState != null && savedInstanceState.containsKey(IMAGE_PATH_KEY)){
            imagePath = savedInstanceState.getString(IMAGE_PATH_KEY);
            requesting = imagePath == null;
        } else {
            // Runs only on first creation. The URI is used only below API 23; on newer versions
            // startCamera ignores it and openCamera builds its own file.
            Uri imageUri = createImageUri();
            startCamera(imageUri);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs only after the dialog sent the user to settings. If all permissions are now granted
        // the camera opens; otherwise the dialog shows again. The flag is cleared so that later
        // resumes skip this check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && awaitingSettings) {
            List<String> missingPermissions = getMissingPermissions(this.permissions);
            if (missingPermissions.size() == 0) {
                this.openCamera();
            } else {
                this.showSettingsDialog();
            }
            awaitingSettings = false;
        }
    }

    private void requestMissingPermissions(String[] permissions) {
        List<String> missingPermissions = getMissingPermissions(permissions);
        if (missingPermissions != null && missingPermissions.size() > 0) {
            // Set before the request so that onSaveInstanceState keeps a key with a null path, and
            // a recreated activity waits for the answer instead of asking again.
            requesting = true;
            ActivityCompat.requestPermissions(this, missingPermissions.toArray(new String[missingPermissions.size()]), REQUEST_PERMISSIONS);
        } else {
            this.openCamera();
        }

    }

    // A permission counts as missing if it is not granted or a rationale should be shown for it
    private List<String> getMissingPermissions(String[] permissions) {
        List<String> missingPermission = new ArrayList();
        String[] candidates = permissions;
        int count = permissions.length;

        for(int index = 0; index < count; ++index) {
            String permission = candidates[index];
            if (ContextCompat.checkSelfPermission(this, permission) != 0 || ActivityCompat.shouldShowRequestPermissionRationale(this, permission)) {
                missingPermission.add(permission);
            }
        }
        return missingPermission;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Both REQUEST_CAPTURE and, in crop mode, REQUEST_CROP arrive here. Any result other than
        // RESULT_OK ends the activity without setResult, so the caller sees a cancel.
        super.onActivityResult(requestCode, resultCode, data);
        Intent intent = new Intent();
        if (resultCode == RESULT_OK) {
            if (REQUEST_CROP == requestCode) {
                // The crop screen's result intent is passed through unchanged as this activity's
                // result.
                setResult(RESULT_OK, data);
                finish();
            }
            else {
                // Any request code other than REQUEST_CROP is treated as the capture coming back.
                if (getIntent().getBooleanExtra("isCrop", false)) {
                    intent.setClass(this, TCropActivity.class);
                    intent.putExtra("picPath", imagePath);
                    startActivityForResult(intent, REQUEST_CROP);
                } else {
                    // The path is returned twice: as a plain string under IMAGE_PATH_KEY, and as a
                    // one-element TPicFile list under "photo_data" stored as a Serializable extra.
                    intent.putExtra(IMAGE_PATH_KEY, imagePath);
                    TPicFile file = new TPicFile(imagePath);
                    List<TPicFile>list = new ArrayList<>();
                    list.add(file);
                    intent.putExtra("photo_data", (Serializable) list);
                    setResult(RESULT_OK, intent);
                    finish();
                }
            }

        } else {
            this.finish();
        }

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == REQUEST_PERMISSIONS) {
            // Only this activity's own request code is handled. Clearing requesting stops later
            // saves from keeping an empty key.
            requesting = false;
            if (!this.allGranted(grantResults)) {
                this.showSettingsDialog();
            } else {
                this.openCamera();
            }
        }

    }

    /**
     * Returns true only if no entry differs from 0 (PERMISSION_GRANTED). An empty array, as after an
     * interrupted request, counts as not granted.
     */
    private boolean allGranted(int[] grantResults) {
        int[] results = grantResults;
        int grantResult = grantResults.length;

        for(int index = 0; index < grantResult; ++index) {
            int result = results[index];
            if (result != 0) {
                return false;
            }
        }

        return grantResult > 0;
    }

    /**
     * The dialog cannot be cancelled, so the user must choose. The positive button opens this
     * app's details page in settings and arms awaitingSettings for onResume; the negative button
     * finishes with no result.
     */
    private void showSettingsDialog() {

        AlertDialog builder = new AlertDialog.Builder(this)
                .setMessage(R.string.permission_hint)
                .setTitle("提示")
                .setPositiveButton("设置", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS", Uri.parse("package:" + CameraActivity.this.getPackageName()));
                        CameraActivity.this.startActivity(intent);
                        CameraActivity.this.awaitingSettings = true;
                    }
                }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        CameraActivity.this.finish();
                    }
                }).setCancelable(false).create();
        builder.show();

    }

    /**
     * Below API 23 permissions are granted at install, so capture starts at once with the given
     * file URI. From 23 on, the permission check runs first and openCamera supplies a fresh URI.
     */
    public void startCamera(Uri imageUri){
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            this.requestMissingPermissions(this.permissions);
        } else {
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
            imagePath = imageUri.getPath();
            startActivityForResult(intent, REQUEST_CAPTURE);
        }
    }

    private void openCamera() {
        File folder = new File(Environment.getExternalStorageDirectory(), "tubatu_camera");
        // The result of mkdirs is not checked; an existing folder is left as it is.
        folder.mkdirs();
        File imageFile = new File(folder, System.currentTimeMillis() + ".jpg");
        // A plain path is kept rather than the content URI, because TCropActivity and TPicFile are
        // given a path.
        imagePath = Uri.fromFile(imageFile).getPath();
        // MediaStore refuses a file path (_data) since Android 10: the camera app writes through
        // the app's FileProvider instead.
        Uri capturedUri = FileProvider.getUriForFile(this, getPackageName() + ".media.fileprovider", imageFile);
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, capturedUri);
        // The write grant lets the camera app write through the FileProvider content URI.
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        startActivityForResult(intent, REQUEST_CAPTURE);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Lets the result handler find the file if the activity is recreated while the camera is
        // in front, or wait for the open permission request. Otherwise onCreate starts over.
        if (imagePath != null || requesting) {
            outState.putString(IMAGE_PATH_KEY, imagePath);
        }
    }

    public Uri createImageUri(){
        File folder = new File(Environment.getExternalStorageDirectory(), "tubatu_camera");
        folder.mkdirs();
        File file = new File(folder, System.currentTimeMillis() + ".jpg");
        Uri uri = Uri.fromFile(file);
        return uri;
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        // Reads the same key onCreate read, after onCreate has run, so imagePath ends up with the
        // same value.
        if (savedInstanceState != null && savedInstanceState.containsKey(IMAGE_PATH_KEY)){
            imagePath = savedInstanceState.getString(IMAGE_PATH_KEY);
        }
        super.onRestoreInstanceState(savedInstanceState);
    }

    /**
     * Checks whether an exact permission string appears in this app's declared permissions as
     * reported by PackageManager. It returns false when none are declared or the package lookup
     * throws.
     */
    public boolean isPermissionDeclared(Context context, String permission) {
        String pkgName = context.getPackageName();

        try {
            PackageInfo pInfo = context.getPackageManager().getPackageInfo(pkgName, PackageManager.GET_PERMISSIONS);
            String[] pArray = pInfo.requestedPermissions;
            if (pArray != null && pArray.length > 0) {
                String[] declared = pArray;
                int count = pArray.length;

                for(int index = 0; index < count; ++index) {
                    String p = declared[index];
                    if (p.equals(permission)) {
                        return true;
                    }
                }
            }

            return false;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return false;
        }
    }

}
