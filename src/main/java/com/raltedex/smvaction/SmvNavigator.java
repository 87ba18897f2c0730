/*
 * Maps the short-video page actions onto activity launches: the publish page, the record page, the
 * edit page, or a video source picker. pausePage first looks up a host publish activity by class
 * name through reflection and starts it when present. Only when that class is missing does it open
 * the gallery in video mode, passing a single picked file to the crop screen.
 */
package com.raltedex.smvaction;

import android.app.Activity;
import android.content.Intent;

import com.raltedex.live.module.smv.action.SmvActivityAction;
import com.raltedex.live.module.smv.publish.act.SmvPublishActivity;
import com.raltedex.live.module.smv.record.activity.EditVideoActivity;
import com.raltedex.live.module.smv.record.activity.RecordVideoActivity;
import com.sd.lib.stream.FStream;
import com.lorvelia.gallery.BaseSelectionHandler;
import com.lorvelia.gallery.GalleryBuilder;
import com.lorvelia.gallery.data.MediaData;
import com.lorvelia.supreme.sdk.video.record.ui.TSDKVideoCropActivity;
import com.lorvelia.supreme.sdk.video.record.ui.edit.VideoClipInfo;

import java.util.List;

public class SmvNavigator implements SmvActivityAction {
    @Override
    public void openPage(Activity activity) {
        Intent intent = new Intent(activity, SmvPublishActivity.class);
        // REORDER_TO_FRONT brings an existing publish activity in the task to the front instead of
        // stacking a second copy.
        intent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        activity.startActivity(intent);
    }

    @Override
    public void closePage(Activity activity) {
        // Starts the record activity with no extras, the same launch resumePage makes.
        activity.startActivity(new Intent(activity, RecordVideoActivity.class));
    }

    @Override
    public void pausePage(Activity activity) {
        // 宿主应用有发布页时优先使用，否则从相册选择视频
        Class<?> UGCTPublishTransparentActivityClass = null;
        try {
            // A ClassNotFoundException only logs its trace and leaves the class null, which sends
            // control to the gallery branch.
            UGCTPublishTransparentActivityClass = Class.forName("com.lorvelia.housekeeper.ugc.pic.edit.TPublishTransparentActivity");
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
        if (null != UGCTPublishTransparentActivityClass) {
            Intent intent = new Intent(activity, UGCTPublishTransparentActivityClass);
            intent.putExtra("onlyShowVideo", true);
            intent.putExtra("result_type", "result_return");
            activity.startActivity(intent);
            // Returning here keeps the gallery from also opening.
            return;
        }
        GalleryBuilder.create(activity)
                .setVideoOnly(1)
                .setLoader(new BaseSelectionHandler() {
                    @Override
                    public void onSelected(final Activity activity, final List<MediaData> result, int photoCount, int videoCount) {
                        // Only a selection of exactly one item goes on to cropping; other sizes
                        // are ignored.
                        if (result.size() == 1) {
                            final MediaData mediaData = result.get(0);

                            final VideoClipInfo videoClipInfo = new VideoClipInfo();
                            videoClipInfo.path = mediaData.filePath;
                            TSDKVideoCropActivity.start(activity, videoClipInfo);
                        }
                    }
                })
                .start(5);
    }

    @Override
    public void openPageWithTag(Activity activity, String path) {
        Intent intent = new Intent(activity, RecordVideoActivity.class);
        // The given path is put under the extra_video_path key.
        intent.putExtra("extra_video_path", path);
        activity.startActivity(intent);
    }

    @Override
    public void resumePage(Activity activity) {
        activity.startActivity(new Intent(activity, RecordVideoActivity.class));
    }

    @Override
    public void destroyPage(Activity activity) {
        Intent intent = new Intent(activity, EditVideoActivity.class);
        // Brings an existing edit activity forward rather than creating another.
        intent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        activity.startActivity(intent);
    }

    @Override
    public Object getTagForStream(Class<? extends FStream> aClass) {
        return null;
    }
}
