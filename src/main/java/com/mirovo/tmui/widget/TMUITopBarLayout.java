package com.mirovo.tmui.widget;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mirovo.tmui.util.TMUIDisplayHelper;

/**
 * A top bar: a centred title, image buttons added from the left edge and text buttons added from
 * the right edge.
 */
public class TMUITopBarLayout extends RelativeLayout {

    private final TextView titleView;
    private int lastLeftId;
    private int lastRightId;

    public TMUITopBarLayout(Context context) {
        this(context, null);
    }

    public TMUITopBarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setMinimumHeight(TMUIDisplayHelper.dp2px(context, 48));
        titleView = new TextView(context);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        titleView.setTextColor(Color.parseColor("#333333"));
        titleView.setSingleLine(true);
        titleView.setEllipsize(TextUtils.TruncateAt.END);
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        params.addRule(CENTER_IN_PARENT);
        addView(titleView, params);
    }

    public TextView setTitle(String title) {
        titleView.setText(title);
        return titleView;
    }

    /** Adds an image button to the right of the left buttons added before it. */
    public ImageButton addLeftImageButton(int drawableResId, int viewId) {
        ImageButton button = new ImageButton(getContext());
        button.setImageResource(drawableResId);
        button.setBackgroundColor(Color.TRANSPARENT);
        button.setId(viewId);
        LayoutParams params = buttonParams();
        if (lastLeftId == 0) {
            params.addRule(ALIGN_PARENT_LEFT);
        } else {
            params.addRule(RIGHT_OF, lastLeftId);
        }
        lastLeftId = viewId;
        addView(button, params);
        return button;
    }

    /** Adds a text button to the left of the right buttons added before it. */
    public Button addRightTextButton(String text, int viewId) {
        Button button = new Button(getContext());
        button.setText(text);
        button.setTextColor(Color.parseColor("#333333"));
        button.setBackgroundColor(Color.TRANSPARENT);
        button.setId(viewId);
        LayoutParams params = buttonParams();
        params.width = LayoutParams.WRAP_CONTENT;
        if (lastRightId == 0) {
            params.addRule(ALIGN_PARENT_RIGHT);
        } else {
            params.addRule(LEFT_OF, lastRightId);
        }
        lastRightId = viewId;
        addView(button, params);
        return button;
    }

    private LayoutParams buttonParams() {
        LayoutParams params = new LayoutParams(TMUIDisplayHelper.dp2px(getContext(), 48), LayoutParams.MATCH_PARENT);
        params.addRule(CENTER_VERTICAL);
        return params;
    }

    // The same members under the other names that callers use.

    public TextView a(String title) {
        return setTitle(title);
    }

    public ImageButton b(int drawableResId, int viewId) {
        return addLeftImageButton(drawableResId, viewId);
    }

    public ImageButton addImageButton(int drawableResId, int viewId) {
        return addLeftImageButton(drawableResId, viewId);
    }

    public Button addTextButton(String text, int viewId) {
        return addRightTextButton(text, viewId);
    }
}
