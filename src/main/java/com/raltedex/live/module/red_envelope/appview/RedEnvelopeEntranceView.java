/*
 * Live-room entrance that queues red envelopes and counts down to the first one. Models added
 * through addRedEnvelopeInfo go into mInfoList, and its head becomes mInfo, whose owner avatar is
 * shown and whose start time drives a minutes:seconds countdown. When that countdown ends, or the
 * start time has already passed, the time label changes and the current model is removed. The next
 * queued model, if any, is then shown and counted down. A click goes through RedEnv2To8toStream
 * login and then opens the dialog for mInfo. removeCurrent with autoHide also stops the timer and
 * detaches the view once the queue is empty.
 */
package com.raltedex.live.module.red_envelope.appview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.raltedex.live.module.common.glide.GlideUtil;
import com.raltedex.live.module.common.interfaces.OnTo8toLoginListenerImpl;
import com.raltedex.live.module.red_envelope.R;
import com.raltedex.live.module.red_envelope.dialog.RedEnvelopeDialog;
import com.raltedex.live.module.red_envelope.log.RedEnvelopeLogger;
import com.raltedex.live.module.red_envelope.model.LiveRoomRedEnvelopeModel;
import com.raltedex.live.module.red_envelope.stream.RedEnv2To8toStream;
import com.sd.lib.log.FLogger;
import com.sd.lib.utils.FCollectionUtil;
import com.sd.lib.utils.FViewUtil;
import com.sd.lib.utils.extend.FCountDownTimer;
import com.sd.libcore.view.CircleImageView;
import com.sd.libcore.view.FViewGroup;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 直播间 入口-红包view
 */
public class RedEnvelopeEntranceView extends FViewGroup
{
    private TextView tv_count;
    private CircleImageView iv_owner_head;
    private TextView tv_left_time;

    /**
     * Envelopes are kept in arrival order, and index 0 is the one on display. Duplicates are not
     * rejected.
     */
    private List<LiveRoomRedEnvelopeModel> mInfoList = new ArrayList<>();
    /**
     * The envelope currently shown. It is null before the first add and briefly during
     * removeCurrent.
     */
    private LiveRoomRedEnvelopeModel mInfo;
    private FCountDownTimer mCountDownTimer = new FCountDownTimer()
    {
        @Override
        protected void onTick(long millisUntilFinished)
        {
            // For example, 125,400 ms gives 125 s, shown as 2 minutes 5 seconds.
            long seconds = millisUntilFinished / 1000;
            long min = seconds / 60;
            long second = seconds % 60;
            tv_left_time.setText(getResources().getString(R.string.red_envelope_live_count_down, min, second));
        }

        @Override
        protected void onFinish()
        {
            onCountDownFinished();
        }
    };

    public RedEnvelopeEntranceView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        setContentView(R.layout.view_red_envelope_entrance);
        initView();
    }

    private void initView()
    {
        tv_count = (TextView) findViewById(R.id.tv_count);
        iv_owner_head = (CircleImageView) findViewById(R.id.iv_owner_head);
        tv_left_time = (TextView) findViewById(R.id.tv_left_time);
        // mInfo is read when the login callback runs, not at click time, so the dialog gets
        // whatever envelope is current then.
        setOnClickListener(new OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                RedEnv2To8toStream.DEFAULT.login(getActivity(), new OnTo8toLoginListenerImpl()
                {
                    @Override
                    public void onLoginSuccess()
                    {
                        super.onLoginSuccess();
                        RedEnvelopeDialog.showCountDownOrOpen(getActivity(), mInfo);
                    }
                });
            }
        });

    }

    /**
     * 添加红包数据
     *
     * @param model
     */
    public void addRedEnvelopeInfo(LiveRoomRedEnvelopeModel model)
    {
        FLogger.get(RedEnvelopeLogger.class).info("Before add========mInfoList size = " + mInfoList.size());
        mInfoList.add(model);
        FLogger.get(RedEnvelopeLogger.class).info("After add========mInfoList size = " + mInfoList.size());
        // Each add refreshes, but the display changes only when the queue head differs from mInfo.
        updateShowInfo();
    }

    private void updateShowInfo()
    {
        if (FCollectionUtil.isEmpty(mInfoList))
        {
            return;
        }

        LiveRoomRedEnvelopeModel model = mInfoList.get(0);
        // Adding behind an existing head leaves it as it is, so its countdown is not restarted.
        // Sameness is decided by equals.
        if (mInfo != null && mInfo.equals(model))
        {
            return;
        }
        mInfo = model;
        setOwnerHead(mInfo.getRed_head_image());
        // Converts the start time from seconds to milliseconds.
        setLeftTime(mInfo.getRed_start_time() * 1000);

    }

    /**
     * 更新红包数量
     *
     * @param count
     */
    public void updateRedEnvelopeLeftCount(int count)
    {
        // The count is hidden at zero or below, but its text is still updated.
        FViewUtil.setVisibleOrGone(tv_count, count > 0);
        tv_count.setText(String.valueOf(count));
    }

    /**
     * 设置头像
     *
     * @param url
     */
    public void setOwnerHead(String url)
    {
        GlideUtil.loadHeadImage(url).into(iv_owner_head);
    }

    /**
     * 设置剩余多少时间
     *
     * @param totalTime
     */
    public void setLeftTime(long totalTime)
    {
        long current = System.currentTimeMillis();
        FLogger.get(RedEnvelopeLogger.class).info("当前手机时间 = " + new Date(current).toLocaleString());
        FLogger.get(RedEnvelopeLogger.class).info("红包开启时间 = " + new Date(totalTime).toLocaleString());

        long diff = totalTime - current;
        FLogger.get(RedEnvelopeLogger.class).info("时间差 = " + diff);

        // For example, with an open time of 10,000 ms, a clock of 12,000 finishes at once and a
        // clock of 7,000 starts a 3,000 ms countdown. Exact equality falls to the else branch with
        // a diff of 0.
        if ((current - totalTime) > 0)
        {
            onCountDownFinished();
        } else
        {
            mCountDownTimer.start(diff, 1000);
        }
    }

    /**
     * 获取当前红包id
     *
     * @return
     */
    public String getRedId()
    {
        if (mInfo == null)
        {
            // Returns an empty string when no envelope is current.
            return "";
        }
        return mInfo.getRed_id();
    }

    /**
     * 移除当前红包，如果没有红包，根据参数决定是否隐藏view入口
     *
     * @param autoHide
     */
    public void removeCurrent(boolean autoHide)
    {
        FLogger.get(RedEnvelopeLogger.class).info("Before remove========mInfoList size = " + mInfoList.size());
        // Removes the first element equal to mInfo; if none matches, the list is unchanged.
        mInfoList.remove(mInfo);
        FLogger.get(RedEnvelopeLogger.class).info("After remove========mInfoList size = " + mInfoList.size());
        if (mInfoList.size() > 0)
        {//更新剩余红包
            // Clearing mInfo lets updateShowInfo pass its equality check, so the new head is
            // always shown and counted down.
            mInfo = null;
            updateShowInfo();
        } else
        {//没有剩余的红包
            // Without autoHide, mInfo keeps the removed envelope, so clicks and getRedId still
            // refer to it while the view stays attached.
            if (autoHide)
            {
                mCountDownTimer.stop();
                mInfo = null;
                detach();
            }
        }
    }

    private void onCountDownFinished()
    {
        // If the next envelope's start time has also passed, setLeftTime calls back here, so the
        // queue is walked until it finds a future envelope or runs empty. A new countdown
        // overwrites this label on its first tick.
        tv_left_time.setText("抢");
        removeCurrent(false);
    }
}
