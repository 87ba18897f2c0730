/*
 * Lets the viewer grab a red envelope and then shows the outcome. setParams copies the red id and
 * memo and picks a panel: the result panel with the stored tip when the model is marked as
 * clicked, otherwise the open panel. Both the open button and the record link require
 * RedEnv2To8toStream login first. Opening calls the open API, and when a response model arrives it
 * shows the returned message, writes it and the clicked flag back onto the model, and posts
 * OPEN_SUCCESS. The record link posts WATCH_OPEN_RESULT, and both events carry the model and UUID.
 */
package com.raltedex.live.module.red_envelope.appview;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.raltedex.live.module.common.interfaces.OnTo8toLoginListenerImpl;
import com.raltedex.live.module.http.request.EncryptedResponseCallback;
import com.raltedex.live.module.red_envelope.R;
import com.raltedex.live.module.red_envelope.api.RedEnvelopeApi;
import com.raltedex.live.module.red_envelope.constant.RedEnvelopeOperateType;
import com.raltedex.live.module.red_envelope.event.RedEnvelopeEvent;
import com.raltedex.live.module.red_envelope.model.LiveRoomRedEnvelopeModel;
import com.raltedex.live.module.red_envelope.model.RedEnvelopeOpenResultModel;
import com.raltedex.live.module.red_envelope.stream.RedEnv2To8toStream;
import com.sd.lib.eventbus.FEventBus;
import com.obtenor.tmui.common.toast.InteractionToast;

/**
 * 红包-开抢
 */
public class RedEnvelopeOpenView extends BaseRedEnvelopeView
{
    private View cl_open;
    private ImageView iv_open_btn;
    private TextView tv_memo;

    private View cl_open_result;
    private TextView tv_open_result;
    private TextView tv_watch_record;

    private String mRedId;

    public RedEnvelopeOpenView(Context context, AttributeSet attrs, String uuid)
    {
        super(context, attrs, uuid);
        // Runs after the super constructor because initView, called from there, has already filled
        // the button fields.
        initListener();
    }

    @Override
    protected void initView()
    {
        cl_open = findViewById(R.id.cl_open);
        iv_open_btn = (ImageView) findViewById(R.id.iv_open_btn);
        tv_memo = (TextView) findViewById(R.id.tv_memo);

        cl_open_result = findViewById(R.id.cl_open_result);
        tv_open_result = (TextView) findViewById(R.id.tv_open_result);
        tv_watch_record = (TextView) findViewById(R.id.tv_watch_record);
    }

    private void initListener()
    {
        // Both clicks come to this view's onClick, which tells them apart by view id.
        iv_open_btn.setOnClickListener(this);
        tv_watch_record.setOnClickListener(this);
    }

    @Override
    protected int getContentLayoutId()
    {
        return R.layout.view_red_envelope_open;
    }

    @Override
    protected RedEnvelopeOperateType initType()
    {
        return RedEnvelopeOperateType.OPEN;
    }

    @Override
    public void setParams(LiveRoomRedEnvelopeModel model)
    {
        super.setParams(model);
        // The id is captured here and is what the open request sends.
        mRedId = mInfo.getRed_id();
        tv_memo.setText(mInfo.getRed_memo());
        if (mInfo.isOnclicked())
        {//点击过红包
            cl_open_result.setVisibility(View.VISIBLE);
            cl_open.setVisibility(View.GONE);
            // An empty tip leaves the result text as it was.
            if (!TextUtils.isEmpty(mInfo.getTipOfRedEnvelope()))
            {
                tv_open_result.setText(mInfo.getTipOfRedEnvelope());
            }
        } else
        {
            cl_open_result.setVisibility(View.GONE);
            cl_open.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onClick(View v)
    {
        if (v.getId() == iv_open_btn.getId())
        {
            RedEnv2To8toStream.DEFAULT.login(getActivity(), new OnTo8toLoginListenerImpl()
            {
                @Override
                public void onLoginSuccess()
                {
                    super.onLoginSuccess();
                    requestOpenRedEnvelope();
                }
            });
        } else if (v.getId() == tv_watch_record.getId())
        {
            RedEnv2To8toStream.DEFAULT.login(getActivity(), new OnTo8toLoginListenerImpl()
            {
                @Override
                public void onLoginSuccess()
                {
                    super.onLoginSuccess();
                    onClickWatchRecord();
                }
            });
        }
    }

    /**
     * 请求开红包
     */
    private void requestOpenRedEnvelope()
    {
        // With no id, a toast is shown and no request is made.
        if (TextUtils.isEmpty(mRedId))
        {
            InteractionToast.show("没有红包id");
            return;
        }

        RedEnvelopeApi.openRedEnvelope(mRedId, new EncryptedResponseCallback<RedEnvelopeOpenResultModel>()
        {
            @Override
            public void onSuccess()
            {
                // Without a parsed response model, the panels, the model and the event are all
                // left unchanged.
                if (getActModel() == null)
                {
                    return;
                }

                RedEnvelopeOpenResultModel model = getActModel();
                tv_open_result.setText(model.getError());
                cl_open_result.setVisibility(View.VISIBLE);
                cl_open.setVisibility(View.GONE);

                // Writing back means a later setParams with this same model object opens straight
                // on the result panel with this message.
                mInfo.setTipOfRedEnvelope(model.getError());
                mInfo.setOnclicked(true);

                FEventBus.getDefault().post(new RedEnvelopeEvent(RedEnvelopeEvent.EventType.OPEN_SUCCESS, mInfo, UUID));
            }
        });
    }

    /**
     * 点击查看记录
     */
    private void onClickWatchRecord()
    {
        FEventBus.getDefault().post(new RedEnvelopeEvent(RedEnvelopeEvent.EventType.WATCH_OPEN_RESULT, mInfo, UUID));
    }
}
