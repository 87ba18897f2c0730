// Stand-in for the IndexBar library (com.mcxtzhang, JitPack only; shrunk method names): a column
// of the list's index tags; touching a tag shows it in the hint view and scrolls the list to the
// tag's first item.
package com.mcxtzhang.indexlib.IndexBar.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.mcxtzhang.indexlib.IndexBar.bean.BaseIndexPinyinBean;

import java.util.ArrayList;
import java.util.List;

public class IndexBar extends View {
    private static final String[] LETTERS = "A B C D E F G H I J K L M N O P Q R S T U V W X Y Z #".split(" ");
    private final com.mcxtzhang.indexlib.IndexBar.helper.IndexBarDataHelperImpl dataHelper = new com.mcxtzhang.indexlib.IndexBar.helper.IndexBarDataHelperImpl();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final List<String> indexes = new ArrayList<>();
    private List<? extends BaseIndexPinyinBean> sourceDatas;
    private TextView hintView;
    private LinearLayoutManager layoutManager;
    private boolean needRealIndex;
    private int pressedColor = Color.LTGRAY;
    private boolean pressed;

    public IndexBar(Context context) {
        this(context, null);
    }

    public IndexBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setColor(Color.DKGRAY);
        paint.setTextSize(12 * getResources().getDisplayMetrics().scaledDensity);
        for (String s : LETTERS) indexes.add(s);
    }

    public com.mcxtzhang.indexlib.IndexBar.helper.IndexBarDataHelperImpl getDataHelper() {
        return dataHelper;
    }

    /** The view that shows the touched tag. */
    public IndexBar a(TextView hintView) {
        this.hintView = hintView;
        return this;
    }

    /** The background colour while touched. */
    public IndexBar b(int pressedColor) {
        this.pressedColor = pressedColor;
        return this;
    }

    /** The text size of the tags. */
    public IndexBar c(int textSize) {
        paint.setTextSize(textSize);
        return this;
    }

    /** Shows only the tags that the data has (true) or all letters (false). */
    public IndexBar b(boolean needRealIndex) {
        this.needRealIndex = needRealIndex;
        return this;
    }

    public IndexBar a(LinearLayoutManager layoutManager) {
        this.layoutManager = layoutManager;
        return this;
    }

    /** The list that the bar indexes. */
    public IndexBar a(List<? extends BaseIndexPinyinBean> sourceDatas) {
        this.sourceDatas = sourceDatas;
        if (needRealIndex) {
            indexes.clear();
            for (BaseIndexPinyinBean item : sourceDatas) {
                String tag = item.getSuspensionTag();
                if (tag != null && !indexes.contains(tag)) indexes.add(tag);
            }
        }
        return this;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (pressed) canvas.drawColor(pressedColor);
        if (indexes.isEmpty()) return;
        float cell = (float) (getHeight() - getPaddingTop() - getPaddingBottom()) / indexes.size();
        for (int i = 0; i < indexes.size(); i++) {
            canvas.drawText(indexes.get(i), getWidth() / 2f, getPaddingTop() + cell * i + cell / 2 - (paint.ascent() + paint.descent()) / 2, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (indexes.isEmpty()) return true;
        float cell = (float) (getHeight() - getPaddingTop() - getPaddingBottom()) / indexes.size();
        int i = Math.max(0, Math.min(indexes.size() - 1, (int) ((event.getY() - getPaddingTop()) / cell)));
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                pressed = true;
                String tag = indexes.get(i);
                if (hintView != null) {
                    hintView.setVisibility(VISIBLE);
                    hintView.setText(tag);
                }
                scrollTo(tag);
                break;
            default:
                pressed = false;
                if (hintView != null) hintView.setVisibility(GONE);
                break;
        }
        invalidate();
        return true;
    }

    private void scrollTo(String tag) {
        if (layoutManager == null || sourceDatas == null) return;
        for (int p = 0; p < sourceDatas.size(); p++) {
            if (tag.equals(sourceDatas.get(p).getSuspensionTag())) {
                layoutManager.scrollToPositionWithOffset(p, 0);
                return;
            }
        }
    }
}
