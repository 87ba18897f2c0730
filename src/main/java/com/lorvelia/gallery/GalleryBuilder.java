/*
 * Fluent builder that writes picker settings into the GalleryConfig2 singleton and its static
 * limits, then opens MediaActivity. create resets the singleton before returning a builder, so
 * earlier settings are cleared only when create is used rather than the constructor. Each mode
 * setter (setImageOnly, setVideoOnly, configure and the deprecated ones) adds a filter through
 * getSelectedItems().add and sets a capture config. GalleryAdapter later uses these to accept
 * selections and to draw cell state. start reads the collected settings to decide whether to open
 * the page, only notify the selection handler, or do nothing.
 */
package com.lorvelia.gallery;

import android.app.Activity;

import com.lorvelia.gallery.loader.ImageLoader;
import com.lorvelia.gallery.filter.MixedMediaFilter;
import com.lorvelia.gallery.filter.SelectionCountFilter;
import com.lorvelia.gallery.filter.check.DefaultCheckState;
import com.lorvelia.gallery.filter.check.FullCheckState;
import com.lorvelia.gallery.filter.check.LimitCheckState;
import com.lorvelia.gallery.filter.check.MixedCheckState;

import java.lang.ref.WeakReference;

public class GalleryBuilder extends GalleryConfig {

    /**
     * Held weakly so the builder does not keep the activity alive. start checks that it is still
     * present and not finishing.
     */
    private WeakReference<Activity> activityRef;

    public GalleryBuilder(Activity activity) {
        activityRef = new WeakReference<>(activity);
    }

    public static GalleryBuilder create(Activity activity){
        // The reset happens before the builder exists, so every setter call afterwards writes into
        // a fresh configuration.
        GalleryConfig2.getInstance().reset();
        return new GalleryBuilder(activity);
    }

    /**
     *
     * @param count 最大可选数量
     */
    @Deprecated
    public GalleryBuilder setMaxSelectable(int count){
        // A static field, so the limit is shared by every builder and lasts until the next setter
        // overwrites it.
        GalleryConfig2.MAX_SELECTABLE = count;
        GalleryConfig2.getInstance().getSelectedItems().add(new MixedMediaFilter());
        GalleryConfig2.getInstance().setCaptureConfig(new MixedCheckState());
        return this;
    }

    /**
     * 旧有的配置方法
     * @param maxVideo 最大视频数
     */
    @Deprecated
    public GalleryBuilder setMaxSelectableLegacy(int maxVideo){
        // firstLaunch is set to false here and to true only in setImageOnly.
        GalleryConfig2.getInstance().firstLaunch = false;
        GalleryConfig2.MAX_VIDEO_COUNT = maxVideo;
        GalleryConfig2.getInstance().getSelectedItems().add(new MixedMediaFilter());
        GalleryConfig2.getInstance().setCaptureConfig(new MixedCheckState());
        return this;
    }

    public GalleryBuilder setPageLimit(int showCount){
        // start compares this value with 1 and 2 in multi mode to decide whether to skip opening
        // the page.
        GalleryConfig2.getInstance().setSelectedCount(showCount);

        return this;
    }


    /**
     * 设置图片加载引擎
     */
    public GalleryBuilder setCallback(ImageLoader callback){
        // The fragment uses this engine to pause and resume requests while scrolling, and the
        // preview uses it to load images. Without it, no image is loaded.
        GalleryConfig2.getInstance().imageEngine = callback;
        return this;
    }

    /**
     *  只选择图片
     * @param maxImage  最大图片数
     */
    public GalleryBuilder setImageOnly(int maxImage){
        GalleryConfig2.getInstance().firstLaunch = true;
        GalleryConfig2.getInstance().originalSize = false;//可以选择目录
        // In this mode MAX_SELECTABLE carries the image limit that the SelectionCountFilter added
        // below works against.
        GalleryConfig2.MAX_SELECTABLE = maxImage;
        GalleryConfig2.getInstance().getSelectedItems().add(new SelectionCountFilter());
        GalleryConfig2.getInstance().setCaptureConfig(new DefaultCheckState());
        return this;
    }

