/*
 * Dialog body for opening a red envelope. setParams shows either the open button or a result from
 * an earlier open, depending on the envelope's clicked flag. The open button and the record link
 * both go through the pay dialog first. Opening calls the open API, shows the returned text, marks
 * the params as clicked and posts OPEN_SUCCESS; the record link only posts WATCH_OPEN_RESULT and
 * leaves the rest to event listeners.
 */
package com.raltedex.live.module.red_envelope.appview;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.raltedex.live.module.common.interfaces.EmptyLiveStateListener;
import com.raltedex.live.module.http.request.EncryptedResponseCallback;
import com.raltedex.live.module.red_envelope.R;
import com.raltedex.live.module.red_envelope.api.RedEnvelopeApi;
import com.raltedex.live.module.red_envelope.constant.RedEnvelopeOperateType;
import com.raltedex.live.module.red_envelope.event.RedEnvelopeEvent;
import com.raltedex.live.module.red_envelope.model.LiveRoomRedEnvelopeModel;
import com.raltedex.live.module.red_envelope.model.RedEnvelopeOpenResultModel;

/**
 * 红包开启视图
 */
public class OpenView extends RedEnvelopeBaseView {

    // 开红布局
    private View openLayout;
    // 开红按钮
    private ImageView openButton;
    // 备注文字
    private TextView memoText;
    // 开启结果布局
    private View openResultLayout;
    // 开启结果文字
    private TextView openResultText;
    // 查看领取记录文字
    private TextView watchRecordText;

    // 红包id
    private String redId;

    public OpenView(Context context, AttributeSet attrs, String roomId) {
        super(context, attrs, roomId);
        // Runs after the base constructor has called initViews, so the buttons exist. The fields
        // set in initViews have no initializers, so their values survive the subclass's field
        // initialization.
        bindListeners();
    }

    @Override
    protected void initViews() {
        openLayout = findViewById(R.id.cl_open);
        openButton = (ImageView) findViewById(R.id.iv_open_btn);
        memoText = findViewById(R.id.tv_memo);
        openResultLayout = findViewById(R.id.cl_open_result);
        openResultText = (TextView) findViewById(R.id.tv_open_result);
        watchRecordText = (TextView) findViewById(R.id.tv_watch_record);
    }

    private void bindListeners() {
        // Both views send clicks to this view's onClick, which tells them apart by view id.
        openButton.setOnClickListener(this);
        watchRecordText.setOnClickListener(this);
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.view_red_envelope_open;
    }

    @Override
    protected RedEnvelopeOperateType getOperateType() {
        return RedEnvelopeOperateType.OPEN;
    }

    @Override
    public void setParams(LiveRoomRedEnvelopeModel params) {
        super.setParams(params);
        // redId is copied here, and openRedEnvelope later reads it.
        this.redId = this.params.getRed_id();
        memoText.setText(this.params.getRed_memo());

        // 已点击过红包时显示开启结果
        if (this.params.isOnclicked()) {
            openResultLayout.setVisibility(View.VISIBLE);
            openLayout.setVisibility(View.GONE);
            if (!TextUtils.isEmpty(this.params.getTipOfRedEnvelope())) {
                openResultText.setText(this.params.getTipOfRedEnvelope());
            }
        } else {
            openResultLayout.setVisibility(View.GONE);
            openLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == openButton.getId()) {
            // Both actions go through showPayDialog from the api2 package, and each runs only from
            // onOpen.
            com.raltedex.live.module.red_envelope.api2.RedEnvelopeApi.instance.showPayDialog(getActivity(), new EmptyLiveStateListener() {
                @Override
                public void onOpen() {
                    super.onOpen();
                    openRedEnvelope();
                }
            });
        } else if (v.getId() == watchRecordText.getId()) {
            com.raltedex.live.module.red_envelope.api2.RedEnvelopeApi.instance.showPayDialog(getActivity(), new EmptyLiveStateListener() {
                @Override
                public void onOpen() {
                    super.onOpen();
                    watchOpenResult();
                }
            });
        }
    }

    private void openRedEnvelope() {
        // With no id, a toast shows and no request is sent.
        if (TextUtils.isEmpty(redId)) {
            com.obtenor.tmui.common.toast.InteractionToast.showMessage("");
            return;
        }

        // This openRedEnvelope is from the api package, not the api2 one used for the pay dialog.
        RedEnvelopeApi.openRedEnvelope(redId, new EncryptedResponseCallback<RedEnvelopeOpenResultModel>() {
            @Override
            public void onSuccess() {
                // A null response changes nothing, and the open button stays visible.
                if (getActModel() == null) {
                    return;
                }

                RedEnvelopeOpenResultModel response = getActModel();
                // On success, the response's getError text is used as the result message.
                openResultText.setText(response.getError());
                openResultLayout.setVisibility(View.VISIBLE);
                openLayout.setVisibility(View.GONE);

                // 点击过红包的标记
                params.setTipOfRedEnvelope(response.getError());
                // Written into the params object this view shares, so later bindings show the
                // result layout.
                params.setOnclicked(true);

                // 开红包成功
                com.sd.lib.eventbus.FEventBus.getDefault().post(new RedEnvelopeEvent(RedEnvelopeEvent.EventType.OPEN_SUCCESS,
                        params, roomId));

            }
        });

    }

    private void watchOpenResult() {
        //查看领取记录
        com.sd.lib.eventbus.FEventBus.getDefault().post(new RedEnvelopeEvent(RedEnvelopeEvent.EventType.WATCH_OPEN_RESULT,
                params, roomId));
    }

}
