/*
 * Header shown at the top of red envelope dialogs, with the sender's avatar and either a diamond
 * description or an owner line. bind chooses between them by operate type: RECORD shows only the
 * owner line, and every other type shows the description with the diamond count drawn larger, plus
 * the nick name.
 */
package com.raltedex.live.module.red_envelope.appview;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.RelativeSizeSpan;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.raltedex.live.module.common.image.ImageLoader;
import com.raltedex.live.module.red_envelope.R;
import com.raltedex.live.module.red_envelope.constant.RedEnvelopeOperateType;
import com.sd.lib.utils.FViewUtil;
import com.sd.libcore.view.CircleImageView;

/**
 * 红包dialog头部view
 */
public class RedEnvelopeHeaderView extends com.sd.libcore.view.FControlView {

    private CircleImageView headImage;
    private TextView ownerText;
    private TextView descText;
    private TextView ownerNicknameText;
    private ConstraintLayout descLayout;

    public RedEnvelopeHeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setContentView(R.layout.view_red_envelope_header);
        findViews();
    }

    private void findViews() {
        headImage = findViewById(R.id.iv_head);
        ownerText = findViewById(R.id.tv_red_envelope_owner);
        ownerNicknameText = findViewById(R.id.tv_owner_nickname);
        descText = findViewById(R.id.tv_desc);
        descLayout = (ConstraintLayout) findViewById(R.id.cl_desc);
    }

    public void bind(String ownerNickname, String ownerHeadImage, String diamonds, String diamondsName,
                     RedEnvelopeOperateType operateType) {
        // The owner line is set every time, even when it is then hidden.
        ownerText.setText(getResources().getString(R.string.red_envelope_owner, ownerNickname));
        ImageLoader.loadImage(ownerHeadImage).into(headImage);

        boolean streamDiamond = true;
        // Only RECORD turns off the diamond description.
        if (operateType == RedEnvelopeOperateType.RECORD) {
            streamDiamond = false;
        }

        if (streamDiamond) {

            // 发送的钻石数
            int intDiamonds = Integer.parseInt(diamonds);
            String desc = getResources().getString(R.string.red_envelope_desc, intDiamonds, diamondsName);
            // 将diamonds单独设置字体大小
            SpannableString descSpan = new SpannableString(desc);
            // Finds the first place the diamonds text appears in the formatted string. For
            // example, "100" found there is drawn 2.3/1.4, about 1.64 times, the base size.
            int start = desc.indexOf(diamonds);
            // A match at index 0, or no match (-1), leaves the text without the size span.
            if (start > 0) {
                descSpan.setSpan(
                        new RelativeSizeSpan(2.3f / 1.4f),
                        start,
                        diamonds.length() + start,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }

            descText.setText(descSpan);

            // 填充红包主播名称
            ownerNicknameText.setText(ownerNickname);
        }

        // Exactly one of the description layout and the owner line is visible.
        FViewUtil.setVisibleOrGone(descLayout, streamDiamond);
        FViewUtil.setVisibleOrGone(ownerText, !streamDiamond);
    }
}
