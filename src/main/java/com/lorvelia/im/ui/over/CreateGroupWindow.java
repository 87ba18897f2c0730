/*
 * Shows a dropdown popup with a transparent background and a vertical column of text options, one
 * white, centered row for each string passed to the constructor. Tapping a row first dismisses the
 * popup and then hands that row's string to the listener. show() places the popup under an anchor
 * view and shifts it left by the popup's own measured width.
 */
package com.lorvelia.im.ui.over;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.lorvelia.im.R;
import com.lorvelia.supreme.sdk.utils.DimenUtils;

public class CreateGroupWindow extends PopupWindow {

    private View mRoot;
    /**
     * Required: the constructor throws NullPointerException when this is null, so every row click
     * can call it without a check.
     */
    private OnTextWindowClickListener mOnTextClickLinstener;
    private String[] options;

    public CreateGroupWindow(Context context,
                             OnTextWindowClickListener onTextClickLinstener,
                             String... options) {
        this.options = options;
        this.mOnTextClickLinstener = onTextClickLinstener;
        if (onTextClickLinstener == null) {
            throw new NullPointerException("CreateGroupWindow 没设置 OnClickListener");
        }

        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);//PopupWindow中焦点
        setOutsideTouchable(false);//外面不可点击
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        mRoot = View.inflate(context, R.layout.window_creategroup, null);
        //添加菜单选项
        LinearLayout ll_options = mRoot.findViewById(R.id.ll_options);
        // With zero options no rows are added, and the popup shows only the inflated layout.
        for (final String s : options) {
            TextView tv_text = new TextView(context);
            tv_text.setText(s);
            tv_text.setTextColor(Color.WHITE);
            tv_text.setHeight(DimenUtils.dp2px(34));
            tv_text.setGravity(Gravity.CENTER);

            tv_text.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            tv_text.setOnClickListener(v -> {
                // Dismissing before the callback means the popup is already closed when the
                // listener runs.
                CreateGroupWindow.this.dismiss();
                mOnTextClickLinstener.onCreateClick(s);
            });
            ll_options.addView(tv_text);
        }
        // The content is set only after all rows are added, and mRoot is also kept for measuring
        // in show().
        setContentView(mRoot);
    }

    public void show(View parent) {
        int measuredWidth = mRoot.getMeasuredWidth();
        // The width stays zero until the content has been measured once, so the first call
        // measures mRoot with unbounded specs to get its natural size.
        if (measuredWidth == 0) {
            mRoot.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            measuredWidth = mRoot.getMeasuredWidth();
            parent.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        }
        // The negative x offset moves the popup left of the anchor's left edge. If mRoot measures
        // 200 px and dp2px(18) returns 54, the offset is -146, so only the popup's rightmost 54 px
        // lie past the anchor's left edge.
        this.showAsDropDown(parent, -measuredWidth + DimenUtils.dp2px(18), 0);
    }


    public interface OnTextWindowClickListener {
        /**
         * Receives the exact text of the tapped row, after the popup has been dismissed.
         */
        void onCreateClick(String options);
    }
}
