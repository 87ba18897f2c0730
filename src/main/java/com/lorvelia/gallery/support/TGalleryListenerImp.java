/*
 * Adapter for OnGalleryListener whose four callbacks are all empty, so a caller can subclass it,
 * override only the events it needs and pass it to setGalleryListenerImp.
 */
package com.lorvelia.gallery.support;

import android.content.Context;

import com.lorvelia.gallery.data.PhotoFileBean;

import java.util.List;

public class TGalleryListenerImp implements OnGalleryListener{
	@Override
	public void onGalleryFinish(Context context, List<PhotoFileBean> selectList, int type) {

	}

	@Override
	public void onCameraData(Context context, PhotoFileBean photoFileBean, int type) {

	}

	@Override
	public void onGalleryClickMenu(Context context, List<PhotoFileBean> selectList, int type) {

	}

	@Override
	public void onClose() {

	}
}
