package com.lorvelia.view.media.photo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Environment;
import android.provider.MediaStore;

import androidx.fragment.app.FragmentActivity;

import com.lorvelia.view.R;
import com.lorvelia.view.media.MediaFacadeImp;
import com.lorvelia.view.media.MediaSelector;
import com.lorvelia.view.media.crop.TCropActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

/** The anchor's cover picture: the camera (played by the test) and the crop, then the picker. */
@RunWith(RobolectricTestRunner.class)
public class CoverPhotoTest {

    @Test
    public void takenPhotoIsCroppedToASquareAndHandedBack() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        new MediaFacadeImp().cameraPhoto(host, true);
        ShadowActivity.IntentForResult toCamera = shadowOf(host).getNextStartedActivityForResult();
        assertEquals(MediaFacadeImp.CAMERA_IMG_CODE, toCamera.requestCode);
        CameraActivity camera = Robolectric.buildActivity(CameraActivity.class, toCamera.intent).setup().get();

        // The camera app writes a 300x200 photo where it was asked to.
        Intent capture = shadowOf(camera).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.getAction());
        Bitmap photo = Bitmap.createBitmap(300, 200, Bitmap.Config.ARGB_8888);
        photo.eraseColor(Color.RED);
        try (FileOutputStream out = new FileOutputStream(camera.imagePath)) {
            photo.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        shadowOf(camera).receiveResult(capture, Activity.RESULT_OK, null);

        ShadowActivity.IntentForResult toCrop = shadowOf(camera).getNextStartedActivityForResult();
        assertEquals(camera.imagePath, toCrop.intent.getStringExtra("picPath"));
        TCropActivity crop = Robolectric.buildActivity(TCropActivity.class, toCrop.intent).setup().visible().get();
        crop.findViewById(R.id.btn_send).performClick();
        Intent cropped = shadowOf(crop).getResultIntent();
        assertEquals(Activity.RESULT_OK, shadowOf(crop).getResultCode());

        shadowOf(camera).receiveResult(toCrop.intent, Activity.RESULT_OK, cropped);
        assertTrue(camera.isFinishing());
        @SuppressWarnings("unchecked")
        List<File> files = (List<File>) shadowOf(camera).getResultIntent().getSerializableExtra("photo_data");
        Bitmap square = BitmapFactory.decodeFile(files.get(0).getPath());
        assertTrue(square.getWidth() > 0);
        assertEquals(square.getWidth(), square.getHeight());
    }

    @Test
    public void cameraAsksForPermissionsAgainWhenRecreatedUnderTheSettingsHint() {
        ActivityController<CameraActivity> controller = Robolectric.buildActivity(CameraActivity.class,
                new Intent().putExtra("isCrop", true)).setup();
        CameraActivity camera = controller.get();
        assertNotNull(shadowOf(camera).getLastRequestedPermission());
        // The user denies, so the settings hint shows; then the screen rotates.
        camera.onRequestPermissionsResult(0, camera.permissions, new int[]{-1, -1, -1});
        CameraActivity recreated = controller.recreate().get();
        assertNotNull(shadowOf(recreated).getLastRequestedPermission());
    }

    @Test
    public void cropStaysOpenWhenItsOutputFileCannotBeOpened() throws Exception {
        File picture = new File(RuntimeEnvironment.getApplication().getCacheDir(), "picture.jpg");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(300, 200, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // A file where the crop's folder should be, so its output file cannot be opened.
        assertTrue(new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "MyCameraApp").createNewFile());
        TCropActivity crop = Robolectric.buildActivity(TCropActivity.class,
                new Intent().putExtra("picPath", picture.getPath())).setup().visible().get();
        crop.findViewById(R.id.btn_send).performClick();
        assertFalse(crop.isFinishing());
    }

    @Test
    public void coverPickerOpensTheGalleryForOnePictureUnderRequestOne() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        new MediaSelector().openPicker(host, 1, false);
        ShadowActivity.IntentForResult toPicker = shadowOf(host).getNextStartedActivityForResult();
        assertEquals(1, toPicker.requestCode);
        assertEquals(1, toPicker.intent.getIntExtra("max", 0));
        SelectorPhotoActivity picker = Robolectric.buildActivity(SelectorPhotoActivity.class, toPicker.intent).setup().get();
        assertEquals("确认", picker.getSendButton().getText().toString().substring(0, 2));
    }
}
