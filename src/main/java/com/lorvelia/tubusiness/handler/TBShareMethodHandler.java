/*
 * Shares a mini-program card built from arguments that Dart supplies. The handler reads title,
 * path, image URL, page URL, username, description and type from a map, loads the image
 * asynchronously, shrinks it to a JPEG thumbnail and hands everything to LiveApp's mini-program
 * share. The share happens later, in the image loader's callback, and only when an image URL is
 * given and the load succeeds. A private helper writes a bitmap to external storage and asks the
 * media scanner to index it.
 */
package com.lorvelia.tubusiness.handler;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Environment;

import androidx.annotation.NonNull;

import com.easefun.polyvrtmp.LiveApp;
import com.lorvelia.supreme.sdk.imageloader.TSDKImageLoader;
import com.lorvelia.supreme.sdk.imageloader.target.BitmapTarget;
import com.lorvelia.supreme.sdk.utils.StringUtils;
import com.lorvelia.supreme.sdk.utils.ToastUtils;
import com.lorvelia.tubusiness.MyApp;
import com.lorvelia.tubusiness.handler.base.TBBaseMethodHandler;

import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Map;

public class TBShareMethodHandler implements TBBaseMethodHandler {
    @Override
    public void onMethodCall(@NonNull MethodCall call, @NonNull MethodChannel.Result result) {
        // Arguments that are not a map are ignored.
        if (call.arguments instanceof Map) {
            Map<String, Object> dic = (Map<String, Object>) call.arguments;
            // A missing title, hdImageUrl or description becomes empty, so a missing hdImageUrl
            // shares nothing; concatenation turns any other missing value into the text "null".
            String titleString = dic.get("title") != null ? ""+dic.get("title") : "";
            String pathString = ""+dic.get("path");
            String hdImageUrlString = dic.get("hdImageUrl") != null ? ""+dic.get("hdImageUrl") : "";
            String webPageUrlString = ""+dic.get("webPageUrl");
            String userNameString = ""+dic.get("username");
            String descriptionString = dic.get("description") != null ? ""+dic.get("description") : "";
            // miniProgrammerType must arrive as an Integer.
            Integer miniProgrammerTypeString = ((Integer)dic.get("miniProgrammerType")).intValue();
            // With no image URL nothing is shared, because the share call exists only inside the
            // load callback.
            if (!StringUtils.isEmpty(hdImageUrlString)) {
                TSDKImageLoader.with(MyApp.getmContext()).load(hdImageUrlString).into(new BitmapTarget() {
                    @Override
                    public void onResourceReady(Bitmap resource) {
                        // A null bitmap ends the callback without sharing.
                        if (resource==null || "".equals(resource.toString())) {
                            return;
                        }
                        // Always scaled to exactly 400 by 320 whatever the source shape, so a 1000
                        // by 1000 image is squeezed to 400 wide and 320 high.
                        Bitmap scaledBitmap = Bitmap.createScaledBitmap(resource, 400, 320, true);
                        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                        // Quality 100 gives the least lossy JPEG, and these bytes become the card
                        // thumbnail.
                        scaledBitmap.compress(Bitmap.CompressFormat.JPEG,100,byteArrayOutputStream);
                        byte[] imageData = byteArrayOutputStream.toByteArray();
                        // The captured strings were fixed when the call arrived, so a load that
                        // finishes much later still shares those values.
                        LiveApp.getInstance().shareWxMiniProgram(webPageUrlString, userNameString, pathString, titleString, descriptionString, imageData,  miniProgrammerTypeString);
                    }

                    @Override
                    public void onError(Drawable errorDrawable) {
                        // A load failure only runs the base target's error handling, and no share
                        // is attempted.
                        super.onError(errorDrawable);
                    }
                });
            }
        }
    }
    private void saveBitmap(Bitmap bitmap) {
        // Images go into a "pic" folder at the root of external storage, created if it does not
        // exist.
        String path = Environment.getExternalStorageDirectory() + "/pic/";
        try {
            File file = new File(path);
            if (!file.exists()) {
                file.mkdirs();
            }
            // The file name comes from the bitmap's toString, so different bitmap objects get
            // different file names.
            File imgFile = new File(path, bitmap.toString() + ".jpg");
            FileOutputStream outputStream = new FileOutputStream(imgFile);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);
            outputStream.flush();
            outputStream.close();
            Uri uri = Uri.parse("file://" + imgFile.getAbsolutePath());
            //发送广播通知更新相册
            Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri);
            MyApp.getmContext().sendBroadcast(mediaScanIntent);
            ToastUtils.show("图片已保存");
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
