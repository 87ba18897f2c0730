package com.mirovo.tmui.widget.textview;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import com.mirovo.tmui.R;

/**
 * A settings row: texts on the left (top, middle, bottom), a text with an optional icon on the
 * right, and an optional switch at the end. The shrunk names a(...) and k(...) that some callers
 * use stand for the setters of the listeners and of the switch.
 */
public class TMUISuperTextView extends LinearLayout {

    private final TextView leftTopView;
    private final TextView leftView;
    private final TextView leftBottomView;
    private final TextView rightView;
    private final ImageView rightIconView;
    private final SwitchCompat switchView;
    private OnSwitchCheckedChangeListener switchListener;

    public TMUISuperTextView(Context context) {
        this(context, null);
    }

    public TMUISuperTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        LinearLayout left = new LinearLayout(context);
        left.setOrientation(VERTICAL);
        leftTopView = addText(left, R.id.tmui_super_left_top);
        leftView = addText(left, R.id.tmui_super_left);
        leftBottomView = addText(left, R.id.tmui_super_left_bottom);
        addView(left, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        rightView = addText(this, R.id.tmui_super_right);
        rightIconView = new ImageView(context);
        rightIconView.setId(R.id.tmui_super_right_icon);
        addView(rightIconView);
        switchView = new SwitchCompat(context);
        switchView.setId(R.id.tmui_super_switch);
        addView(switchView);
        switchView.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (switchListener != null) {
                    switchListener.onCheckedChanged(buttonView, isChecked);
                }
            }
        });

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.TMUISuperTextView);
        try {
            setLeftTopString(a.getString(R.styleable.TMUISuperTextView_tmui_leftTopText));
            setLeftString(a.getString(R.styleable.TMUISuperTextView_tmui_leftText));
            setLeftBottomString(a.getString(R.styleable.TMUISuperTextView_tmui_leftBottomText));
            setRightString(a.getString(R.styleable.TMUISuperTextView_tmui_rightText));
            setRightIcon(a.getResourceId(R.styleable.TMUISuperTextView_tmui_rightIcon, 0));
            switchView.setVisibility(a.getBoolean(R.styleable.TMUISuperTextView_tmui_showSwitch, false) ? VISIBLE : GONE);
            switchView.setChecked(a.getBoolean(R.styleable.TMUISuperTextView_tmui_switchIsChecked, false));
        } finally {
            a.recycle();
        }
    }

    private TextView addText(LinearLayout parent, int id) {
        TextView view = new TextView(getContext());
        view.setId(id);
        view.setVisibility(GONE);
        parent.addView(view);
        return view;
    }

    private static void setText(TextView view, CharSequence text) {
        view.setText(text);
        view.setVisibility(text == null || text.length() == 0 ? GONE : VISIBLE);
    }

    public void setLeftTopString(CharSequence text) {
        setText(leftTopView, text);
    }

    public void setLeftString(CharSequence text) {
        setText(leftView, text);
    }

    public void setLeftBottomString(CharSequence text) {
        setText(leftBottomView, text);
    }

    public String getLeftBottomString() {
        return leftBottomView.getText().toString();
    }

    public void setLeftBottomTextColor(int color) {
        leftBottomView.setTextColor(color);
    }

    public void setRightString(CharSequence text) {
        setText(rightView, text);
    }

    public void setRightTextColor(int color) {
        rightView.setTextColor(color);
    }

    /** An icon after the right text; 0 removes it. */
    public void setRightIcon(int drawableRes) {
        rightIconView.setImageResource(drawableRes);
    }

    public ImageView getRightIconIV() {
        return rightIconView;
    }

    public boolean getSwitchIsChecked() {
        return switchView.isChecked();
    }

    public void setSwitchIsChecked(boolean checked) {
        switchView.setChecked(checked);
    }

    public void k(boolean checked) {
        setSwitchIsChecked(checked);
    }

    public void setSwitchCheckedChangeListener(OnSwitchCheckedChangeListener listener) {
        switchListener = listener;
    }

    public void a(m listener) {
        setSwitchCheckedChangeListener(listener);
    }

    public void setRightTvClickListener(final OnRightTvClickListener listener) {
        rightView.setOnClickListener(listener == null ? null : new OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onClickListener();
            }
        });
    }

    public void a(final l listener) {
        setRightTvClickListener(new OnRightTvClickListener() {
            @Override
            public void onClickListener() {
                listener.a();
            }
        });
    }

    public void setOnSuperTextViewClickListener(final OnSuperTextViewClickListener listener) {
        setOnClickListener(listener == null ? null : new OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onClick();
            }
        });
    }

    public interface OnSwitchCheckedChangeListener {
        void onCheckedChanged(CompoundButton buttonView, boolean isChecked);
    }

    /** OnSwitchCheckedChangeListener under its shrunk name. */
    public interface m extends OnSwitchCheckedChangeListener {
    }

    public interface OnRightTvClickListener {
        void onClickListener();
    }

    /** OnRightTvClickListener under its shrunk name. */
    public interface l {
        void a();
    }

    public interface OnSuperTextViewClickListener {
        void onClick();
    }
}
