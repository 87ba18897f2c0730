/*
 * Base view for red-envelope panels that shows the envelope owner in a shared header. The
 * constructor inflates the subclass layout, asks the subclass for its operate type, stores the
 * UUID, finds the header and then calls initView. Because of that order, initView and initType run
 * before the subclass's own field initializers and constructor body. setParams keeps the model in
 * mInfo and binds the owner's nick name, head image and diamonds, with the diamond name falling
 * back to the default source when the model's name is empty.
 */
package com.raltedex.live.module.red_envelope.appview;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;

import com.raltedex.live.module.common.stream.DiamondNameSource;
import com.raltedex.live.module.red_envelope.R;
import com.raltedex.live.module.red_envelope.constant.RedEnvelopeOperateType;
import com.raltedex.live.module.red_envelope.model.LiveRoomRedEnvelopeModel;
import com.sd.libcore.view.FViewGroup;

import java.math.BigDecimal;

/**
 * 红包view基类
 */
public abstract class BaseRedEnvelopeView extends FViewGroup
{
    private RedEnvelopeHeaderView view_owner;
    private final RedEnvelopeOperateType mType;
    protected final String UUID;
    protected LiveRoomRedEnvelopeModel mInfo;

    public BaseRedEnvelopeView(Context context, AttributeSet attrs, String uuid)
    {
        super(context, attrs);
        // The layout must be set first, because both the header lookup and the subclass's initView
        // search its child views.
        setContentView(getContentLayoutId());
        mType = initType();
        UUID = uuid;
        // This is null when the layout has no view_owner child, and setOwnerInfo then does
        // nothing.
        view_owner = (RedEnvelopeHeaderView) findViewById(R.id.view_owner);
        initView();
    }

    /**
     * 内容布局id
     *
     * @return
     */
    protected abstract int getContentLayoutId();

    /**
     * 初始化类型
     *
     * @return
     */
    protected abstract RedEnvelopeOperateType initType();

    protected abstract void initView();

    public void setParams(LiveRoomRedEnvelopeModel model)
    {
        // The model must be non-null. Subclasses read mInfo right after calling super.setParams.
        mInfo = model;
        String nick_name = mInfo.getRed_nick_name();
        String head_image = mInfo.getRed_head_image();
        String diamonds = mInfo.getRed_diamonds();
        String diamonds_name = !TextUtils.isEmpty(mInfo.getRed_diamonds_name()) ? mInfo.getRed_diamonds_name() : DiamondNameSource.DEFAULT.getDiamondName();
        // The header is bound only when both nick name and head image are non-empty; otherwise it
        // keeps whatever it showed before.
        if (!TextUtils.isEmpty(nick_name) && !TextUtils.isEmpty(head_image))
        {
            setOwnerInfo(nick_name, head_image, diamonds, diamonds_name);
        }
    }

    /**
     * 设置红包发布者信息
     *
     * @param nick_name
     * @param head_image
     */
    protected void setOwnerInfo(String nick_name, String head_image)
    {
        // Binds zero diamonds, as the string "0", with the default diamond name.
        setOwnerInfo(nick_name, head_image, BigDecimal.ZERO.toString(), DiamondNameSource.DEFAULT.getDiamondName());
    }

    protected void setOwnerInfo(String nick_name, String head_image, String diamonds, String diamonds_name)
    {
        if (view_owner == null)
        {
            return;
        }
        view_owner.bind(nick_name, head_image, diamonds, diamonds_name, mType);
    }
}