    /**
     * 只选择视频
     * @param count 最大视频数
     */
    public GalleryBuilder setVideoOnly(int count){
        GalleryConfig2.getInstance().originalSize = true;//不可以选择目录
        GalleryConfig2.getInstance().firstLaunch = false;
        // The video limit goes into MAX_VIDEO_COUNT, paired with SelectionCountFilter and
        // FullCheckState.
        GalleryConfig2.MAX_VIDEO_COUNT = count;
        GalleryConfig2.getInstance().getSelectedItems().add(new SelectionCountFilter());
        GalleryConfig2.getInstance().setCaptureConfig(new FullCheckState());
        return this;
    }

    /**
     * 选择完成后是否保留页面
     * @param keepPage true 保留页面，false 关闭页面
     */
    public GalleryBuilder setFinishAfterSelect(boolean keepPage){
        // GalleryFragment reads this after handing over a selection: true leaves the page open,
        // false finishes it.
        GalleryConfig2.keepOpen = keepPage;
        return this;
    }


    /**
     * @param multiMode
     * @param maxSelectable 最大总数
     * @param maxImage 最大图片数
     * @param maxVideo 最大视频数
     */
    public GalleryBuilder configure(boolean multiMode,int maxSelectable,int maxImage,int maxVideo){
        // For example, configure(true, 9, 9, 1) sets MAX_MIXED_COUNT 9, MAX_SELECTABLE 9 and
        // MAX_VIDEO_COUNT 1, with a MixedMediaFilter and MixedCheckState. With false, it uses
        // MediaCountFilter and LimitCheckState instead.
        GalleryConfig2.getInstance().multiMode = multiMode;
        GalleryConfig2.getInstance().firstLaunch = false;
        GalleryConfig2.getInstance().originalSize = false;//可以选择目录
        GalleryConfig2.MAX_SELECTABLE = maxImage;
        GalleryConfig2.MAX_VIDEO_COUNT = maxVideo;
        GalleryConfig2.MAX_MIXED_COUNT = maxSelectable;
        if(multiMode){
            GalleryConfig2.getInstance().getSelectedItems().add(new com.lorvelia.gallery.filter.MixedMediaFilter());
            GalleryConfig2.getInstance().setCaptureConfig(new MixedCheckState());
        }else{
            GalleryConfig2.getInstance().getSelectedItems().add(new com.lorvelia.gallery.filter.MediaCountFilter());
            GalleryConfig2.getInstance().setCaptureConfig(new LimitCheckState());
        }
        return this;
    }
    /**
     * 设置选择结果回调
     */
    public GalleryBuilder setLoader(BaseSelectionHandler selectionHanlder){
        // The handler receives the chosen items from GalleryFragment and the skip codes from
        // start.
        GalleryConfig2.getInstance().setSelectionHandler(selectionHanlder);
        return this;
    }

    public GalleryBuilder setShowEditing(boolean checkEnabled){
        GalleryConfig2.getInstance().checkEnabled = checkEnabled;
        return this;
    }


    /**
     * 打开图片视频选择页
     * @param requestCode
     */
    public void start(int requestCode){
        //数量为 0 时不打开页面，只通知回调
        if(GalleryConfig2.getInstance().multiMode
                && GalleryConfig2.getInstance().getSelectedCount() == 1
                && GalleryConfig2.MAX_SELECTABLE == 0){
            // For example, in multi mode with a page limit of 1 and MAX_SELECTABLE 0, the handler
            // gets setMaxCount(-1). With a page limit of 2 and MAX_VIDEO_COUNT 0, it gets -2.
            // Either way the method returns without opening anything.
            if(GalleryConfig2.getInstance().getSelectionHandler() != null){
                GalleryConfig2.getInstance().getSelectionHandler().setMaxCount(-1);
            }
            return;
        }else if(GalleryConfig2.getInstance().multiMode
                && GalleryConfig2.getInstance().getSelectedCount() == 2
                && GalleryConfig2.MAX_VIDEO_COUNT == 0){
            if(GalleryConfig2.getInstance().getSelectionHandler() != null){
                GalleryConfig2.getInstance().getSelectionHandler().setMaxCount(-2);
            }
            return;
        }
        // If the activity has been collected or is finishing, start does nothing.
        if(activityRef != null && activityRef.get() != null && !activityRef.get().isFinishing()){
            MediaActivity.start(activityRef.get(),requestCode);
        }
    }




}
