/*
 * Fluent builder that configures and opens the media picker. with() clears the listeners and menu
 * settings in the PhotoBookFactory singleton, resets MediaDataHelper and wraps the context. Most
 * setters then write straight into those shared singletons or into MediaDataHelper's static
 * limits, and start() launches MediaActivity. Call with() first, since factory settings made
 * before it are wiped.
 */
package com.lorvelia.gallery.support;

import android.app.Activity;
import android.content.Context;

import com.lorvelia.gallery.MediaActivity;
import com.lorvelia.gallery.MediaDataHelper;

import java.lang.ref.WeakReference;

public class TGalleryHelper {
  /**
   * Weak reference, so the helper does not hold the context; start() launches nothing once it is
   * cleared or when it is not an Activity.
   */
  private WeakReference<Context> mContext;

  /*  设置选中的类型   */

  /**  allImages and allVideo，  视频只可以选一个图片可多选，   */
  public static final int TYPE_PHOTOS = 1;
  /**  has camera only image，   */
  public static final int TYPE_CAMERA = 2;
  /**   has camera  only image   */
  public static final int TYPE_PHOTOS_AND_CAMERA = 3;
  public static final int TYPE_PHOTOS_AND_CAMERA_AND_VIDEO = 4;
  /**   only image 视频    */
  public static final int TYPE_VIDEO = 5;
  /**   only image 和 视频  */
  public static final int TYPE_PHOTOS_AND_VIDEO = 6;
  /**   图片视频 相机  */
  public static final int TYPE_CAMERA_AND_VIDEO = 7;

  private int mMax;

  private boolean isCrop;
  private boolean isKeepOnLive;


  public static final int REQUEST_CODE = 206;

  public static final int REQUEST_PREVIEW = 209;

  // 选择
  public static final int REQUEST_SELECT_CODE = 1;

  // 拍照
  public static final int REQUEST_CAMERA_CODE = 200;


  // 裁切
  public static final int REQUEST_CROP_CODE = 400;

  public TGalleryHelper(Context context) {
    mContext = new WeakReference<Context>(context);
  }


  public static TGalleryHelper with(Context context) {
    PhotoBookFactory.getInstance().initData();
    MediaDataHelper.getInstance().reset();
    return new TGalleryHelper(context);
  }

  /**
   * MAX_IMAGE is static, so the limit is shared by every helper rather than kept per instance.
   */
  public TGalleryHelper max(int max) {
    MediaDataHelper.MAX_IMAGE = max;
    this.mMax = max;
    return this;
  }

  /**
   * Forwarded to the MediaDataHelper singleton without checking the value.
   */
  public TGalleryHelper setLastMediaType(int lastMediaType) {
    MediaDataHelper.getInstance().setLastMediaType(lastMediaType);
    return this;
  }

  /**
   * Sets the image and video limits separately, both as static MediaDataHelper fields.
   */
  public TGalleryHelper max(int maxImage, int maxVideo) {
    MediaDataHelper.MAX_IMAGE = maxImage;
    MediaDataHelper.MAX_VIDEO = maxVideo;
    return this;
  }

  public TGalleryHelper isCrop(boolean isCrop) {
    this.isCrop = isCrop;
    return this;
  }

  /**
   * The flag lives on the MediaDataHelper singleton, and this helper offers no call to turn it
   * back off.
   */
  public TGalleryHelper setOnlyImage() {
    MediaDataHelper.getInstance().isOnlyShowImage = true;
    return this;
  }

  public TGalleryHelper isKeepOnLive(boolean isKeepOnLive) {
    this.isKeepOnLive = isKeepOnLive;
    return this;
  }

  public TGalleryHelper setMenuText(String menuText) {
    PhotoBookFactory.getInstance().setMenuText(menuText);
    return this;
  }

  public TGalleryHelper setMenuStatusEnabled(boolean enabled) {
    PhotoBookFactory.getInstance().setMenuStatusEnabled(enabled);
    return this;
  }

  @Deprecated
  public TGalleryHelper setOnPhotoSelectedLinstener(OnPhotoSelectedListener onPhotoSelected) {
    PhotoBookFactory.getInstance().setOnPhotoSelectedListener(onPhotoSelected);
    return this;
  }


  public TGalleryHelper setGalleryListenerImp(TGalleryListenerImp galleryListenerImp) {
    PhotoBookFactory.getInstance().setGalleryListenerImp(galleryListenerImp);
    return this;
  }

  /**
   * version is passed through to MediaActivity.startActivity; the helper is returned even when
   * nothing was launched.
   */
  public TGalleryHelper start(int version) {
    if (mContext.get() instanceof Activity) {
      MediaActivity.startActivity((Activity)mContext.get(), version);
    }
    return this;
  }

  // 无操作，仅为兼容保留
  public TGalleryHelper galleryHold(boolean hold) {
    return this;
  }

  // 无操作，仅为兼容保留
  public TGalleryHelper preViewHold(boolean hold) {
    return this;
  }
}
