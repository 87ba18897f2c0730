/*
 * Trim editor that lets the user pick a start and end time on a thumbnail strip and keeps the span
 * within EditLimit's minimum and maximum. On construction it reads video info from the shared edit
 * SDK and sets the initial range from 0 to the video length, capped at the maximum. It also
 * subscribes to the SDK's thumbnail stream and prepares thumbnail extraction. Dragging pauses
 * playback, then clamps the range, applies it and replays it. The bottom bar either restores the
 * last committed range (originStartTime and originEndTime) or commits the current one and reports
 * it through CutCallback. All times are in milliseconds.
 */
package com.raltedex.live.module.smv.record.appview;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.raltedex.live.module.common.videoeditor.CutEvents;
import com.raltedex.live.module.common.videoeditor.EditLimit;
import com.raltedex.live.module.common.videoeditor.TCVideoEditView;
import com.raltedex.live.module.livesdk.tencent.editor.TencentVideoInfo;
import com.raltedex.live.module.smv.record.R;
import com.raltedex.live.module.smv.record.edit.VideoEditManager;
import com.raltedex.live.module.smv.record.sdk.IEditVideoSDK;
import com.raltedex.live.module.smv.record.sdk.IVideoSDK;
import com.sd.lib.event.EventRegistry;
import com.sd.lib.event.EventTarget;
import com.sd.lib.utils.MathUtils;
import com.sd.libcore.view.ConsumeTouchView;
import com.obtenor.tmui.common.toast.InteractionToast;

import java.math.RoundingMode;
import java.util.List;

public class EditSelectCutterView extends ConsumeTouchView
{
	// 最大缩略图张数
	public static final int MAX_THUMBNAIL_COUNT = 8;

	private View videoViewTarget;
	private SMVBottomCloseBar closeBar;
	private TextView durationText;
	private TCVideoEditView videoEditView;

	private IEditVideoSDK editVideoSDK;

	private CutCallback callback;
	/**
	 * originStartTime and originEndTime hold the last committed range and are restored on cancel.
	 * startTime and endTime hold the live range being dragged.
	 */
	private long originStartTime;
	private long originEndTime;

	private long startTime;
	private long endTime;

	public EditSelectCutterView(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		setContentView(R.layout.smv_view_edit_select_cutter);
		videoViewTarget = findViewById(R.id.fl_cutter_video_view_target);
		closeBar = findViewById(R.id.view_close_bar);
		durationText = findViewById(R.id.tv_choose_duration);
		videoEditView = findViewById(R.id.video_edit_view);
		videoEditView.setVisibility(GONE);
		videoEditView.setCutChangeListener(new CutEvents.CutListener()
		{
			@Override
			public void onScrollDragging()
			{
				getEditVideoSDK().pause();
			}

			@Override
			public void onSegmentScrolled(long l, long r, int mode)
			{
				startTime = l;
				endTime = r;
				if (!checkMinDuration())
				{
					// When the span is too short or too long, the handle being moved is pulled
					// back to the limit. With mode 2 the end is recomputed from the start;
					// otherwise the start is recomputed from the end. For example, with a 3000 ms
					// minimum and l=1000, r=2500 in mode 2, endTime becomes 4000.
					if (mode == 2)
					{
						endTime = startTime + EditLimit.LIMIT.getMinDuration();
					} else
					{
						startTime = endTime - EditLimit.LIMIT.getMinDuration();
					}
				} else if (!checkMaxDuration())
				{
					if (mode == 2)
					{
						endTime = startTime + EditLimit.LIMIT.getMaxDuration();
					} else
					{
						startTime = endTime - EditLimit.LIMIT.getMaxDuration();
					}
				}
				getEditVideoSDK().setCutRange(startTime, endTime);
				getEditVideoSDK().play();
				// Shows the span in seconds to one decimal place, rounded half-up; a 4000 ms span
				// shows as 4 seconds.
				double duration = MathUtils.divide(endTime - startTime, 1000.0, 1);
				durationText.setText(String.valueOf(MathUtils.round(duration,1, RoundingMode.HALF_UP)));
			}

			@Override
			public void onSegmentChanged(long l, long r, int mode)
			{
				// Only updates the label from the reported bounds. The range is not clamped and
				// not sent to the SDK here.
				double duration = MathUtils.divide(r - l, 1000.0, 1);
				durationText.setText(String.valueOf(MathUtils.round(duration,1, RoundingMode.HALF_UP)));
			}

			@Override
			public void onScrollIdle()
			{

			}
		});
		// Binds the thumbnail listener to this view. The listener unbinds itself about one second
		// after the first thumbnail arrives.
		EventRegistry.getInstance().bindStream(thumbnailStreamListener, this);
		initVideoEdit();
		setConsumeTouchEvent(true);
		initCloseBar();
	}

	private void initCloseBar()
	{
		closeBar.setTextCenter("裁剪");
		closeBar.setCallback(new SMVBottomCloseBar.CloseBarCallback()
		{
			@Override
			public void onCloseClick()
			{
				// Cancel discards the dragged range, pauses playback and hands the last committed
				// range back to the SDK and the callback.
				startTime = originStartTime;
				endTime = originEndTime;
				getEditVideoSDK().pause();
				getEditVideoSDK().setTrimRange(startTime, endTime);
				if (callback != null)
				{
					callback.onCutReset(originStartTime, originEndTime);
				}
			}

			@Override
			public void onDoneClick()
			{
				// The range is committed only if it is within both limits; otherwise each check
				// shows a toast and nothing changes. The shared needGenerate flag is set whether
				// or not the range passed.
				boolean condition = checkMinDuration() && checkMaxDuration();
				if (condition)
				{
					originStartTime = startTime;
					originEndTime = endTime;
					getEditVideoSDK().seekTo(startTime);
					if (callback != null)
					{
						callback.onCutConfirm(originStartTime, originEndTime);
					}
				}
				VideoEditManager.getInstance().getSharedState().needGenerate = true;
			}
		});
	}

