package io.flutter.plugins.imagepicker;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Random;

/**
 * Resizes {@link Bitmap} images and returns the result as a {@link String} path to an image file.
 *
 * <p>Accepts a max-width and/or a max-height.
 */
class ImageResizer {
  private final File outputDir;
  private final ImageScaleConfig helper;

  ImageResizer(File outputDir, ImageScaleConfig imageScaleConfig) {
    this.outputDir = outputDir;
    this.helper = imageScaleConfig;
  }

  /**
   * If necessary, resizes the image located at {@code path} and returns the resized images path.
   *
   * <p>Resizing parameters such as {@code maxWidth}, {@code maxHeight} are considered, but it also
   * depends on the original image dimensions.
   *
   * <p>If no resizing is needed, returns the path for the original image. If resizing fails, returns
   * an empty string.
   *
   * <p>Otherwise, it will be saved in the output directory with the original file name prefixed by
   * {@code scaled_} and a random number.
   */
  String resizeImageIfNeeded(
      String path, Double maxWidthDouble, Double maxHeightDouble, Context context) {
    boolean shouldScale = maxWidthDouble != null || maxHeightDouble != null;
    if (!shouldScale) {
      return path;
    }

    try {
      String scaledImage = resizeImage(path, maxWidthDouble, maxHeightDouble, context);
      if (scaledImage == null) {
        Log.e("【拍照】", "scaledImage == null");
        // An empty string tells the caller that resizing failed.
        return "";
      } else {
        return scaledImage;
      }
    } catch (IOException e) {
      Log.e("【拍照】", "resizeImageIfNeeded error:" + e.getMessage());
      return "";
    }
  }

  public static int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
    // 源图片的高度和宽度
    final int height = options.outHeight;
    final int width = options.outWidth;
    Log.i("[img]", "calculateInSampleSize: w:" + options.outWidth + ", h:" + options.outHeight);
    int inSampleSize = 1;
      // 计算出实际宽高和目标宽高的比率
      int heightRatio = 1;
      // Ratios are rounded, so 4000x3000 against 1000x1000 gives 4 (width) and 3 (height), and the
      // larger, 4, wins. A 1400-wide image against 1000 rounds to 1 and is not reduced.
      if (height > reqHeight || width > reqWidth) {
           heightRatio = Math.round((float) height / (float) reqHeight);
            int widthRatio = Math.round((float) width / (float) reqWidth);
          // 选择宽和高中最大的比率作为inSampleSize的值，这样可以保证最终图片的宽和高
          // 大致不超过目标的宽和高。
           inSampleSize = heightRatio < widthRatio ? widthRatio : heightRatio;
        }
      Log.i("[img]", "inSampleSize: " + inSampleSize);
      return inSampleSize;
    }

  /**
   * Resize the image at the given path, and return the new image path.
   *
   * <p>Decodes the image with an {@code inSampleSize} derived from the max width/height, which keeps
   * the aspect ratio, and writes it as a JPEG file to the output directory. Returns the original path
   * if no downsampling is needed, or null if the image cannot be decoded.
   */
  private String resizeImage(String path, Double maxWidth, Double maxHeight, Context context)
      throws IOException {
    Log.e("[img]", "resizedImage - 文件路径：" + path.toString());
    BitmapFactory.Options options = new BitmapFactory.Options();
    // Bounds-only pass: fills outWidth and outHeight without allocating pixels, so the sample size
    // is known before the full decode. If the file cannot be decoded, both stay -1, no ratio
    // applies, and the original path is returned.
    options.inJustDecodeBounds = true;
    BitmapFactory.decodeFile(path, options);

    // A missing limit does not restrict that dimension.
    int reqWidth = maxWidth != null ? maxWidth.intValue() : Integer.MAX_VALUE;
    int reqHeight = maxHeight != null ? maxHeight.intValue() : Integer.MAX_VALUE;
    int inSampleSize = calculateInSampleSize(options, reqWidth, reqHeight);
    // A factor of 1 means no downsampling, so the original path is returned even when limits were
    // given.
    if (inSampleSize <= 1) {
      return path;
    }

    options.inSampleSize = inSampleSize;

    options.inJustDecodeBounds = false;
    Bitmap decodedBitmap = BitmapFactory.decodeFile(path, options);
    if (decodedBitmap == null) {
      return null;
    }

    Log.e("[img]", "w:" + options.outWidth + ", h:" + options.outHeight);
    // After the full decode, outWidth and outHeight hold the decoded bitmap's size, so this keeps
    // the size already reached by sampling.
    Bitmap scaledBitmap =
        Bitmap.createScaledBitmap(decodedBitmap, options.outWidth, options.outHeight, true);

    ByteArrayOutputStream imgByteArrayStream = new ByteArrayOutputStream();
    // Output is always JPEG at quality 100, whatever the source format.
    scaledBitmap.compress(Bitmap.CompressFormat.JPEG, 100 /* quality */, imgByteArrayStream);

    String[] pathParts = path.split("/");
    String imageName = pathParts[pathParts.length - 1];

    Random r = new Random();
    // The random prefix is in 0 to 9999, so repeated resizes of one name usually get distinct
    // files.
    File imageFile = new File(outputDir, "/scaled_" + r.nextInt(10000) + imageName);

    FileOutputStream fileOutput = new FileOutputStream(imageFile);
    try {
      fileOutput.write(imgByteArrayStream.toByteArray());
    } finally {
      fileOutput.close();
    }
    return imageFile.getPath();
  }

}
