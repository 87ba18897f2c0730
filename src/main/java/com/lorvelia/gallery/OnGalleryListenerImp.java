/*
 * Makes most gallery callbacks no-ops by default, while the camera result and both done actions
 * funnel into aiCalcData. aiCalcData works out how many more items may be chosen from the static
 * limits in MediaDataHelper. It forwards the list through the four-argument onGalleryData, which
 * subclasses must implement. When media types are not exclusive, it first calls the five-argument
 * overload with separate image, video and combined counts.
 */
package com.lorvelia.gallery;

import android.app.Activity;
import android.content.Intent;

import com.lorvelia.gallery.data.MediaData;

import java.util.ArrayList;
import java.util.List;

public abstract class OnGalleryListenerImp implements OnGalleryListener {
    @Override
    public void onClickDonePreView(Activity activity, List<MediaData> mediaData) {
        aiCalcData(activity, mediaData);
    }

    @Override
    public void onClickDoneGallery(Activity activity, List<MediaData> mediaData) {
        aiCalcData(activity, mediaData);

    }

    @Override
    public void onPreViewFinish() {

    }

    /**
     * 返回图集数据
     *
     * @param list           返回当前图集所选data
     * @param remainingImage 返回当前图片剩余量
     * @param remainingVideo 返回当前视频剩余量
     * @param remainingAll   返回图片和视频剩余量
     */
    @Override
    public void onGalleryData(Activity activity, List<MediaData> list, int remainingImage, int remainingVideo, int remainingAll) {

    }

    @Override
    public void onCameraFinish() {

    }

    /**
     * 点击相机回调
     */
    @Override
    public void onCamera(Activity activity, MediaData mediaData) {
        // A null camera result still reaches aiCalcData as an empty list, so the subclass gets
        // onGalleryData with 0 remaining and mediaType 0.
        List<MediaData> list = new ArrayList<>();
        if (mediaData != null)
            list.add(mediaData);

        aiCalcData(activity, list);
    }

    /**
     * The first item's mediaType picks the limit: 2 uses MAX_VIDEO, anything else uses MAX_IMAGE,
     * and the result is clamped at zero. For example, with MAX_IMAGE 9 and three images,
     * remainingData is 6. With MAX_VIDEO 1 and two videos it is -1, clamped to 0.
     */
    private void aiCalcData(Activity activity, List<MediaData> list) {
        int remainingData = 0;
        int mediaType = 0;
        if (list != null && list.size() > 0) {
            int offset = 0;
            mediaType = list.get(0).mediaType;
            // 2: video
            if (mediaType == 2) {
                offset = MediaDataHelper.MAX_VIDEO;
            } else {
                offset = MediaDataHelper.MAX_IMAGE;
            }
            remainingData = offset - list.size();
            remainingData = Math.max(remainingData, 0);

            if (!MediaDataHelper.getInstance().mediaTypeExclusive) {
                int sizeImage = 0;
                int sizeVideo = 0;
                // An item that is neither image nor video lowers only the combined count.
                for (MediaData n : list) {
                    if (n.isImage()) {
                        sizeImage++;
                    }
                    if (n.isVideo()) {
                        sizeVideo++;
                    }
                }
                int remainingImage = MediaDataHelper.MAX_IMAGE - sizeImage;
                int remainingVideo = MediaDataHelper.MAX_VIDEO - sizeVideo;
                remainingImage = Math.max(remainingImage, 0);
                remainingVideo = Math.max(remainingVideo, 0);
                // Runs before the four-argument overload, so a subclass handling both overloads
                // sees this one first.
                onGalleryData(activity, list, remainingImage, remainingVideo, Math.max(MediaDataHelper.MAX_COUNT - list.size(), 0));
            }
        }
        onGalleryData(activity, list, remainingData, mediaType);
    }

    @Override
    public void onGalleryActivityResult(Activity activity, int requestCode, int resultCode, Intent data, List<MediaData> list) {

    }

    /**
     * 图集打开失败
     */
    @Override
    public void onGalleryOpenFail(int error) {

    }

    @Override
    public void onGalleryFinish() {

    }
}
