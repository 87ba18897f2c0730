/*
 * Crop screen started for REQUEST_CROP with a file path in the "picPath" extra. onCreate reads the
 * path, then initViews decodes the image downsampled to roughly screen size, applies its EXIF
 * rotation and puts it into the TCropLayout's zoom view. The finish button writes the layout's
 * cropped bitmap as a timestamped JPEG under the public Pictures folder and returns RESULT_OK with
 * the file path and a one-element TPicFile list; the back button finishes without setting a
 * result.
 */
package com.lorvelia.view.media.crop;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.view.Display;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.lorvelia.view.R;
import com.lorvelia.view.media.PhotoPicker;
import com.lorvelia.view.media.data.TPicFile;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class TCropActivity extends AppCompatActivity {
    /**
     * 要裁剪的图片
     */
    private String picPath;
    /**
     * 裁切view
     */
    private TCropLayout cropLayout;

    private ZoomImageView zoomImageView;

    /**
     * The path goes in the "picPath" extra that loadIntentPath reads back; the result reaches the
     * caller's onActivityResult with REQUEST_CROP.
     */
    public static void start(Activity context,String path){
        Intent intent=new Intent(context, TCropActivity.class);
        intent.putExtra("picPath",path);
        context.startActivityForResult(intent,  PhotoPicker.REQUEST_CROP);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_crop_pic);
        // finish() in loadIntentPath does not stop onCreate, so initViews still runs after it.
        loadIntentPath();
        initViews();
    }

    public void loadIntentPath() {
        this.picPath=getIntent().getStringExtra("picPath");
        if (TextUtils.isEmpty(this.picPath)) {
            finish();
        }
    }

    public void initViews() {
        ((TextView) findViewById(R.id.txt_title)).setText("裁剪图片");
        Button btn_send = (Button) findViewById(R.id.btn_send);
        btn_send.setText("完成");
        btn_send.setTextColor(0xffffffff);
        btn_send.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                // A null file or a failed open in saveBitmap returns here without a result and
                // leaves the screen open.
                Bitmap croppedBitmap = cropLayout.getCroppedBitmap();
                outputFile= createOutputFile();
                if (outputFile == null || saveBitmap(outputFile, croppedBitmap) == null) {
                    return;
                }
                Intent intent = new Intent();
                intent.putExtra(PhotoPicker.EXTRA_IMAGE_PATH, outputFile.getPath());

                TPicFile tPicFile=new TPicFile(outputFile.getPath());
                List<TPicFile> tPicFiles=new ArrayList<TPicFile>();
                tPicFiles.add(tPicFile);
                // The list is cast to Serializable for putExtra; its runtime type is ArrayList,
                // which implements it.
                intent.putExtra(PhotoPicker.EXTRA_PHOTO_DATA, (Serializable)tPicFiles);
                TCropActivity.this.setResult(RESULT_OK, intent);
                TCropActivity.this.zoomImageView = null;
                TCropActivity.this.cropLayout = null;
                TCropActivity.this.finish();
            }
        });
        findViewById(R.id.layout_back).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                TCropActivity.this.zoomImageView = null;
                TCropActivity.this.cropLayout = null;
                TCropActivity.this.finish();
            }
        });
        BitmapFactory.Options options = new BitmapFactory.Options();
        // This first decode only fills outWidth and outHeight, without allocating pixels.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(picPath, options);
        // 适当调整图片大小
        int imgHeight = options.outHeight;//Bitmap outHeight
        int imgWidth = options.outWidth;//Bitmap outWidth
        Display display = getWindowManager().getDefaultDisplay();// 获取窗口信息
        int screenWidth = display.getWidth();
        int screenHeight = display.getHeight();
        //调整大小
        // 当系统的window窗口管理得到图片的高度大的时候，另其屏幕高来缩放。反之同上。
        if (imgHeight > imgWidth) {
            // The longer side is compared with the matching screen side: a 3000 x 4000 portrait
            // image on a 1920-high screen gets inSampleSize 4000 / 1920 = 2, while a side under
            // twice the screen gives 1, no reduction.
            if (imgHeight > screenHeight) {
                options.inSampleSize = imgHeight / screenHeight;// 调整后高度保证在屏高内
            }
        } else {
            if (imgWidth > screenWidth) {
                options.inSampleSize = imgWidth / screenWidth;
            }
        }
        // The second decode loads the pixels with the sample size chosen above.
        options.inJustDecodeBounds = false;
        Bitmap loadedImg = BitmapFactory.decodeFile(picPath, options);
        cropLayout = (TCropLayout) findViewById(R.id.cropLayout);
        zoomImageView = cropLayout.getZoomImageView();
        // A failed decode leaves the zoom view empty; otherwise the bitmap is rotated by its EXIF
        // data before display.
        if (loadedImg != null)
            zoomImageView.setImageBitmap(readExifRotated(picPath,loadedImg));
    }

    @Override
    public boolean onSupportNavigateUp() {
        finish();
        return super.onSupportNavigateUp();
    }

    /**
     * Inserts "crop" before the extension, turning "/a/b.jpg" into "/a/bcrop.jpg"; the path must
     * contain a dot, or lastIndexOf returns -1 and substring throws
     * StringIndexOutOfBoundsException. Returns null for an empty or null path.
     */
    private String buildCropPath(String picPath) {
        if (!TextUtils.isEmpty(picPath)) {
            int dot = picPath.lastIndexOf(".");
            String sub = picPath.substring(dot, picPath.length());
            String path = picPath.substring(0, picPath.lastIndexOf("."));
            path = path + "crop" + sub;
            return path;
        }
        return null;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater();
        return super.onCreateOptionsMenu(menu);
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        item.getItemId();

        return super.onOptionsItemSelected(item);
    }
    /**
     * Set on each finish-button press to the file being written.
     */
    private File outputFile;

    /**
     * Names the file from the current second, so two crops saved in the same second share a name
     * and the later one overwrites the first. Returns null if the folder cannot be created; the
     * file itself is not created here.
     */
    private static File createOutputFile() {

        // To be safe, you should check that the SDCard is mounted
        // using Environment.getExternalStorageState() before doing this.

        /**
         * 保存到类型为相片集的文件目录中
         */
        File mediaStorageDir = new File(Environment.getExternalStoragePublicDirectory(
                Environment.DIRECTORY_PICTURES), "MyCameraApp");
        // This location works best if you want the created images to be shared
        // between applications and persist after your app has been uninstalled.

        // Create the storage directory if it does not exist
        if (!mediaStorageDir.exists()){
            if (!mediaStorageDir.mkdirs()){
                return null;
            }
        }

        // Create a media file name
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());

        File mediaFile = new File(mediaStorageDir.getPath() + File.separator
                + "IMG_" + timeStamp + ".jpg");

        return mediaFile;
    }
    /**
     * Writes JPEG at quality 100. Returns null if the file cannot be opened; other stream errors
     * are only printed and are not passed on to the caller.
     */
    public File saveBitmap(File outputFile, Bitmap croppedBitmap) {
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(outputFile.getPath());
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            return null;
        }
        croppedBitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        try {
            out.flush();
        } catch (IOException e) {
            e.printStackTrace();
        }
        // close is attempted even when flush failed, so the stream is still released.
        try {
            out.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return outputFile;
    }

    /**
     * 读取角度，然后旋转Bitmap。
     *
     * @param filePath 路径
     */
    public static Bitmap readExifRotated(String filePath, Bitmap source) {
        // The angle stays 0 for normal, flipped or unknown orientations and when the EXIF data
        // cannot be read.
        int angle = 0;
        try {
            ExifInterface ei = new ExifInterface(filePath);
            int orientation = ei.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
            switch (orientation) {
                case ExifInterface.ORIENTATION_NORMAL:
                    break;
                case ExifInterface.ORIENTATION_ROTATE_90:
                    angle = 90 ;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    angle = 180;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    angle = 270;
                    break;
                case ExifInterface.ORIENTATION_FLIP_HORIZONTAL:
                case ExifInterface.ORIENTATION_FLIP_VERTICAL:
                default:
                    break;
            }


        } catch (IOException e) {
            e.printStackTrace();
        }
        Matrix m = new Matrix();
        m.postRotate(angle);
        // A new bitmap is built through the rotation matrix with filtering on; at 90 or 270
        // degrees its width and height are swapped relative to the source.
        return Bitmap.createBitmap(source, 0, 0, source.getWidth(), source.getHeight(), m, true);
    }

}
