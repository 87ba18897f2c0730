package com.lorvelia.view.media;

import android.app.Activity;

public interface MediaFacade {

    int REQUEST_SELECT_CODE = 0x01;//选择相册
    /**
     * Equal to CAMERA_IMG_CODE (200), so the request code alone cannot tell these camera results
     * apart.
     */
    int REQUEST_CAMERA_CODE = 200;//相机
    int REQUEST_CROP_CODE = 0x190;//裁剪

    int RESULT_FINISH_CODE = 0x02;//完成
    int RESULT_SEND_CODE = 0x03;//send

    String RESULT_CAMERA_IMAGE_PATH = "imagePath";//相机拍照的图片路径
    String CAMERA_FOLDER = "tubatu_camera";//相机拍照的文件夹路径
    String SEND_ORIGINAL = "isOriginal";//是否发送原图

    /**
     * 设置功能
     */
    int SELECT_PIC_CODE = 100;//选择相册
    int CROP_IMG_CODE = 101;//裁剪
    int CHANGE_BIND_PHONE_CODE = 102;//改变绑定的手机号码
    int MODIFY_BIND_CODE = 109;//修改已绑定手机号

    int CAMERA_IMG_CODE = 200;//相机
    /**
     * Equal to REQUEST_SELECT_CODE (0x01), so album results share that code too.
     */
    int SELECT_IMG_CODE = 1;//相册


    String RESULT_SELETEDPIC = "photo_data";
    String MAXCOUNT = "maxcount";



    /**
     * 显示选择相机或者相册的dialog
     *
     * @param context
     * @param maxCount 照片的数量梯度
     */
    void showCameraOrSelectDialog(Activity context, int maxCount, boolean isCrop);


    /**
     * 直接打开相机
     */
    void cameraPhoto(Activity activity, boolean isCrop);

    /**
     * 打开相册
     */
    void selectPhoto(Activity activity, int maxCount, boolean isCrop);
}
