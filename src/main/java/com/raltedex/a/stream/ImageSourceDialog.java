/*
 * Lets the user get an image from the camera or the album and passes the chosen file path to a
 * callback. pickImage shows a two-item menu, while pickFromAlbum and pickFromCamera skip the menu.
 * Each route leads to openAlbum or openCamera, and the camera route first goes through a
 * CameraPermission check. Both routes forward the path on success, and on failure they forward the
 * error enum's ordinal with its message.
 */
package com.raltedex.a.stream;

import android.app.Activity;
import android.view.View;

import com.raltedex.live.module.common.permission.CameraPermission;
import com.raltedex.live.module.common.stream.ImagePicker;
import com.sd.lib.imggetter.ImageGetter;
import com.sd.libcore.utils.FCommonCallback;

import java.util.List;

/**
 * 选择图片的弹对话框实现
 */
public class ImageSourceDialog implements ImagePicker
{
    @Override
    public void pickImage(final Activity activity, final FCommonCallback<String> callback)
    {
        com.sd.lib.dialogview.impl.TipoffDialog dialog = new com.sd.lib.dialogview.impl.TipoffDialog(activity);
        dialog.setItems(new Object[]{"拍照", "相册"});
        dialog.setCallback(new com.sd.lib.dialogview.FDialogMenuView.Callback()
        {
            @Override
            public void onClickItem(View view, int index, com.sd.lib.dialogview.FDialogMenuView dialoger)
            {
                super.onClickItem(view, index, dialoger);
                // Index 0 is the first item, "拍照", and goes to the camera path; index 1, "相册",
                // goes to the album; any other index does nothing.
                if (index == 0)
                {
                    requestCameraPermission(activity, callback);
                } else if (index == 1)
                {
                    openAlbum(activity, callback);
                }
            }
        });
        dialog.getDialoger().showDialog();
    }

    @Override
    public void pickFromAlbum(Activity activity, FCommonCallback<String> callback)
    {
        openAlbum(activity, callback);
    }

    @Override
    public void pickFromCamera(Activity activity, FCommonCallback<String> callback)
    {
        requestCameraPermission(activity, callback);
    }

    private void openAlbum(Activity activity, final FCommonCallback<String> callback)
    {
        com.sd.lib.imggetter.a.FImageGetter.fromAlbum(activity).a(new ImageGetter.c()
        {
            @Override
            public void a(String filePath)
            {
                callback.onSuccess(filePath);
            }
        }).a(new ImageGetter.b()
        {
            @Override
            public void a(ImageGetter.Error error, String message)
            {
                // The code handed on is the enum's ordinal, so its value depends on the order of
                // ImageGetter.Error's constants.
                callback.onError(error.ordinal(), message);
            }
        }).a();
    }

    /**
     * openCamera runs only from onPermissionsGranted, so the camera is not opened unless
     * CameraPermission reports the permission as granted.
     */
    private void requestCameraPermission(final Activity activity, final FCommonCallback<String> callback)
    {
        new CameraPermission()
        {
            @Override
            protected void onPermissionsGranted(List<String> permissions)
            {
                openCamera(activity, callback);
            }
        }.checkPermissions();
    }

    /**
     * Mirrors openAlbum, with the same success and error forwarding.
     */
    private void openCamera(Activity activity, final FCommonCallback<String> callback)
    {
        com.sd.lib.imggetter.a.FImageGetter.fromCamera(activity).a(new ImageGetter.c()
        {
            @Override
            public void a(String filePath)
            {
                callback.onSuccess(filePath);
            }
        }).a(new ImageGetter.b()
        {
            @Override
            public void a(ImageGetter.Error error, String message)
            {
                callback.onError(error.ordinal(), message);
            }
        }).a();
    }

    @Override
    public Object getTagForStream(Class<? extends com.sd.lib.stream.FStream> clazz)
    {
        return null;
    }
}
