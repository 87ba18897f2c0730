package com.lorvelia.supreme.sdk.utils.helper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The storage permission that the live screens ask for before picking a cover: a group name
 * stands for its permissions, granted ones answer at once, the rest go through the request screen.
 */
@RunWith(RobolectricTestRunner.class)
public class TSDKPermissionHelperTest {

    @Test
    public void aGrantedGroupAnswersAtOnceAndADeniedOneAfterTheRequest() {
        final List<String> answers = new ArrayList<>();
        TSDKPermissionHelper.FullCallback callback = new TSDKPermissionHelper.FullCallback() {
            @Override
            public void onGranted(List<String> granted) {
                answers.add("granted " + granted.size());
            }

            @Override
            public void onDenied(List<String> deniedForever, List<String> denied) {
                answers.add("denied " + denied);
            }
        };
        TSDKPermissionHelper.permission(Manifest.permission_group.STORAGE).callback(callback).request();
        Intent asked = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(TSDKPermissionHelper.PermissionActivity.class.getName(), asked.getComponent().getClassName());
        assertTrue(answers.isEmpty());

        ActivityController<TSDKPermissionHelper.PermissionActivity> screen =
                Robolectric.buildActivity(TSDKPermissionHelper.PermissionActivity.class, asked).setup();
        String[] names = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
        screen.get().onRequestPermissionsResult(1, names, new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_DENIED});
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList("denied [" + Manifest.permission.WRITE_EXTERNAL_STORAGE + "]"), answers);
        assertTrue(screen.get().isFinishing());

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(names);
        assertTrue(TSDKPermissionHelper.isGranted(Manifest.permission_group.STORAGE));
        TSDKPermissionHelper.permission(Manifest.permission_group.STORAGE).callback(callback).request();
        assertEquals("granted 2", answers.get(1));
    }
}
