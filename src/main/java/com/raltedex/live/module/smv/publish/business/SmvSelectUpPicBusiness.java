/*
 * Turns a selection of picture files into a slideshow video. decodeFileToBitmap needs at least
 * SELECT_PIC_NUM models, decodes each file scaled toward 720x1280 and passes the bitmaps to
 * TXVideoEditer at 20 fps. startGenerateVideo then writes the video to a newly generated path.
 * Start, success and failure are reported through Callback, and if setCallBack was never called a
 * no-op callback absorbs them.
 */
package com.raltedex.live.module.smv.publish.business;

import android.app.Activity;
import android.graphics.Bitmap;

import com.raltedex.live.module.smv.publish.model.SmvVideoFileInfoModel;
import com.raltedex.live.module.smv.publish.utils.SmvEditerUtil;
import com.tencent.ugc.TXVideoEditConstants;
import com.tencent.ugc.TXVideoEditer;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择上传的图片视频生成Business
 * SmvSelectUpPicBusiness
 */

public class SmvSelectUpPicBusiness
{


	private Activity mActivity;

	private String  mVideoOutputPath;

	private TXVideoEditer mTXVideoEditer;

	/**  选择文件的个数 */
	public static final int SELECT_PIC_NUM = 3;

	private static final int REQ_WIDTH = 720;

	private static final int REQ_HEIGHT = 1280;

	private static final int REQ_FPS = 20;

	private Callback mCallBack;


	/**
	 * Without setCallBack the events are silently dropped.
	 */
	private Callback getCallBack()
	{
		if (mCallBack == null)
		{
			mCallBack = new Callback()
			{
				@Override
				public void onSuccess(String outputPath)
				{

				}

				@Override
				public void onStart()
				{

				}

				@Override
				public void onFailure()
				{

				}
			};
		}
		return mCallBack;
	}


	public SmvSelectUpPicBusiness(Activity activity)
	{
		mActivity = activity;
	}

	public void setCallBack(Callback callBack)
	{
		mCallBack = callBack;
	}

	/**
	 * 解码文件到Bitmap中，拼接视频中做准备
	 */
	public void decodeFileToBitmap(List<SmvVideoFileInfoModel> infoModels)
	{
		//如果少于3个文件不做上传
		if (infoModels == null || infoModels.size() == 0)
		{
			return;
		}
		// With 2 files, the method returns before onStart and reports nothing. With 3 or more,
		// every file is decoded, not only the first three.
		if (infoModels.size() <SELECT_PIC_NUM)
		{
			return;
		}

		getCallBack().onStart();

		ArrayList<Bitmap> bitmapList = new ArrayList<>();

		for (int i = 0 ; i < infoModels.size() ; i++ )
		{
			SmvVideoFileInfoModel infoModel = infoModels.get(i);
			Bitmap bitmap = SmvEditerUtil.decodeSampledBitmapFromFile(infoModel.getFilePath(), REQ_WIDTH, REQ_HEIGHT);
			bitmapList.add(bitmap);
		}

		//图片做视频的准备，设置图片转场效果类型
		mTXVideoEditer = new TXVideoEditer(mActivity);
		// The editor is created fresh on each call and set to transition type 1 before the
		// pictures are added.
		mTXVideoEditer.setPictureTransition(1);

		int result = mTXVideoEditer.setPictureList(bitmapList, REQ_FPS);
		// A result of -1 releases the editor, recycles every decoded bitmap and reports onFailure.
		// Otherwise the bitmaps stay with the editor while the video is generated.
		if (result == -1)
		{
			mTXVideoEditer.release();
			for (Bitmap bitmap : bitmapList)
			{
				if (bitmap != null)
				{
					bitmap.recycle();
				}
			}
			getCallBack().onFailure();
		} else
		{
			startGenerateVideo();
		}
	}

	private void startGenerateVideo()
	{
		mTXVideoEditer.setVideoGenerateListener(new TXVideoEditer.TXVideoGenerateListener()
		{
			@Override
			public void onGenerateProgress(float v)
			{

			}

			@Override
			public void onGenerateComplete(TXVideoEditConstants.TXGenerateResult txGenerateResult)
			{
				// The editor is released before the callback, whatever the result, so the callback
				// must not use mTXVideoEditer.
				mTXVideoEditer.release();
				if (txGenerateResult.retCode == 0)
				{
					getCallBack().onSuccess(mVideoOutputPath);
				} else
				{
					getCallBack().onFailure();
				}
			}
		});
		// The path is assigned before generation starts, so onGenerateComplete reports the file
		// that was written.
		mVideoOutputPath = SmvEditerUtil.generateVideoPath();
		// 生成视频的压缩质量
		mTXVideoEditer.generateVideo(3, mVideoOutputPath);
	}


	public interface Callback
	{
		void onSuccess(String outputPath);

		void onStart();

		void onFailure();
	}
}
