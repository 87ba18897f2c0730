/*
 * Previews a head image from a URL passed in the intent and lets the user replace it by picking
 * from the album or taking a photo. Both pick paths hand the chosen path to uploadPhoto, which
 * uploads it under the cached logged-in user id. The page closes when the upload succeeds and
 * shows the error message when it fails. Picker errors are ignored and the page stays open.
 */
package com.raltedex.live.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.raltedex.live.R;
import com.raltedex.live.module.common.activity.CommonActivity;
import com.raltedex.live.module.common.image.HeadImageOptions;
import com.raltedex.live.module.common.stream.ImagePicker;
import com.raltedex.live.module.common.stream.ImageUploader;
import com.raltedex.module_common.e.UserCache;
import com.sd.libcore.utils.FCommonCallback;

/**
 * 用户头像预览
 */
public class LiveUserPhotoActivity extends CommonActivity {

    /**
     * Key for the image URL, read once in onCreate and only used for the preview.
     */
    public static final String EXTRA_USER_IMG_URL = "extra_user_img_url";

    private ImageView backView;
    private ImageView headImage;
    private TextView albumView;
    private TextView takePhotoView;

    private String imageUrl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_live_user_photo);

        backView = (ImageView) findViewById(R.id.iv_back);
        headImage = (ImageView) findViewById(R.id.iv_head_img);
        albumView = (TextView) findViewById(R.id.tv_photo_ablum);
        takePhotoView = (TextView) findViewById(R.id.tv_tabe_photo);

        backView.setOnClickListener(this);
        albumView.setOnClickListener(this);
        takePhotoView.setOnClickListener(this);

        imageUrl = getIntent().getStringExtra(EXTRA_USER_IMG_URL);

        // Loads through the context from FContext rather than this activity, with HeadImageOptions
        // applied to the preview.
        Glide.with(com.sd.lib.context.FContext.get())
                .load(imageUrl)
                .apply(new HeadImageOptions())
                .into(headImage);
    }

    @Override
    public void onClick(View v) {
        // Dispatches by view id; unlike LiveUserHomeActivity, super.onClick is not called here.
        int id = v.getId();
        if (id == R.id.iv_back) {
            finishPage();
        } else if (id == R.id.tv_photo_ablum) {
            pickFromAlbum();
        } else if (id == R.id.tv_tabe_photo) {
            takePhoto();
        }
    }

    private void finishPage() {
        finish();
    }

    private void pickFromAlbum() {
        ImagePicker.instance.pickFromAlbum(this, new FCommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                uploadPhoto(result);
            }

            @Override
            public void onError(int errorCode, String errorMsg) {

            }
        });
    }

    private void takePhoto() {
        ImagePicker.instance.takePhoto(this, new FCommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                uploadPhoto(result);
            }

            @Override
            public void onError(int errorCode, String errorMsg) {

            }
        });
    }

    private void uploadPhoto(String path) {
        // The upload uses the logged-in user's id from UserCache, independent of the URL shown in
        // the preview.
        String userId = UserCache.getUserId();
        ImageUploader.instance.upload(this, userId, path, new FCommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                // The page closes only after a successful upload; the preview image is not updated
                // first.
                finish();
            }

            @Override
            public void onError(int errorCode, String errorMsg) {
                com.obtenor.tmui.common.toast.InteractionToast.showMessage(errorMsg);
            }
        });
    }

}
