package com.lorvelia.gallery.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;

import com.lorvelia.gallery.R;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * The round check box of a picked item: a check mark, or the item's number in the selection when
 * it is countable. Integer.MIN_VALUE stands for not picked.
 */
public class CheckView extends AppCompatTextView {

    public static final int UNCHECKED = Integer.MIN_VALUE;

    private boolean countable = true;

    public CheckView(Context context) {
        this(context, null);
    }

    public CheckView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        setBackgroundResource(R.drawable.gallery_check_view_bg);
    }

    public void setCountable(boolean countable) {
        this.countable = countable;
    }

    public void setChecked(boolean checked) {
        setSelected(checked);
        setText(checked ? "\u2713" : "");
    }

    public void setCheckedNum(int checkedNum) {
        if (!countable) {
            setChecked(checkedNum != UNCHECKED);
            return;
        }
        setSelected(checkedNum != UNCHECKED);
        setText(checkedNum != UNCHECKED ? String.valueOf(checkedNum) : "");
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        setAlpha(enabled ? 1f : 0.4f);
    }
}
