/*
 * Shows the host's end-of-live summary and handles its close, data-explanation and live-centre
 * buttons. When the end request succeeds, onLiveCreaterRequestEndVideoSuccess fetches statistics
 * and fills in the ranking line, up to six value/name pairs and the start~end span with its
 * duration. Close, the back key and the live-centre button each finish the activity; the
 * live-centre button first reports a click event and opens LiveHostCenterActivity. Back-key
 * handling only works while the view is attached: the observer registered in onAttachedToWindow
 * forwards activity key events to the cancelable detector, and onDetachedFromWindow unregisters
 * it.
 */
package com.raltedex.module_live.appview;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.raltedex.live.databinding.ViewRoomCreaterFinishBinding;
import com.raltedex.module_live.common.LiveInfo;
import com.raltedex.module_live.dialog.TDataTipsDialogFragment;
import com.raltedex.module_live.model.LiveStatisticsDetail;
import com.raltedex.module_live.model.Video_end_videoResponse;
import com.raltedex.module_main.activity.LiveHostCenterActivity;
import com.raltedex.to8to.stream.ILiveDataApiStream;
import com.sd.lib.eventact.observer.ActivityKeyEventObserver;
import com.sd.lib.utils.extend.FCancelableViewDetector;
import com.lorvelia.supreme.sdk.utils.DateUtils2;
import com.lorvelia.tianeye.event.AppWidgetClickEvent;

import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

/**
 * 直播结束相关的弹窗
 */
public class RoomCreaterFinishView extends RoomView
{
    /**
     * Inflated once in the constructor with this view as parent; onClick and the statistics
     * callback both read their views from it.
     */
    private ViewRoomCreaterFinishBinding finishBinding;

    /**
     * onBackPressed finishes the activity and returns true, so the back key is consumed instead of
     * passed on.
     */
    private final FCancelableViewDetector mCancelableViewDetector = new FCancelableViewDetector(this)
    {
        @Override
        protected boolean onBackPressed()
        {
            getActivity().finish();
            return true;
        }
    };

    /**
     * Returns the detector's result, so a back press the detector handles is reported as consumed
     * to the activity.
     */
    private final ActivityKeyEventObserver mActivityKeyEventObserver = new ActivityKeyEventObserver()
    {
        @Override
        public boolean onActivityDispatchKeyEvent(Activity activity, KeyEvent event)
        {
            return mCancelableViewDetector.dispatchKeyEvent(event);
        }
    };
    private ClickListener clickListener;

    public interface ClickListener
    {
        void onClickShare();
    }

    public void setClickListener(ClickListener clickListener)
    {
        this.clickListener = clickListener;
    }

