/*
 * Scans the device's image media store on a background thread and groups the images into albums.
 * The constructor starts ScannerThread, which sends message 202 to the handler, runs scan, then
 * sends 203. photoFolderList is filled on that thread and read through getPhotoFolderList, so its
 * contents are complete only once 203 has been sent. After a scan the list holds the all-pictures
 * album first, then one album for each parent directory, in the order the directories are first
 * met.
 */
package com.lorvelia.view.media.data;

import android.content.Context;
import android.database.Cursor;
import android.provider.MediaStore;
import android.util.Log;

import com.lorvelia.view.media.photo.PhotoPresenter;

import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

/**
 * 加载手机图片数据
 *
 */
public class PhotoData {
	private List<PhotoFolderBean> photoFolderList = new LinkedList<PhotoFolderBean>();

	public void clear() {
		if (photoFolderList != null) {
			photoFolderList.clear();
		}
	}
	
	/**
	 * The scan starts at once, so the list is empty until the thread has run scan.
	 */
	public PhotoData(Context context,PhotoPresenter.SuperHandler handler){
		new ScannerThread(context,handler).start();
	}

    class ScannerThread extends Thread {
        PhotoPresenter.SuperHandler handler;
        Context context;

        ScannerThread(Context context,PhotoPresenter.SuperHandler handler) {
            this.handler = handler;
            this.context = context;
        }

        @Override
        public void run() {
            super.run();
            handler.sendEmptyMessage(202);
            scan(context);

            handler.sendEmptyMessage(203);

        }
    }
	/**
	 * Clears any earlier result first, so calling scan again rebuilds the albums instead of
	 * appending to them.
	 */
	public void scan(Context context) {
		if (photoFolderList != null) {
			photoFolderList.clear();
		}
		final String columns[] = {MediaStore.Images.Media.DATA,
				MediaStore.Images.Media._ID, MediaStore.Images.Media.DATE_TAKEN,
				MediaStore.Images.Media.SIZE, MediaStore.Images.Media.DATA};
		// Most recently modified images come first. This sets the order of files inside each album
		// and also the order in which directory albums are created.
		Cursor cursor = context.getContentResolver().query(
				MediaStore.Images.Media.EXTERNAL_CONTENT_URI, columns, null, null,
				MediaStore.Images.Media.DATE_MODIFIED + " DESC");

		String[] minthumbProjection = {MediaStore.Images.Media._ID,
				MediaStore.Images.Thumbnails.IMAGE_ID,
				MediaStore.Images.Thumbnails.DATA};
		Cursor minthumbCursor = context.getContentResolver().query(
				MediaStore.Images.Thumbnails.EXTERNAL_CONTENT_URI,
				minthumbProjection, null, null, null);
		// Maps each image id to its thumbnail path. If one image has several thumbnail rows, the
		// last row read wins.
		Map<String, String> thumbnailsIds = new LinkedHashMap<String, String>();

		int imageIdColumn = minthumbCursor
				.getColumnIndexOrThrow(MediaStore.Images.Thumbnails.IMAGE_ID);
		int dataColumn = minthumbCursor
				.getColumnIndexOrThrow(MediaStore.Images.Thumbnails.DATA);
		for (minthumbCursor.moveToFirst(); !minthumbCursor.isAfterLast(); minthumbCursor
				.moveToNext()) {
			String path = minthumbCursor.getString(dataColumn);
			String id = minthumbCursor.getString(imageIdColumn);
			thumbnailsIds.put(id, path);
		}
		minthumbCursor.close();

		Map<String, PhotoFolderBean> folderMap = new LinkedHashMap<String, PhotoFolderBean>();

		PhotoFolderBean photoFolderAll = new PhotoFolderBean();

		// Each photo goes into the all-pictures folder and into a folder keyed by its parent
		// directory's path, named after the directory.
		for (cursor.moveToFirst(); !cursor.isAfterLast(); cursor.moveToNext()) {
			String mImageId = cursor.getString(cursor
					.getColumnIndexOrThrow(MediaStore.Images.Media._ID));
			long mImageTime = cursor.getLong(cursor
					.getColumnIndexOrThrow(MediaStore.Images.Media.DATE_TAKEN));
			long photoSize = cursor.getLong(cursor
					.getColumnIndexOrThrow(MediaStore.Images.Media.SIZE));
			String path=cursor.getString(cursor
					.getColumnIndexOrThrow(MediaStore.Images.Media.DATA));

			TPicFile photo = new TPicFile(path);

			// For images with no thumbnail row, setSmallpath is not called and only the path given
			// to the constructor is set.
			if(thumbnailsIds.containsKey(mImageId)) {
				String tumbnailPath = thumbnailsIds.get(mImageId);
				photo.setSmallpath(tumbnailPath);
				Log.i("osmd","有缩略图");
			}
			photo.setId(Long.parseLong(mImageId));
			photo.setTime(mImageTime);
			photo.setSize(photoSize);

			photoFolderAll.addFiles(photo);
			String folderName=(photo.getParentFile()==null?"":photo.getParentFile().getName());
			// Albums are keyed by the full directory path, so /a/Camera and /b/Camera become two
			// separate albums that are both named Camera. A file with no parent goes into an album
			// whose key and name are both empty.
			String folderKey=(photo.getParentFile()==null?"":photo.getParentFile().getPath());
			if (folderMap.containsKey(folderKey)) {
				PhotoFolderBean photoFolder = folderMap.get(folderKey);
				photoFolder.addFiles(photo);
			} else {
				PhotoFolderBean photoFolder = new PhotoFolderBean();
				photoFolder.setFolderName(folderName);
				photoFolder.addFiles(photo);
				folderMap.put(folderKey, photoFolder);
			}
		}
		cursor.close();
		photoFolderAll.setFolderName("所有图片");
		photoFolderList.addAll(folderMap.values());
		// Inserting the all-pictures album at index 0 after addAll places it ahead of every
		// directory album.
		photoFolderList.add(0, photoFolderAll);
	}

	public List<PhotoFolderBean> getPhotoFolderList() {
		return photoFolderList;
	}

}
