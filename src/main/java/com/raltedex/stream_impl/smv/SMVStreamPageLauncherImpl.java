/*
 * Opens the pages of the short-video flow by starting activities from the given Activity.
 * Publishing dynamics and editing reuse an existing instance, and the GIF and album entries both
 * open the recorder with no extras. Video publishing prefers a host publish page found by class
 * name at runtime. When that class cannot be loaded, it falls back to the bundled gallery and crop
 * screen instead.
 */
package com.raltedex.stream_impl.smv;

import android.app.Activity;
import android.content.Intent;

import com.raltedex.live.module.smv.publish.act.SmvPublishActivity;
import com.raltedex.live.module.smv.record.activity.EditVideoActivity;
import com.raltedex.live.module.smv.record.activity.RecordVideoActivity;
import com.raltedex.live.module.smv.stream.SMVStreamPageLauncher;
import com.sd.lib.stream.FStream;
import com.lorvelia.gallery.GalleryHelper;
import com.lorvelia.gallery.OnGalleryListenerImp;
import com.lorvelia.gallery.data.MediaData;
import com.lorvelia.supreme.sdk.video.record.ui.TSDKVideoCropActivity;
import com.lorvelia.supreme.sdk.video.record.ui.edit.VideoClipInfo;

import java.util.List;

public class SMVStreamPageLauncherImpl implements SMVStreamPageLauncher
{
    @Override
    public void smvOpenPublishDynamics(Activity activity)
    {
        Intent intent = new Intent(activity, SmvPublishActivity.class);
        // With REORDER_TO_FRONT, an instance of the publish page already in the task is brought
        // forward instead of stacking a second copy.
        intent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        activity.startActivity(intent);
    }

    @Override
    public void smvOpenPublishGif(Activity activity)
    {
        // Opens the recorder with no extras, the same as smvOpenPublishAlbum.
        Intent intent = new Intent(activity, RecordVideoActivity.class);
        activity.startActivity(intent);
    }

    @Override
    public void smvOpenPublishVideo(final Activity activity)
    {
        // Stays null when the lookup fails, and the null check below then picks the gallery
        // fallback.
        Class cls = null;
        try {
            cls = Class.forName("com.lorvelia.housekeeper.ugc.pic.edit.TPublishTransparentActivity");
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
        if (cls != null) {
            Intent intent = new Intent(activity, cls);
            // These extras ask the host page to show only videos and to return its result.
            intent.putExtra("onlyShowVideo",true);
            intent.putExtra("result_type","result_return");
            activity.startActivity(intent);
        } else {
            // Fall back to the built-in gallery and crop the single picked video
            GalleryHelper.with(activity).isOnlyShowVideo(1).setOnGalleryListener(new OnGalleryListenerImp() {
                @Override
                public void onGalleryData(Activity galleryActivity, List<MediaData> dataList, int imgCount, int videoCount) {
                    // The crop screen is opened only when exactly one item was picked; empty or
                    // multiple selections do nothing. It starts from the gallery activity passed
                    // to the callback, not from the launching one.
                    if (dataList.size() == 1) {
                        MediaData info = dataList.get(0);
                        VideoClipInfo bundle = new VideoClipInfo();
                        bundle.path = info.filePath;
                        TSDKVideoCropActivity.start(galleryActivity,bundle);
                    }
                }
            }).start(5);
        }
    }

    @Override
    public void smvOpenPublishVideoFollow(Activity activity, String path)
    {
        Intent intent = new Intent(activity, RecordVideoActivity.class);
        // Passes the chosen file path to the recorder under extra_video_path.
        intent.putExtra("extra_video_path", path);
        activity.startActivity(intent);
    }

    @Override
    public void smvOpenPublishAlbum(Activity activity)
    {
        Intent intent = new Intent(activity, RecordVideoActivity.class);
        activity.startActivity(intent);
    }

    @Override
    public void smvOpenPublishEditVideo(Activity activity)
    {
        Intent intent = new Intent(activity, EditVideoActivity.class);
        // Reuses an existing edit page in the task, in the same way as the publish page.
        intent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        activity.startActivity(intent);
    }

    @Override
    public Object getTagForStream(Class<? extends FStream> clazz)
    {
        return null;
    }
}
