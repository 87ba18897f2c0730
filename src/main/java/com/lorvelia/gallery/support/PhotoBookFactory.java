/*
 * Keeps one process-wide picker session: the selected and current photo lists, the image limit,
 * crop and keep-alive flags, the menu label and enabled state, two typefaces and the result
 * listeners. getInstance() creates the object on first use. init() empties both lists. initData()
 * drops the listeners, blanks the menu settings and clears MediaDataHelper.IS_KEEP_ON_LIVE but
 * leaves the lists alone, so the two resets are independent.
 */
package com.lorvelia.gallery.support;

import android.graphics.Typeface;

import com.lorvelia.gallery.MediaDataHelper;
import com.lorvelia.gallery.data.PhotoFileBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 保存选择图片、拍照图片等
 * 
 */
public class PhotoBookFactory {
	// 临时数据
	private static PhotoBookFactory instance;
	/**
	 * Selected photos. getSelectedPhotoList creates the list on demand, while getSize and
	 * removeItem read the field directly and treat null as empty.
	 */
	private List<PhotoFileBean> photoList;
	private List<PhotoFileBean> currentPhotoList;
	/**
	 * Cached total that each getSize call recomputes, so a value from setSize lasts only until the
	 * next getSize.
	 */
	private long size;
	private int max;
	private boolean isCrop;
	/**
	 * Separate from MediaDataHelper.IS_KEEP_ON_LIVE; initData clears only that static flag, not
	 * this one.
	 */
	private boolean isKeepOnLive;
	private OnPhotoSelectedListener mOnPhotoSelectedListener;

	private TGalleryListenerImp mTGalleryListenerImp;
	private String menuText;
	private boolean menuStatusEnabled;
	private Typeface regular;
	private Typeface bold;

	public Typeface getTypefaceRegular() {
		return regular;
	}

	@Deprecated
	public OnPhotoSelectedListener getOnPhotoSelectedListener() {
		return mOnPhotoSelectedListener;
	}

	public boolean isKeepOnLive() {
		return isKeepOnLive;
	}

	public void setKeepOnLive(boolean keepOnLive) {
		isKeepOnLive = keepOnLive;
	}

	@Deprecated
	public void setOnPhotoSelectedListener(OnPhotoSelectedListener onPhotoSelectedListener) {
		this.mOnPhotoSelectedListener = onPhotoSelectedListener;
	}

	public void setTypefaceRegular(Typeface typefaceRegular) {
		this.regular = typefaceRegular;
	}

	public Typeface getTypefaceBold() {
		return bold;
	}

	public void setTypefaceBold(Typeface typefaceBold) {
		this.bold = typefaceBold;
	}

	/**
	 * Sums the sizes of the selected photos on every call, e.g. beans of 100 and 250 give 350; a
	 * null or empty list gives 0.
	 */
	public long getSize() {
		size = 0;
		if (photoList != null && photoList.size() > 0) {
			for (int i =0; i< photoList.size(); i++) {
				PhotoFileBean photoFileBean = photoList.get(i);
				 size += photoFileBean.getSize(); 
			}
		}
		return size;
	}

	public void setSize(long size) {
		this.size = size;
	}

	public int getMax() {
		return max;
	}

	public void setMax(int max) {
		this.max = max;
	}

	public boolean isCrop() {
		return isCrop;
	}

	public void setCrop(boolean crop) {
		isCrop = crop;
	}

	/**
	 * 获取单例对象(懒加载)
	 * 
	 * @return 单例对象
	 */
	public static PhotoBookFactory getInstance() {
		if (instance == null) {
			instance = new PhotoBookFactory();
		}
		return instance;
	}

	/**
	 * 初始化
	 */
	public void init() {
		// Goes through the getters so each list is created, if still null, before it is cleared.
		getSelectedPhotoList().clear();
		getCurrentPhotoList().clear();
	}

	/**
	 * 初始化数据
	 */
	public void initData() {
		mOnPhotoSelectedListener = null;
		mTGalleryListenerImp = null;
		menuText = "";
		menuStatusEnabled = false;
		MediaDataHelper.IS_KEEP_ON_LIVE = false;
	}

	/**
	 * 获取所有选中的图片
	 * 
	 * @return
	 */
	public List<PhotoFileBean> getSelectedPhotoList() {
		if (photoList == null)
			photoList = new ArrayList<PhotoFileBean>();
		return photoList;
	}

	/**
	 * 获取当前的图片
	 * 
	 * @return
	 */
	public List<PhotoFileBean> getCurrentPhotoList() {
		if (currentPhotoList == null)
			currentPhotoList = new ArrayList<PhotoFileBean>();
		return currentPhotoList;
	}


	/**
	 * 删除某张图片
	 */
	public void removeItem(PhotoFileBean photoFileBean) {
		if (null == photoList || photoList.size() <= 0) {
			return;
		}

		int index = -1;
		for (int i = 0; i < photoList.size(); i++) {
			PhotoFileBean photoFileBeanNew = photoList.get(i);
			// Compares by reference, so an equal but distinct bean is not removed; if the same
			// object appears twice, only its last index is kept and removed.
			if (photoFileBeanNew == photoFileBean) {
				index = i;
			}
		}
		// index stays -1 when nothing matched, leaving the list unchanged.
		if (index >= 0) {
			photoList.remove(index);
		}
	}

	public String getMenuText() {
		return menuText;
	}

	public void setMenuText(String menuText) {
		this.menuText = menuText;
	}

	public boolean getMenuStatusEnabled() {
		return menuStatusEnabled;
	}

	public void setMenuStatusEnabled(boolean menuStatusEnabled) {
		this.menuStatusEnabled = menuStatusEnabled;
	}

	public TGalleryListenerImp getGalleryListenerImp() {
		return mTGalleryListenerImp;
	}

	public void setGalleryListenerImp(TGalleryListenerImp galleryListenerImp) {
		this.mTGalleryListenerImp = galleryListenerImp;
	}
}