	public View getVideoViewTarget()
	{
		return videoViewTarget;
	}

	/**
	 * Fetches the edit SDK from VideoEditManager on first use and caches it for the life of this
	 * view.
	 */
	private IEditVideoSDK getEditVideoSDK()
	{
		if (editVideoSDK == null)
		{
			editVideoSDK = VideoEditManager.getInstance().getEditSdk();
		}
		return editVideoSDK;
	}

	/**
	 * Set when the first thumbnail arrives, so the delayed unbind is scheduled only once.
	 */
	boolean thumbnailsLoaded;

	private final IEditVideoSDK.OnThumbnailListener thumbnailStreamListener = new IEditVideoSDK.OnThumbnailListener()
	{
		@Override
		public void onThumbnail(int index, long time, Bitmap bm)
		{

			// Only the first MAX_THUMBNAIL_COUNT thumbnails are shown, and addBitmaps is called
			// with null before the one at index 0. Thumbnails with a higher index are dropped, but
			// they still count toward the first-thumbnail check below.
			if (index < MAX_THUMBNAIL_COUNT)
			{
				if (index == 0)
				{
					videoEditView.addBitmaps((List) null);
				}
				videoEditView.addBitmap(bm);
			}

			if (!thumbnailsLoaded)
			{
				thumbnailsLoaded = true;
				new Handler().postDelayed(new Runnable()
				{
					@Override
					public void run()
					{
						// 收到第一张缩略图 1 秒后取消监听
						EventRegistry.getInstance().unbindStream(thumbnailStreamListener);
					}
				}, 1000);
			}
		}

		@Override
		public Object getTagForStream(Class<? extends com.sd.lib.stream.FStream> target)
		{
			// Uses the SDK's output path as this listener's stream tag.
			return getEditVideoSDK().getOutputPath();
		}
	};

	private void initVideoEdit()
	{
		TencentVideoInfo tecentVideoInfo = getEditVideoSDK().getEditor();

		// With no editor info, the method returns early. The times stay at 0, the edit view stays
		// hidden and the SDK is not prepared.
		if (tecentVideoInfo == null)
		{
			return;
		}
		originStartTime = 0;
		originEndTime = tecentVideoInfo.duration;
		//超过最大时长只截取最大时长
		if (originEndTime > EditLimit.LIMIT.getMaxDuration())
		{
			originEndTime = EditLimit.LIMIT.getMaxDuration();
			endTime = EditLimit.LIMIT.getMaxDuration();
		}
		// Sets endTime and the initial duration label. This must run before setCutRange so the SDK
		// receives the capped end.
		limitEndTime(tecentVideoInfo.duration);
		showVideoEditView(tecentVideoInfo.duration);
		getEditVideoSDK().setCutRange(startTime, endTime);
		// Adds one normal-speed segment covering the initial range.
		getEditVideoSDK().addSpeedSegment(new IEditVideoSDK.SpeedSegment(IVideoSDK.VideoSpeed.Normal, startTime, endTime));

		// Configures thumbnail extraction (count and size) on the SDK's video info before prepare,
		// which starts the work that feeds the thumbnail stream.
		getEditVideoSDK().getVideoInfo().count = MAX_THUMBNAIL_COUNT;
		getEditVideoSDK().getVideoInfo().width = 100;
		getEditVideoSDK().getVideoInfo().height = 100;
		getEditVideoSDK().prepare();
	}

	private void limitEndTime(long videoLength)
	{
		int maxDuration = EditLimit.LIMIT.getMaxDuration();
		// The label uses whole seconds by integer division, so a 9800 ms video shows 9.
		if (videoLength >= maxDuration)
		{
			endTime = maxDuration;
			durationText.setText(String.valueOf(maxDuration / 1000));
		} else
		{
			endTime = videoLength;
			durationText.setText(String.valueOf((int) (videoLength / 1000)));
		}
	}

	private void showVideoEditView(long videoLength)
	{
		videoEditView.setMediaFileInfo(videoLength);
		videoEditView.setCount(MAX_THUMBNAIL_COUNT);
		videoEditView.setVisibility(VISIBLE);
	}

	private boolean checkMinDuration()
	{
		long minDuration = EditLimit.LIMIT.getMinDuration();
		// Compares the span endTime minus startTime against the limit, showing a toast with the
		// limit in whole seconds when it fails. checkMaxDuration works the same way for the upper
		// bound.
		if (minDuration > MathUtils.subtract(endTime, startTime))
		{
			InteractionToast.showMessage(getContext().getString(R.string.smv_video_cutter_text_2) + minDuration / 1000 + getContext().getString(R.string.smv_video_cutter_text_3));
			return false;
		}
		return true;
	}

	private boolean checkMaxDuration()
	{
		long maxDuration = EditLimit.LIMIT.getMaxDuration();
		if (maxDuration < MathUtils.subtract(endTime, startTime))
		{
			InteractionToast.showMessage(getContext().getString(R.string.smv_video_cutter_text_4) + maxDuration / 1000 + getContext().getString(R.string.smv_video_cutter_text_3));
			return false;
		}
		return true;
	}

	public void setCallback(CutCallback callback)
	{
		this.callback = callback;
	}

	public interface CutCallback
	{
		void onCutReset(long preStartTime, long preEndTime);

		void onCutConfirm(long startTime, long endTime);
	}
}
