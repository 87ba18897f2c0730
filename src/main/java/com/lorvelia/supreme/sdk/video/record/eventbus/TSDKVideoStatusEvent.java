/*
 * Event object that carries a status code, plus an optional VideoEdit and a position. The status
 * is fixed in the constructor, while edit and pos are attached afterwards through setters.
 * VideoEdit is a mutable holder of the paths, times and mute flag of an edited video. Its cover
 * path can be set directly or by saving a bitmap, whose returned path is then stored.
 */
package com.lorvelia.supreme.sdk.video.record.eventbus;

import android.content.Context;
import android.graphics.Bitmap;

import com.lorvelia.supreme.sdk.video.record.util.VideoBitmapUtil;

/**
 * 拍摄状态EventBus
 */
public class TSDKVideoStatusEvent {
    /**
     * Distinct codes from 0x101 to 0x105 for the recording and editing stages; they are passed to
     * the constructor and read back with getStatus.
     */
    public static final int VIDEO_RECORD_START = 0X00000101;
    public static final int VIDEO_RECORD_STOP = 0X00000102;
    public static final int VIDEO_EDIT_COMPLETE = 0X00000103;
    public static final int VIDEO_RECORD_FINISH = 0X00000104;
    public static final int VIDEO_RECORD_COMPLETE = 0X00000105;

    /**
     * Code named for ViewPager selection; the accompanying index travels separately in pos through
     * setPos.
     */
    public static final int VIEWPAGER_SELECT = 0X00000106;


    /**
     * Fixed at construction with no setter, while edit and pos stay null and 0 until they are set.
     */
    private int status;//状态
    private VideoEdit edit;
    private int pos;//ViewPager View的位置

    public int getPos() {
        return pos;
    }

    public void setPos(int pos) {
        this.pos = pos;
    }

    public int getStatus() {
        return status;
    }


    public TSDKVideoStatusEvent(int status) {
        this.status = status;
    }

    public VideoEdit getVideoEdit() {
        return edit;
    }

    public void setVideoEdit(VideoEdit edit) {
        this.edit = edit;
    }

    /**
     * 编辑后视频信息实体类
     */
    public static class VideoEdit {
        /**
         * Plain mutable fields that no setter checks; editOutputDuration is stored as given rather
         * than derived from the start and end times.
         */
        private String editOriginPath;  //原始路径
        private String editOutputPath;  //输出路径
        private String editCoverPath;   //封面路径
        private long editCoverTime;     //封面时间
        private long editStartTime;     //剪辑开始
        private long editEndTime;       //剪辑结束
        private long editOutputDuration;//剪辑总时长
        private boolean mute;//是否静音


        public void setEditOutputPath(String editOutputPath) {
            this.editOutputPath = editOutputPath;
        }

        public void setEditOutputDuration(long editOutputDuration) {
            this.editOutputDuration = editOutputDuration;
        }

        public void setEditOriginPath(String editOriginPath) {
            this.editOriginPath = editOriginPath;
        }

        /**
         * Saves the bitmap through a new VideoBitmapUtil and stores the returned path as the cover
         * path. This shares a field with setEditCoverPath, so whichever of the two is called last
         * wins.
         */
        public void setEditCoverBitmap(Bitmap bitmap, Context context) {
            VideoBitmapUtil bitmapUtil = new VideoBitmapUtil();
            String path = bitmapUtil.saveImageToGallery(bitmap, context);
            setEditCoverPath(path);
        }

        public void setEditCoverPath(String editCoverPath) {
            this.editCoverPath = editCoverPath;
        }

        public void setEditStartTime(long editStartTime) {
            this.editStartTime = editStartTime;
        }

        public void setEditEndTime(long editEndTime) {
            this.editEndTime = editEndTime;
        }

        public void setEditCoverTime(long editCoverTime) {
            this.editCoverTime = editCoverTime;
        }

        /**
         * Stays false until setMute(true) is called.
         */
        public boolean isMute() {
            return mute;
        }

        public void setMute(boolean mute) {
            this.mute = mute;
        }

        public long getEditStartTime() {
            return editStartTime;
        }

        public long getEditEndTime() {
            return editEndTime;
        }

        public long getEditCoverTime() {
            return editCoverTime;
        }

        public String getEditOutputPath() {
            return editOutputPath;
        }

        public String getEditOriginPath() {
            return editOriginPath;
        }

        public long getEditOutputDuration() {
            return editOutputDuration;
        }

        public String getEditCoverPath() {
            return editCoverPath;
        }


    }
}
