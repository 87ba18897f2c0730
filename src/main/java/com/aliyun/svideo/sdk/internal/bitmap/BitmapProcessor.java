/*
 * Prepares still images for video use. It either fits an image inside a target canvas at the
 * video's aspect ratio, with a fill colour around it, or cuts a region out of the image and scales
 * that region to an exact size, then rotates the result if asked. The two file methods run one of
 * these and hand the bitmap to saveBitmap, which writes it in the source image's format and then
 * recycles it. The class keeps no fields, and each path recycles its intermediate bitmaps before
 * returning.
 */
package com.aliyun.svideo.sdk.internal.bitmap;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapRegionDecoder;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.util.Log;

import com.aliyun.common.utils.BitmapUtils;

import java.io.IOException;

public class BitmapProcessor {
    private static final String TAG = "com.aliyun.svideo.sdk.internal.b.a";

    private boolean saveBitmap(String path, String output, Bitmap bitmap) {
        String mimeType = null;

        // A bounds-only decode reads the source file's MIME type without loading pixels, so the
        // output keeps the input's format.
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        mimeType = options.outMimeType;

        try {
            return BitmapUtils.writeToFile(bitmap, output, mimeType);
        } catch (IOException e) {
            Log.e(TAG, "generate image file failed", e);
            return false;
        } finally {
            // The bitmap is recycled whether or not the write succeeded, so callers must not use
            // it after this call.
            if (null != bitmap) {
                bitmap.recycle();
            }
        }
    }

    /**
     * 按视频尺寸等比缩放图片，并居中绘制到指定大小的画布上
     *
     * @param path:        存放图片路径
     * @param width：       图片宽
     * @param height：      图片高
     * @param videoWidth： 视频宽
     * @param videoHeight：视频高
     * @param rotate：    0,90,180,270
     * @param fillColor：  背景颜色
     * @param config：     图片格式
     */
    public Bitmap scaleBitmap(String path, int width, int height, int videoWidth, int videoHeight, int rotate,
                              int fillColor, Bitmap.Config config) {
        Bitmap input = null;
        Bitmap tmp = null;
        Bitmap output = null;
        int invalidateW = 0;
        int invalidateH = 0;
        Canvas canvas = new Canvas();
        BitmapFactory.Options opts = new BitmapFactory.Options();

        // The smaller of the two scales wins, so the video-shaped rectangle fits inside
        // width×height. For example, with a 720×720 canvas and a 1280×720 video, widthScale is
        // 0.5625 and heightScale is 1.0, so the else branch gives 720×405.
        float widthScale = width * 1.0f / videoWidth;
        float heightScale = height * 1.0f / videoHeight;
        if (widthScale > heightScale) {
            invalidateW = (int) (videoWidth * heightScale);
            invalidateH = (int) (videoHeight * heightScale);
        } else {
            invalidateW = (int) (videoWidth * widthScale);
            invalidateH = (int) (videoHeight * widthScale);
        }
        // Integer subsampling shrinks the decode to save memory. At scale 0.5625 this is
        // (int)1.78, which is 1, and any upscale gives 0; the decoder treats both as no
        // subsampling. The exact size comes from the scaling step that follows.
        opts.inSampleSize = (int) (1.0f / Math.min(widthScale, heightScale));

        input = BitmapFactory.decodeFile(path, opts);
        if (input == null) {
            Log.e(TAG, "invalid input path");
            return null;
        }

        if (invalidateW > 0 && invalidateH > 0) {
            // The decoded image is stretched to the video's shape, not its own. createScaledBitmap
            // may return the same object when the sizes already match; input is then cleared so
            // that bitmap is recycled only once, as tmp.
            tmp = Bitmap.createScaledBitmap(input, invalidateW, invalidateH, false);
            if (tmp == input) {
                input = null;
            }

            output = Bitmap.createBitmap(width, height, config);
            output.eraseColor(fillColor);
            canvas.setBitmap(output);
            // Integer halving centres the image. In the 720×405 example it is drawn at y 157,
            // which leaves 158 rows below it.
            canvas.drawBitmap(tmp, (width - invalidateW) / 2, (height - invalidateH) / 2, null);
            if (input != null) {
                input.recycle();
            }
            tmp.recycle();
        } else {
            // Reached when either fitted dimension rounds down to zero.
            return null;
        }
        // Rotation is applied after compositing, so the fill borders rotate along with the image.
        return rotate == 0 ? output : BitmapUtils.rotate(output, rotate);
    }

