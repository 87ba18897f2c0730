/*
 * Popup that lets the user take a photo, pick one from the album, or cancel. Both picker buttons
 * start an activity for result on the host activity, so the host's onActivityResult handles the
 * outcome by request code. For the camera, takePhoto first stores the target file path in a static
 * field that the host reads through getPhotoPath once the camera returns.
 */
package com.raltedex.module_common.f;

import android.app.Activity;
import android.content.Intent;
import android.text.format.DateFormat;
import android.view.View;
import android.widget.Button;

import com.raltedex.live.R;
import com.raltedex.module_common.app.BaseApplication;
import com.sd.lib.utils.FIntentUtil;

import java.io.File;
import java.util.Calendar;
import java.util.Locale;

/**
 * 头像选择PopupWindow
 */
public class AvatarPickerPopup extends BasePopupWindow implements View.OnClickListener
{

    /**
     * The host activity tells the two results apart by these codes; CropPhotoDialog also launches
     * the album with a literal 9.
     */
    public static final int REQUEST_TAKE_PHOTO = 8;
    public static final int REQUEST_ALBUM = 9;
    /**
     * Static, so it is shared by every popup instance and outlives this one; it stays null until
     * the first camera launch and each launch overwrites it.
     */
    private static String photoPath;

    private Button btnTakePhoto;
    private Button btnAlbum;
    private Button btnCancel;



    public static String getPhotoPath()
    {
        return photoPath;
    }

    public AvatarPickerPopup(Activity activity)
    {
        super(activity);

        View contentView = inflater.inflate(R.layout.acatar_modify_popuoview, null);
        initContentView(contentView);

        bindViews(contentView);
    }

    private void bindViews(View contentView)
    {
        btnTakePhoto = (Button) contentView.findViewById(R.id.btn_takephoto);
        btnTakePhoto.setOnClickListener(this);

        btnAlbum = (Button) contentView.findViewById(R.id.btn_album);
        btnAlbum.setOnClickListener(this);

        btnCancel = (Button) contentView.findViewById(R.id.btn_cancel);
        btnCancel.setOnClickListener(this);
    }

    @Override
    public void onClick(View v)
    {
        int id = v.getId();
        if (id == R.id.btn_takephoto) {
            takePhoto();
        } else if (id == R.id.btn_album) {
            openAlbum();
        } else if (id == R.id.btn_cancel) {
            dismissPopup();
        }
    }

    /**
     * 跳转到系统相机拍照
     */
    private void takePhoto()
    {
        File outputImage = BaseApplication.getApplication().getExternalCacheDir();
        // getExternalCacheDir returns null when shared storage is unavailable; the user then sees
        // a toast and no camera is started.
        if (outputImage==null) {
            com.obtenor.tmui.common.toast.InteractionToast.showMessage("得到图片缓存目录失败!");
            return;
        }
        String fileName = createFileName();
        // Must name the same file handed to the camera intent below, since callers open this path
        // to find the photo.
        photoPath = outputImage.getPath() + "/" + fileName;

        Intent intent = FIntentUtil.getTakePhotoIntent(new File(outputImage, fileName));
        activity.startActivityForResult(intent, REQUEST_TAKE_PHOTO);
    }

    /**
     * 打开相册
     */
    private void openAlbum()
    {
        Intent albumIntent =  FIntentUtil.getPickImageIntent();
        activity.startActivityForResult(albumIntent, REQUEST_ALBUM);
    }

    /**
     * 取消按钮
     */
    private void dismissPopup()
    {
        dismiss();
    }

    /**
     * 生成要保存的文件名
     */
    private String createFileName() {
        // Names look like yyyyMMdd_HHmmss.jpg, so they are unique only to the second.
        return DateFormat.format("yyyyMMdd_HHmmss", Calendar.getInstance(Locale.CHINA)) + ".jpg";
    }

}