    public RoomCreaterFinishView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        // Children are cleared before inflating, so the binding's layout is this view's only
        // content.
        removeAllViews();
        finishBinding = ViewRoomCreaterFinishBinding.inflate(LayoutInflater.from(getContext()), this, true);
        setConsumeTouchEvent(true);
        finishBinding.ivClose.setOnClickListener(this);
        finishBinding.tvDataDesc.setOnClickListener(this);
        finishBinding.tvToLiveCenter.setOnClickListener(this);
    }

    @Override
    public void onClick(View v)
    {
        // The parent's click handling runs first, then the view is matched against the three
        // buttons bound in the constructor.
        super.onClick(v);
        if (v == finishBinding.ivClose)
        {
            clickBackHome();
        } else if (v == finishBinding.tvDataDesc)
        {
            // The outer map holds a single heading whose value is the six label/explanation pairs;
            // the inner LinkedHashMap keeps them in insertion order, while the outer HashMap's
            // order does not matter with one entry.
            Map<String, Map<String, String>> itemParams = new HashMap<>();
            Map<String, String> item = new LinkedHashMap<>();
            item.put("观看次数：", "本场实时直播用户进入直播间的累计观看次数");
            item.put("订单数：", "成交平台商品的订单数，包含预约数");
            item.put("新增粉丝：", "直播期间新增的粉丝数");
            item.put("点赞次数：", "观众点亮直播间的次数");
            item.put("评论次数：", "观众在直播间发布的评论次数");
            item.put("获得胡萝卜：", "本次直播期间所获得的胡萝卜数");
            itemParams.put("仅针对实时直播状态做统计，具体场次数据以直播中心的为准。", item);
            // The dialog is built from an AppCompatActivity; in any other activity the click shows
            // nothing.
            if (getActivity() instanceof AppCompatActivity)
            {
                TDataTipsDialogFragment.newInstance((AppCompatActivity) getActivity(), itemParams);
            }
        } else if (v == finishBinding.tvToLiveCenter)
        {
            // The event carries the current room's type, author type, class and id, read from
            // LiveInfo before the activity is left.
            AppWidgetClickEvent.build()
                    .setWidgetUid("to_live_center_btn")
                    .putInt("live_type", LiveInfo.get().getLiveType())
                    .putString("author_type", LiveInfo.get().getAuthorType())
                    .putString("live_class", LiveInfo.get().getLiveClass())
                    .putInt("live_id", LiveInfo.get().getRoomId())
                    .report();
            Intent intent = new Intent(getActivity(), LiveHostCenterActivity.class);
            getActivity().startActivity(intent);
            // Finishing after starting the centre activity removes this screen from the back
            // stack.
            getActivity().finish();
        }
    }


    /**
     * 点击回到首页
     */
    private void clickBackHome()
    {
        getActivity().finish();
    }

    /**
     * 主播结束直播成功回调
     */
    public void onLiveCreaterRequestEndVideoSuccess(Video_end_videoResponse info)
    {
        // Results only change the views in onSuccess; onError leaves the layout's default texts in
        // place.
        ILiveDataApiStream.DEFAULT.getLiveDataDetail(getContext(), new ILiveDataApiStream.CallBack<LiveStatisticsDetail>()
        {

            @Override
            public void onSuccess(LiveStatisticsDetail data)
            {
                // Values below 1 hide both percent views and show a farewell line instead; for
                // example 35 shows "观看次数超过", "35%" and "以上的主播".
                if (data.getBelowWatchPercent() < 1)
                {
                    finishBinding.tvViewPercent.setVisibility(GONE);
                    finishBinding.tvViewPercentRight.setVisibility(GONE);
                    finishBinding.tvViewPercentLeft.setText("兔友跟你约好，下次直播不见不散！");
                } else
                {
                    finishBinding.tvViewPercentLeft.setText("观看次数超过");
                    String percent = data.getBelowWatchPercent() + "%";
                    finishBinding.tvViewPercent.setText(percent);
                    finishBinding.tvViewPercentRight.setText("以上的主播");
                }
                List<LiveStatisticsDetail.DataVOListBean> dataVOList = data.getDataVOList();
                // A null or empty list leaves all six value slots untouched.
                if (dataVOList != null && dataVOList.size() > 0)
                {
                    TextView[] tvNumbers = new TextView[]{
                            finishBinding.tvNum1,
                            finishBinding.tvNum2,
                            finishBinding.tvNum3,
                            finishBinding.tvNum4,
                            finishBinding.tvNum5,
                            finishBinding.tvNum6};
                    TextView[] tvDatas = new TextView[]{
                            finishBinding.tvValue1,
                            finishBinding.tvValue2,
                            finishBinding.tvValue3,
                            finishBinding.tvValue4,
                            finishBinding.tvValue5,
                            finishBinding.tvValue6};
                    final int count = dataVOList.size();
                    // Entry i fills slot i, with the value in tvNum and the name in tvValue. A
                    // null entry skips its slot, leaving that slot's old text, and entries from
                    // index 6 on are ignored.
                    for (int i = 0; i < count; i++)
                    {
                        final LiveStatisticsDetail.DataVOListBean dataVOListBean = dataVOList.get(i);
                        if (dataVOListBean != null)
                        {
                            if (i > tvNumbers.length - 1)
                            {//最多只有要6个，如果大于，就不显示了
                                break;
                            }
                            tvNumbers[i].setText(dataVOListBean.getDataValue());
                            tvDatas[i].setText(dataVOListBean.getDataName());
                        }
                    }
                }
                String timeFormatStr;
                // The live time is in seconds, and the thresholds are inclusive. For example, 3725 is
                // formatted as "01小时02分钟05秒" and 125 as "02分钟05秒".
                if (data.getLiveTime() >= 3600)
                {
                    timeFormatStr = "HH小时mm分钟ss秒";
                } else if (data.getLiveTime() >= 60)
                {
                    timeFormatStr = "mm分钟ss秒";
                } else
                {
                    timeFormatStr = "ss秒";
                }

                // Formatting the duration as a time in GMT makes the fields read as elapsed time,
                // but HH wraps at 24 hours: 90000 seconds shows "01小时00分钟00秒".
                SimpleDateFormat timeDuration = new SimpleDateFormat(timeFormatStr, Locale.getDefault());
                timeDuration.setTimeZone(TimeZone.getTimeZone("GMT+00:00"));
                String liveTime = timeDuration.format(data.getLiveTime() * 1000L);
                SimpleDateFormat timeHms = new SimpleDateFormat("HH:mm:ss", Locale.getDefault());
                // Begin and end times are seconds, so they are scaled to milliseconds and shown as
                // HH:mm:ss.
                String startTime = TSDKTimeUtils.millis2String(data.getBeginTime() * 1000L, timeHms);
                String endTime = TSDKTimeUtils.millis2String(data.getEndTime() * 1000L, timeHms);
                // For example, a start of 20:00:00 and a 3725-second live give "20:00:00~21:02:05
                // 共01小时02分钟05秒".
                finishBinding.tvLiveTotalTime.setText(String.format("%s~%s 共%s", startTime, endTime, liveTime));
            }

            @Override
            public void onError()
            {

            }
        });
    }

    @Override
    protected void onAttachedToWindow()
    {
        super.onAttachedToWindow();
        // Registering here and unregistering on detach limits key handling to the time the view is
        // in a window.
        mActivityKeyEventObserver.register(getActivity());
    }

    @Override
    protected void onDetachedFromWindow()
    {
        super.onDetachedFromWindow();
        mActivityKeyEventObserver.unregister();
    }

}
