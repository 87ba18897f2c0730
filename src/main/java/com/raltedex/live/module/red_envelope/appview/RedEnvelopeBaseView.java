/*
 * Base for red envelope dialog bodies. The constructor inflates the subclass's layout, records its
 * operate type and room id, finds the shared header and calls initViews. setParams stores the
 * envelope and binds the header with the sender's name, avatar, diamond amount and diamond name,
 * falling back to the default diamond name.
 */
package com.raltedex.live.module.red_envelope.appview;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;

import com.raltedex.live.module.common.stream.DiamondNameSource;
import com.raltedex.live.module.red_envelope.R;
import com.raltedex.live.module.red_envelope.constant.RedEnvelopeOperateType;
import com.raltedex.live.module.red_envelope.model.LiveRoomRedEnvelopeModel;

import java.math.BigDecimal;

/**
 * 红包dialog基类
 */
public abstract class RedEnvelopeBaseView extends com.sd.libcore.view.FControlView {
    /**
     * Null until setParams runs; subclasses read it after calling super.setParams.
     */
    protected LiveRoomRedEnvelopeModel params;
    protected final String roomId;
    private final RedEnvelopeOperateType operateType;
    // 头部布局
    private RedEnvelopeHeaderView headerView;

    /**
     * The layout is set before the header lookup and initViews. These abstract calls run before
     * subclass field initializers, so subclass fields assigned in initViews must not have
     * initializers of their own.
     */
    public RedEnvelopeBaseView(Context context, AttributeSet attrs, String roomId) {
        super(context, attrs);
        setContentView(getContentLayoutId());
        operateType = getOperateType();
        this.roomId = roomId;
        headerView = (RedEnvelopeHeaderView) findViewById(R.id.view_owner);
        initViews();
    }

    protected abstract RedEnvelopeOperateType getOperateType();

    protected abstract int getContentLayoutId();

    protected abstract void initViews();

    public void setParams(LiveRoomRedEnvelopeModel params) {
        this.params = params;

        //红包主播名称
        String ownerNickname = this.params.getRed_nick_name();
        //红包主播头像
        String ownerHeadImage = this.params.getRed_head_image();
        //红包发送的数量
        String diamonds = this.params.getRed_diamonds();
        //红包钻石名称
        String diamondsName = "";
        // An empty diamond name from the envelope falls back to DiamondNameSource.DEFAULT.
        if (!TextUtils.isEmpty(this.params.getRed_diamonds_name())) {
            diamondsName = this.params.getRed_diamonds_name();
        } else {
            diamondsName = DiamondNameSource.DEFAULT.getDiamondName();
        }
        // The header is bound only when both the nick name and the head image are present; params
        // is stored either way.
        if (TextUtils.isEmpty(ownerNickname) || TextUtils.isEmpty(ownerHeadImage)) {
            return;
        }
        //绑定主播信息
        bindHeaderDetails(ownerNickname, ownerHeadImage, diamonds, diamondsName);
    }

    protected void bindHeader(String ownerNickname, String ownerHeadImage) {
        // Binds with "0" diamonds and the default diamond name.
        bindHeaderDetails(ownerNickname, ownerHeadImage,
                BigDecimal.ZERO.toString(), DiamondNameSource.DEFAULT.getDiamondName());
    }

    protected void bindHeaderDetails(String ownerNickname, String ownerHeadImage, String diamonds, String diamondsName) {
        // A layout without view_owner makes header binding do nothing.
        if (headerView == null) {
            return;
        }
        headerView.bind(ownerNickname, ownerHeadImage, diamonds, diamondsName, operateType);
    }

}
