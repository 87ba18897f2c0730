package com.lorvelia.gallery;

import android.app.Activity;
import android.content.Intent;

import com.lorvelia.gallery.data.MediaData;

import java.util.List;

/**
 * Host callbacks from the gallery. OnGalleryListenerImp turns the done and camera events into
 * onGalleryData calls.
 */
public interface OnGalleryListener {

    /**
     * 返回图集数据
     *
     * @param list          返回当前图集所选data
     * @param remainingData 返回当前并发图集剩余图片 或 视频
     * @param mediaType     返回所选第一个数据的媒体类型
     */
    void onGalleryData(Activity context, List<MediaData> list, int remainingData, int mediaType);

    /**
     * 返回图集数据
     *
     * @param list           返回当前图集所选data
     * @param remainingImage 返回当前图片剩余量
     * @param remainingVideo 返回当前视频剩余量
     * @param remainingAll   返回图片和视频剩余量
     */
    void onGalleryData(Activity activity, List<MediaData> list, int remainingImage, int remainingVideo, int remainingAll);

    void onCameraFinish();

    /**
     * 点击相机回调
     */
    void onCamera(Activity activity, MediaData data);

    void onGalleryActivityResult(Activity activity, int requestCode, int resultCode, Intent data, List<MediaData> list);

    /**
     * 图集打开失败
     */
    void onGalleryOpenFail(int error);

    void onGalleryFinish();

    /**
     * Both done callbacks carry the current selection. In OnGalleryListenerImp they lead to the
     * four-argument onGalleryData.
     */
    void onClickDonePreView(Activity activity,List<MediaData> mediaData);  //选择了照片后从预览点击完成回调
    void onClickDoneGallery(Activity activity,List<MediaData> mediaData);  //选择了照片后从相册点击完成回调
    void onPreViewFinish();
}
