/*
 * Holds one media album (bucket id, cover Uri, name and item count), built from a query row by
 * fromCursor and passed between components as a Parcelable. Two reserved ids, ALL_ID "-1" and
 * ALL_VIDEOS_ID "-2", mark combined albums, and getDisplayName swaps their stored name for fixed
 * labels. Every other album shows the name from its row. The count is the only mutable field and
 * only grows, through incrementCount.
 */
package com.lorvelia.gallery.data;

import android.database.Cursor;
import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * 相册数据类
 */
public class Album implements Parcelable {
    public static final String CAMERA_ROLL_NAME = "相机胶卷";
    public static final String ALL_VIDEOS_NAME = "全部视频";
    public static final Creator<Album> CREATOR = new Creator() {
        public Album createFromParcel(Parcel source) {
            return new Album(source);
        }

        public Album[] newArray(int size) {
            return new Album[size];
        }
    };
    public static final String ALL_ID = String.valueOf(-1);
    public static final String ALL_VIDEOS_ID = String.valueOf(-2);
    private final String albumId;
    private final Uri coverUri;
    private final String displayName;
    private long count;

    public Album(String albumId, Uri coverUri, String displayName, long count) {
        this.albumId = albumId;
        this.coverUri = coverUri;
        this.displayName = displayName;
        this.count = count;
    }

    /**
     * Reads fields in the same order that writeToParcel writes them; changing one order without
     * the other garbles every field after the change.
     */
    private Album(Parcel source) {
        this.albumId = source.readString();
        this.coverUri = source.readParcelable(Uri.class.getClassLoader());
        this.displayName = source.readString();
        this.count = source.readLong();
    }

    public static Album fromCursor(Cursor cursor) {
        String coverPath = cursor.getString(cursor.getColumnIndex("uri"));
        // A row with no cover gets an empty string, so Uri.parse receives a non-null value and the
        // album still gets a Uri.
        if (coverPath == null) {
            coverPath = "";
        }

        return new Album(cursor.getString(cursor.getColumnIndex("bucket_id")), Uri.parse(coverPath), cursor.getString(cursor.getColumnIndex("bucket_display_name")), cursor.getLong(cursor.getColumnIndex("count")));
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.albumId);
        dest.writeParcelable(this.coverUri, 0);
        dest.writeString(this.displayName);
        dest.writeLong(this.count);
    }

    public String getAlbumId() {
        return this.albumId;
    }

    public Uri getCoverUri() {
        return this.coverUri;
    }

    public long getCount() {
        return this.count;
    }

    public void incrementCount() {
        ++this.count;
    }

    public String getDisplayName() {
        // Reserved albums ignore displayName; for example, an album with id "-1" shows
        // CAMERA_ROLL_NAME whatever name its row carried.
        return this.isCameraRoll() ? "相机胶卷" : (this.isAllVideos() ? "全部视频" : this.displayName);
    }

    public boolean isCameraRoll() {
        return ALL_ID.equals(this.albumId);
    }

    public boolean isAllVideos() {
        return ALL_VIDEOS_ID.equals(this.albumId);
    }

    public boolean isEmpty() {
        return this.count == 0L;
    }

    public String toString() {
        return "Album{mId='" + this.albumId + '\'' + ", mCoverUri=" + this.coverUri + ", mDisplayName='" + this.displayName + '\'' + ", mCount=" + this.count + '}';
    }
}
