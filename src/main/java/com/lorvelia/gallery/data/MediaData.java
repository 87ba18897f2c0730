/*
 * Describes one media item from the device media store: id, MIME type, size, duration, path,
 * album, dimensions and rotation, plus picker state such as list position and selection index.
 * valueOf reads a row's _id, mime_type, _size and duration columns into the four-argument
 * constructor. That constructor derives mediaType and fileUri from the MIME type through
 * getFileUri, while the other constructors take those values directly. Items sort newest first by
 * dateModified. Equality depends only on id, MIME type, Uri, size and duration.
 */
package com.lorvelia.gallery.data;

import android.content.ContentUris;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import com.lorvelia.gallery.util.MediaUtil;

import java.io.Serializable;

/**
 * 媒体数据
 */
public class MediaData implements Serializable, Comparable<MediaData> {
    public long id;
    public long dateModified;
    public long duration;//时长
    public String durationFormat;
    public long size;
    public String album;//相册
    /**
     * Marked transient, so Java serialization drops it and a deserialized item has a null Uri
     * until getFileUri is called again.
     */
    public transient Uri fileUri;//文件uri
    public String filePath;//实际路径
    public int mediaType;//类型
    public String mimeType;
    public int position;//下标
    public int index;//已选中的下表
    public int width, height, angle;//宽，高，width是宽，height是高
    public int seek;//视频时间播放下标
    public boolean isCalcAngle;//是否校正图片角度

    public MediaData(Uri fileUri, int mediaType) {
        this.fileUri = fileUri;
        this.mediaType = mediaType;
    }

    public MediaData(long id, String mimeType, long size, long duration) {
        this.id = id;
        this.duration = duration;
        this.size = size;
        this.mimeType = mimeType;
        // Must run after id and mimeType are set, since getFileUri reads both and also overwrites
        // mediaType.
        this.fileUri = getFileUri();
    }

    public MediaData(long id, long dateModified, long duration, String durationFormat, String album, Uri fileUri, String filePath, int mediaType) {
        this.id = id;
        this.dateModified = dateModified;
        this.duration = duration;
        this.durationFormat = durationFormat;
        this.album = album;
        this.fileUri = fileUri;
        this.filePath = filePath;
        this.mediaType = mediaType;
    }

    public MediaData(long id, long dateModified, long size, String album, Uri fileUri, String filePath, String mimeType, int width, int height, int angle) {
        this.id = id;
        this.dateModified = dateModified;
        this.album = album;
        this.fileUri = fileUri;
        this.filePath = filePath;
        this.size = size;
        this.width = width;
        this.height = height;
        this.angle = angle;
        this.mimeType = mimeType;
    }

    public MediaData(long id, long dateModified, long size, String album, Uri fileUri, String filePath, int mediaType, int width, int height, int angle) {
        this.id = id;
        this.dateModified = dateModified;
        this.album = album;
        this.fileUri = fileUri;
        this.filePath = filePath;
        this.size = size;
        this.width = width;
        this.height = height;
        this.angle = angle;
        this.mediaType = mediaType;
    }

    @Override
    public String toString() {
        return "MediaData{" +
                "id=" + id +
                ", dateModified=" + dateModified +
                ", duration=" + duration +
                ", durationFormat='" + durationFormat + '\'' +
                ", size=" + size +
                ", album='" + album + '\'' +
                ", fileUri=" + fileUri +
                ", filePath='" + filePath + '\'' +
                ", mediaType=" + mediaType +
                ", position=" + position +
                ", index=" + index +
                ", width=" + width +
                ", height=" + height +
                ", angle=" + angle +
                ", seek=" + seek +
                '}';
    }

    @Override
    public int compareTo(MediaData o) {
        if (o != null) {
            // Reverses the usual order so a larger dateModified sorts first; with this at 100 and
            // o at 250 the result is 150, which places o ahead.
            return (int) (o.dateModified - this.dateModified);
        }
        // A null argument compares as equal instead of throwing.
        return 0;
    }


    /**
     * Chooses the store collection using MediaUtil's image and video checks, records the matching
     * mediaType code (1 image, 2 video, 0 other) and appends the id. For example, a video with id
     * 42 gets the video collection Uri ending in /42. Calling it changes both mediaType and
     * fileUri as side effects.
     */
    public Uri getFileUri() {
        Uri contentUri;
        if (MediaUtil.isImageMime(mimeType)) {
            mediaType = 1;
            contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        } else if (MediaUtil.isVideoMime(mimeType)) {
            mediaType = 2;
            contentUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
        } else {
            mediaType = 0;
            contentUri = MediaStore.Files.getContentUri("external");
        }
        fileUri = ContentUris.withAppendedId(contentUri, this.id);
        return fileUri;
    }

    public boolean isImage() {
        return MediaUtil.isImageMime(mimeType);
    }

    public boolean isVideo() {
        return MediaUtil.isVideoMime(mimeType);
    }

    /**
     * Reads only the current row, so the caller must position the cursor first.
     */
    public static MediaData valueOf(Cursor cursor) {
        return new MediaData(
                cursor.getLong(cursor.getColumnIndex("_id")),
                cursor.getString(cursor.getColumnIndex("mime_type")),
                cursor.getLong(cursor.getColumnIndex("_size")),
                cursor.getLong(cursor.getColumnIndex("duration"))
        );
    }

    @Override
    public boolean equals(Object object) {
        if (!(object instanceof MediaData)) {
            return false;
        }
        MediaData other = (MediaData) object;
        // Two nulls count as a match for mimeType and for fileUri; path, dimensions and selection
        // state play no part.
        return (this.id == other.id
                && ((this.mimeType != null && this.mimeType.equals(other.mimeType))
                || (this.mimeType == null && other.mimeType == null))
                && ((this.fileUri != null && this.fileUri.equals(other.fileUri))
                || (this.fileUri == null && other.fileUri == null))
                && this.size == other.size
                && this.duration == other.duration);
    }

    @Override
    public int hashCode() {
        int result = 1;

        // Uses the same five fields as equals, so equal items always produce the same hash.
        result = 31 * result + Long.valueOf(id).hashCode();
        // A null mime type adds no factor.
        if (mimeType != null) {
            result = 31 * result + mimeType.hashCode();
        }
        result = 31 * result + (fileUri != null ? fileUri.hashCode() : 0);
        result = 31 * result + Long.valueOf(size).hashCode();
        result = 31 * result + Long.valueOf(duration).hashCode();
        return result;
    }

}
