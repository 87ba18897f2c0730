/*
 * Shows the end-of-live statistics screen for a host and handles its three buttons and the back
 * key. The constructor replaces any existing children with the inflated binding and routes the
 * buttons' clicks to onClick. showStatistics fetches the detail through LiveStatisticsApi and
 * fills the binding's text views in the success callback. Closing, pressing back or going to the
 * live center each finish the host activity. A key-event observer, registered only while the view
 * is attached, forwards key events to a back-press detector.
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

import com.raltedex.api.LiveStatisticsApi;
import com.raltedex.api.LiveStatisticsApi.StatisticsCallback;
import com.raltedex.live.binding.RoomCreaterFinishBinding;
import com.raltedex.module_live.api.CurrentUserManager;
import com.raltedex.module_live.beauty.DataTipsDialog;
import com.raltedex.module_live.model.LiveStatisticsDetail;
import com.raltedex.module_live.model.Video_end_videoResponse;
import com.raltedex.module_main.activity.LiveHostCenterActivity;
import com.lorvelia.supreme.sdk.utils.DateUtils2;
import com.lorvelia.tianeye.event.AppWidgetClickEvent;

import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

public class LiveStatisticsView extends ImMessageView {

    private ClickListener clickListener;

    public void setClickListener(ClickListener clickListener) {
        this.clickListener = clickListener;
    }

    private RoomCreaterFinishBinding binding;

    public LiveStatisticsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // removeAllViews clears any children the superclass constructor added, so the binding's
        // layout becomes the only child.
        removeAllViews();
        binding = RoomCreaterFinishBinding.inflate(LayoutInflater.from(getContext()), this, true);
        setConsumeTouchEvent(true);
        binding.closeButton.setOnClickListener(this);
        binding.tvDataDesc.setOnClickListener(this);
        binding.tvToLiveCenter.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);

        if (v == binding.closeButton) {
            dismiss();
        } else if(v == binding.tvDataDesc){
            Map<String, Map<String, String>> contentMap = new HashMap<>();
            // LinkedHashMap keeps the six label entries in insertion order for the dialog, and the
            // outer map holds a single heading mapped to them.
            Map<String,String> contentSubMap = new LinkedHashMap<>();

            contentSubMap.put("观看次数：","本场实时直播用户进入直播间的累计观看次数");
            contentSubMap.put("订单数：","成交平台商品的订单数，包含预约数");
            contentSubMap.put("新增粉丝：","直播期间新增的粉丝数");
            contentSubMap.put("点赞次数：","观众点亮直播间的次数");
            contentSubMap.put("评论次数：","观众在直播间发布的评论次数");
            contentSubMap.put("获得胡萝卜：","本次直播期间所获得的胡萝卜数");
            contentMap.put("仅针对实时直播状态做统计，具体场次数据以直播中心的为准。",contentSubMap);
            // The dialog is shown only when the host is an AppCompatActivity; otherwise this click
            // does nothing.
            if(getActivity() instanceof androidx.appcompat.app.AppCompatActivity){
                DataTipsDialog.showTips((androidx.appcompat.app.AppCompatActivity)getActivity(), contentMap);
            }
        }else if(v == binding.tvToLiveCenter){
            // The click is reported with the current user's live type, author type, live class and
            // live id before the screen is left.
            AppWidgetClickEvent.build().setWidgetUid("to_live_center_btn")
                    .putInt("live_type", CurrentUserManager.getInstance().getLiveType())
                    .putString("author_type", CurrentUserManager.getInstance().getAuthorType())
                    .putString("live_class", CurrentUserManager.getInstance().getLiveClass())
                    .putInt("live_id", CurrentUserManager.getInstance().getLiveId())
                    .report();

            Intent intent = new Intent(getActivity(), LiveHostCenterActivity.class);
            getActivity().startActivity(intent);
            // Finishing after startActivity removes this screen from the back stack, so going back
            // from the live center does not return here.
            getActivity().finish();
        }
    }

    private void dismiss() {
        getActivity().finish();
    }

    public void showStatistics(Video_end_videoResponse info) {
        LiveStatisticsApi.api.loadStatisticsDetail(getContext(), new StatisticsCallback<LiveStatisticsDetail>() {
            @Override
            public void onSuccess(LiveStatisticsDetail detail) {
                // A percent below 1, including 0, hides both percent views and shows the farewell
                // line; otherwise a value of 35, for example, fills the percent view with 35%.
                if (detail.getBelowWatchPercent() < 1) {
                    binding.tvViewPercent.setVisibility(GONE);
                    binding.tvViewPercentRight.setVisibility(GONE);
                    binding.tvTipFinish.setText("兔友跟你约好，下次直播不见不散！");
                } else {
                    binding.tvTipFinish.setText("观看次数超过");
                    String percentTxt = detail.getBelowWatchPercent() + "%";
                    binding.tvViewPercent.setText(percentTxt);
                    binding.tvViewPercentRight.setText("以上的主播");
                }

                // At most six entries fill the six slot pairs, with the value going into tvNumN
                // and the name into tvValueN.
                List<LiveStatisticsDetail.DataVOListBean> dataList = detail.getDataVOList();
                if (dataList != null && dataList.size() > 0) {
                    TextView[] numViews = new TextView[]{binding.tvNum1, binding.tvNum2, binding.tvNum3, binding.tvNum4, binding.tvNum5, binding.tvNum6};
                    TextView[] valueViews = new TextView[]{binding.tvValue1, binding.tvValue2, binding.tvValue3, binding.tvValue4, binding.tvValue5, binding.tvValue6};

                    int len = dataList.size();
                    for (int i = 0; i < len; i++) {
                        LiveStatisticsDetail.DataVOListBean data = dataList.get(i);
                        // A null entry leaves its slot unchanged but still uses up its index, and
                        // the i > 5 check comes after the null check, so a list of eight entries
                        // fills slots 1 to 6 and ignores the rest.
                        if (data != null) {
                            if (i > 5) break;
                            numViews[i].setText(data.getDataValue());
                            valueViews[i].setText(data.getDataName());
                        }
                    }
                }

                String timeNum;
                // liveTime is in seconds, and the pattern drops leading units: 3725 gives
                // 01小时02分钟05秒, 125 gives 02分钟05秒 and 45 gives 45秒.
                if (detail.getLiveTime() >= 60 * 60) {
                    timeNum = "HH小时mm分钟ss秒";
                } else if (detail.getLiveTime() >= 60) {
                    timeNum = "mm分钟ss秒";
                } else {
                    timeNum = "ss秒";
                }
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat(timeNum, Locale.getDefault());
                // Formatting the duration as an instant in GMT makes the hour, minute and second
                // fields equal the elapsed time, with no local offset added.
                simpleDateFormat.setTimeZone(TimeZone.getTimeZone("GMT+00:00"));
                String sTotalLiveTime = simpleDateFormat.format(detail.getLiveTime() * 1000L);
                // The start and end formatter has no time zone set, so it keeps the default zone,
                // giving text such as 20:00:00~21:02:05 共01小时02分钟05秒.
                SimpleDateFormat simpleDateFormat2 = new SimpleDateFormat("HH:mm:ss", Locale.getDefault());
                String startTime = DateUtils2.formatDate(detail.getBeginTime() * 1000L, simpleDateFormat2);
                String endTime = DateUtils2.formatDate(detail.getEndTime() * 1000L, simpleDateFormat2);
                binding.tvLiveTotalTime.setText(String.format("%s~%s 共%s", startTime, endTime, sTotalLiveTime));
            }

            @Override
            public void onFailure() {

            }
        });
    }

    /**
     * Back is answered by finishing the host activity, the same outcome as the close button.
     */
    private final com.sd.lib.utils.extend.FCancelableViewDetector backPressHandler = new com.sd.lib.utils.extend.FCancelableViewDetector(this) {
        @Override
        protected boolean onBackPressed() {
            LiveStatisticsView.this.getActivity().finish();
            return true;
        }
    };

    /**
     * Each key event the activity dispatches while this observer is registered goes to
     * backPressHandler, and its result is returned to the observer.
     */
    private final com.sd.lib.eventact.observer.ActivityKeyEventObserver keyEventHandler = new com.sd.lib.eventact.observer.ActivityKeyEventObserver() {
        @Override
        public boolean onActivityDispatchKeyEvent(Activity activity, KeyEvent event) {
            return backPressHandler.dispatchKeyEvent(event);
        }
    };

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Registration follows attachment, so the observer sees key events only while this view is
        // in a window and is released on detach.
        keyEventHandler.register(getActivity());
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        keyEventHandler.unregister();
    }

    public interface ClickListener {
        void onConfirm();
    }
}
