package com.lorvelia.gallery.support;

import android.app.Activity;

/**
 * Request codes and intent extra keys shared by callers that start selection, camera or crop and
 * then read the result.
 */
public interface MediaFacade {
	// 选择
	int REQUEST_SELECT_CODE = 1;
	// 拍照
	int REQUEST_CAMERA_CODE = 200;
	// 裁切
	int REQUEST_CROP_CODE = 400;
	
	/**
	 * Extra keys for reading the picked photos and the camera image path from a result intent.
	 */
	String RESULT_SELETEDPIC = "photo_data";
	String RESULT_CAMERA_IMAGE_PATH = "imagePath";
	
	// 传递最大数量
	String MAXCOUNT = "maxcount";
	
	/**
	 * 相机目录
	 */
	String CAMERA_FOLDER = "to8to/camera";
	
	
	/**
	 * 从相册中选择或是拍照
	 * @param activity
	 * @param maxCount
	 * @param isCrop
	 */
	void showCameraOrSelectDialog(Activity activity, int maxCount, boolean isCrop);
	
	/**
	 * 从相册中选择
	 * @param activity
	 * @param maxCount
	 * @param isCrop
	 */
	void selectPhoto(Activity activity, int maxCount, boolean isCrop);
	
	/**
	 * 照相
	 * @param activity
	 * @param isCrop
	 */
	void cameraPhoto(Activity activity, boolean isCrop);

	
	
}
