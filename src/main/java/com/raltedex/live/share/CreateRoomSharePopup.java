/*
 * A small tip bubble that shows a line of text beside an anchor view. The constructor inflates the
 * layout and sizes the popup to wrap its content. showTipsAt closes any visible instance, sets the
 * text, then shows it through PopupUtils with an offset of -10.
 */
package com.raltedex.live.share;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.raltedex.live.R;
import com.sd.libcore.utils.PopupUtils;

/**
 * 创建直播间分享按钮弹层
 */
public class CreateRoomSharePopup extends PopupWindow
{
    private View contentView;
    private TextView tipsText;

    public CreateRoomSharePopup(Activity activity) {
        LayoutInflater infalter = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        contentView = infalter.inflate(R.layout.pop_create_room_share_purple, null);
        setContentView(contentView);

        tipsText = (TextView) contentView.findViewById(R.id.tv_pop_share_tips);

        setHeight(LinearLayout.LayoutParams.WRAP_CONTENT);
        setWidth(LinearLayout.LayoutParams.WRAP_CONTENT);

        // 0xFFFFFF has zero alpha, so this background is fully transparent; a background drawable
        // lets outside touches dismiss the popup.
        setBackgroundDrawable(new ColorDrawable(0xFFFFFF));
        setOutsideTouchable(true);
        // Not focusable, so the activity keeps focus and key input while the tip is visible.
        setFocusable(false);
    }


    /**
     * 设置提示信息
     */
    public void setTips(String tips) {
        tipsText.setText(tips);
    }

    public void showTipsAt(String tips,View anchor){
        // A showing instance is closed first so the new text and anchor position are applied
        // afresh.
        if (isShowing()){
            dismiss();
        }
        setTips(tips);
        PopupUtils.showAtOffset(this,anchor,-10);
    }

}
