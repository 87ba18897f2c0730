/*
 * Shows an image loaded from a URL behind a square crop frame and turns the framed part into a
 * compressed file on request. The constructor inflates the layout, sizes the frame, links it to
 * the zoomable image view and creates the compressor. loadImage fills the image view, getImageFile
 * crops and compresses the current frame, and detaching from the window asks the compressor to
 * delete its files.
 */
package com.raltedex.live.appview;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.View;

import com.bumptech.glide.Glide;
import com.raltedex.live.R;
import com.raltedex.live.module.common.image.ImageOptions;
import com.raltedex.module_common.b.LegacyView;
import com.sd.lib.utils.FViewUtil;

import java.io.File;

import uk.co.senab.photoview.PhotoViewCrop;

public class ImageCropView extends LegacyView
{
    private PhotoViewCrop cropImageView;
    private View cropView;
    private com.sd.lib.utils.extend.FImageCompressor imageSaver;

    public ImageCropView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        initView();
    }

    private void initView()
    {
        setContentView(R.layout.view_live_crop_image);
        cropImageView = (PhotoViewCrop) findViewById(R.id.iv_image);
        cropView = findViewById(R.id.crop_view);
        initCropView();
        imageSaver = new com.sd.lib.utils.extend.FImageCompressor(getContext());
    }

    private void initCropView()
    {
        // The crop frame is a square whose side is 70% of com.sd.lib.utils.context.FResUtil.getScreenWidth(). For example,
        // 1080 gives 756.
        float sc = 0.7F;
        int wh = (int) (com.sd.lib.utils.context.FResUtil.getScreenWidth() * sc);
        FViewUtil.setSize(cropView, wh, wh);
        // The image view needs this frame before getCropViewBitmap can cut out the region under
        // it.
        cropImageView.setCropView(cropView);
    }

    public void loadImage(String imageUrl)
    {
        Glide.with(com.sd.lib.context.FContext.get()).load(imageUrl).apply(new ImageOptions()).into(cropImageView);
    }

    public File getImageFile()
    {
        Bitmap bmp = cropImageView.getCropViewBitmap();
        File file = imageSaver.compress(bmp);
        // Only the file is returned, so the cropped bitmap's pixels are freed as soon as
        // compression has finished.
        bmp.recycle();
        return file;
    }

    @Override
    protected void onDetachedFromWindow()
    {
        // Callers should use the file from getImageFile before this view detaches, because the
        // compressor's files are deleted here.
        imageSaver.deleteFiles();
        super.onDetachedFromWindow();
    }
}
