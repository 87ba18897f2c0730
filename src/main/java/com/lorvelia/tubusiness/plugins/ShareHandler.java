/*
 * Shares a WeChat mini program card for Flutter. It reads the title, path, web page URL, username,
 * description, HD image URL and mini program type from the call's map. It then loads the image,
 * scales it to a 400 by 320 JPEG thumbnail and passes everything to WechatShare. Arguments that
 * are not a Map, or an empty image URL, end the call with nothing shared. saveBitmap writes a
 * bitmap as a JPEG under external storage and asks the media scanner to index it.
 */
package com.lorvelia.tubusiness.plugins;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Environment;

import androidx.annotation.NonNull;

import com.easefun.polyvrtmp.WechatShare;
import com.lorvelia.supreme.sdk.imageloader.ImageLoader;
import com.lorvelia.supreme.sdk.imageloader.target.BitmapTarget;
import com.lorvelia.supreme.sdk.utils.StringUtils;
import com.lorvelia.supreme.sdk.utils.ToastUtils;
import com.lorvelia.tubusiness.MyApp;
import com.lorvelia.tubusiness.c.handler.MethodHandler;

import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Map;

public class ShareHandler implements MethodHandler {


    @Override
    public void onMethodCall(@NonNull MethodCall methodCall, @NonNull MethodChannel.Result result) {

        if (methodCall.arguments instanceof Map) {
            Map params = (Map) methodCall.arguments;
            // A missing title, image URL or description becomes an empty string; concatenation turns
            // any other missing value into the text "null", so none of these strings is ever null.
            String title = params.get("title") != null ? params.get("title") + "" : "";
            // These values have no null check, so a missing path, web page URL or username is sent
            // as the text "null".
            String path = params.get("path") + "";
            String hdImageUrl = params.get("hdImageUrl") != null ? params.get("hdImageUrl") + "" : "";
            String webPageUrl = params.get("webPageUrl") + "";
            String username = params.get("username") + "";
            String description = params.get("description") != null ? params.get("description") + "" : "";
            // The value is cast straight to int, so a missing miniProgrammerType throws
            // NullPointerException before any image is loaded.
            int miniProgrammerType = (int) params.get("miniProgrammerType");
            if (!StringUtils.isEmpty(hdImageUrl)) {
                // The share runs inside the target callback. The values it uses are effectively
                // final locals that the anonymous class captures.
                ImageLoader.with(MyApp.getAppContext()).load(hdImageUrl).into(new BitmapTarget() {
                    @Override
                    public void onResourceReady(Bitmap bitmap) {
                        if (bitmap != null && !"".equals(bitmap.toString()))
                        {
                            // Scales to exactly 400x320 with filtering and ignores the source
                            // aspect ratio, so a 1000x1000 image is squeezed to 400x320.
                            Bitmap thumbBitmap = Bitmap.createScaledBitmap(bitmap, 400, 320, true);

                            ByteArrayOutputStream baos = new ByteArrayOutputStream();
                            // Quality 100 gives the largest byte array for this size. bitmapData
                            // is what WechatShare receives as the card thumbnail.
                            thumbBitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
                            byte[] bitmapData = baos.toByteArray();
                            // The argument order is fixed: web page URL, username, path, title,
                            // description, thumbnail bytes, then the type.
                            WechatShare.getInstance().shareMiniProgram(webPageUrl, username, path, title, description, bitmapData,miniProgrammerType);
                        }
                    }

                    @Override
                    public void onPlaceholder(Drawable placeholderDrawable) {
                        super.onPlaceholder(placeholderDrawable);

                    }
                });
            }


        }
    }

    private void saveBitmap(Bitmap bitmap) {
        // Writes into a "pic" folder at the root of external storage.
        String savePath = Environment.getExternalStorageDirectory()
                + "/pic/";
        try {
            File filePic;
            File path = new File(savePath);
            // The result of mkdirs is not checked. If the folder is still missing, the
            // FileOutputStream below throws FileNotFoundException, which is caught and printed.
            if (!path.exists()) {
                path.mkdirs();
            }

            filePic = new File(savePath, bitmap.toString() + ".jpg");

            FileOutputStream fos = new FileOutputStream(
                    filePic);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.flush();
            fos.close();

            Intent scannerIntent = new Intent(
                    Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
                    Uri.parse("file://" + filePic.getAbsolutePath()));
            MyApp.getAppContext().sendBroadcast(scannerIntent);

            // The toast appears only after the write and broadcast succeed; errors are only
            // printed to the stack trace.
            ToastUtils.show("图片已保存");

        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }

    }
}