    /**
     * 根据传入的path，做裁剪和缩放操作
     *
     * @param path
     * @param region     指定框映射到整体图片的位置
     * @param w          裁剪后输出图片的宽
     * @param h          裁剪后输出图片的高
     * @param rotate     0,90,180,270 用于控制生成bitmap的方向
     */
    public Bitmap cropBitmap(String path, Rect region, int w, int h, int rotate, Bitmap.Config config) {
        Bitmap tmp = null;
        Bitmap input = null;
        Bitmap output = null;

        // The aspect ratios are compared as exact floats, and a mismatch only logs a warning;
        // processing continues and the region is stretched to w×h.
        if (w * 1.0f / h != region.width() * 1.0f / region.height()) {
            Log.w("AliYunLog", "Cutting area and the output ratio is inconsistent， pictures will be tensile deformation.");
        }

        BitmapFactory.Options opts = new BitmapFactory.Options();
        opts.inJustDecodeBounds = true;
        // inPreferredConfig stays on opts, so the pixel decodes below reuse it.
        opts.inPreferredConfig = config;
        BitmapFactory.decodeFile(path, opts);
        int videoW = opts.outWidth;
        int videoH = opts.outHeight;

        // An empty or inverted region selects the whole image, and the caller's Rect is modified
        // in place.
        if (region.width() <= 0 || region.height() <= 0) {
            region.left = 0;
            region.right = videoW;
            region.top = 0;
            region.bottom = videoH;
        }

        // Cleared so the following decodes return pixel data instead of only sizes.
        opts.inJustDecodeBounds = false;

        BitmapRegionDecoder decoder = null;
        try {
            // Region decoding reads just the requested area. If the decoder can't be created, the
            // else branch decodes the full file and cuts the region from it.
            decoder = BitmapRegionDecoder.newInstance(path, true);
        } catch (IOException e) {
            Log.e(TAG, "generate crop image file failed", e);
        }

        if (decoder != null) {
            tmp = decoder.decodeRegion(region, opts);
            if (tmp == null) {
                Log.e(TAG, "invalid input path");
                decoder.recycle();
                return null;
            }

            output = Bitmap.createScaledBitmap(tmp, w, h, false);
            // createScaledBitmap can return its input when the size already equals w×h; tmp is
            // recycled only when it is a distinct bitmap, so output stays valid.
            if (output != tmp) {
                tmp.recycle();
            }

            decoder.recycle();
        } else {
            input = BitmapUtils.decodeFile(path, opts);
            if (input == null) {
                return null;
            }

            // createBitmap may hand back input itself when the region covers all of it. Clearing
            // input then keeps the returned bitmap from being recycled below.
            tmp = Bitmap.createBitmap(input, region.left, region.top, region.width(), region.height());
            if (tmp == input) {
                input = null;
            }

            if (tmp != null) {
                output = Bitmap.createScaledBitmap(tmp, w, h, false);
                if (output != tmp) {
                    tmp.recycle();
                }
            }

            if (input != null) {
                input.recycle();
            }
        }

        return rotate == 0 ? output : BitmapUtils.rotate(output, rotate);
    }

    /**
     * 缩放图片并保存到输出路径
     */
    public boolean scaleToFile(String input, String output, int width, int height, int videoWidth, int videoHeight,
                               int fillColor, int rotate, Bitmap.Config config) {
        // This method takes fillColor before rotate, while scaleBitmap takes rotate first; the
        // call maps them in that order.
        Bitmap bitmap = scaleBitmap(input, width, height, videoWidth, videoHeight, rotate, fillColor, config);
        // The source path is passed as well so saveBitmap can copy its format.
        return saveBitmap(input, output, bitmap);
    }

    /**
     * 裁剪图片并保存到输出路径
     */
    public boolean cropToFile(String input, String output, Rect region, int w, int h, int rotate, Bitmap.Config config) {
        Bitmap bitmap = cropBitmap(input, region, w, h, rotate, config);
        // saveBitmap reads the format from the original input path, not from output.
        return saveBitmap(input, output, bitmap);
    }
}
