/*
 * Dialog that shows the image at photoPath inside a crop frame whose shape comes from the
 * CutPhotoModel height divided by width. onCreate binds the views, then sizes the window, then
 * loads the image; the close button dismisses, the choose button reopens the album on the activity
 * and dismisses, and the confirm button hands the cropped bitmap to the callback before
 * dismissing.
 */
package com.raltedex.module_common.f;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.raltedex.live.R;
import com.raltedex.module_hybird.model.CutPhotoModel;
import com.sd.lib.utils.context.FResUtil;
import com.sd.lib.utils.FIntentUtil;

import uk.co.senab.photoview.PhotoViewCrop;

public class CropPhotoDialog extends Dialog
{
    private ImageView ivClose;
    private TextView tvChoose;
    private TextView tvSure;
    private View cropView;
    private PhotoViewCrop cropImage;
    /**
     * Set by initWindowSize and read by loadCropImage to size the crop frame.
     */
    private int dialogWidth;
    private Activity activity;
    private String photoPath;
    /**
     * May be null; confirming then just dismisses without producing a bitmap.
     */
    private CropCallback listener;
    private CutPhotoModel cutPhotoModel;
    public interface CropCallback
    {
        void onCropped(Bitmap bitmap);
    }

    public CropPhotoDialog(Activity activity, String photoPath, CropCallback listener, CutPhotoModel cutPhotoModel)
    {
        super(activity, R.style.DialogCropPhoto);
        this.activity = activity;
        this.photoPath = photoPath;
        this.listener = listener;
        this.cutPhotoModel = cutPhotoModel;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_crop_photo);
        init();
    }

    private void init()
    {
        bindViews();
        initWindowSize();
        // Order matters: loadCropImage needs the views from bindViews and the width from
        // initWindowSize, and would size the frame from zero otherwise.
        loadCropImage();
    }

    private void bindViews()
    {
        ivClose = (ImageView) findViewById(R.id.iv_close);
        ivClose.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                dismiss();
            }
        });
        tvChoose = (TextView) findViewById(R.id.tv_choose);
        tvChoose.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                Intent intent = FIntentUtil.getPickImageIntent();
                // Uses the same code as AvatarPickerPopup.REQUEST_ALBUM, so the activity's album
                // handling receives the new pick.
                activity.startActivityForResult(intent,9);
                dismiss();
            }
        });
        tvSure = (TextView) findViewById(R.id.tv_sure);
        tvSure.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                if (listener != null)
                {
                    listener.onCropped(cropImage.getCropViewBitmap());
                }
                dismiss();
            }
        });
        cropView = findViewById(R.id.crop_view);
        cropImage = (PhotoViewCrop) findViewById(R.id.crop_iamge);
    }

    /**
     * 设置窗口大小
     */
    private void initWindowSize()
    {
        Window window = getWindow();
        window.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams lp = window.getAttributes();
        // Width is 90% of FResUtil.getScreenWidth(), and height is 1.2 times the width. For example, 1080 gives 972 by
        // 1166.
        lp.width = (int) (FResUtil.getScreenWidth() * 0.9f);
        lp.height = (int) (lp.width * 1.2);
        window.setAttributes(lp);

        dialogWidth = lp.width;
    }

    /**
     * 加载裁剪图片
     */
    private void loadCropImage()
    {

        // Float division keeps the fraction: with height 4 and width 3 the rate is about 1.333, so
        // a 972 pixel dialog gives a 722 pixel wide frame that is 962 pixels tall.
        float rate = (float) cutPhotoModel.getIntH() / cutPhotoModel.getIntW();
        int cropWidth =  (dialogWidth - 250);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(cropWidth, (int) (cropWidth * rate));
        cropView.setLayoutParams(layoutParams);


        // decodeFile returns null when the path cannot be decoded, and that null is what the crop
        // view then receives.
        Bitmap bitmap = BitmapFactory.decodeFile(photoPath);
        cropImage.setImageBitmap(bitmap);
        cropImage.setCropView(cropView);
    }

}
