package com.mirovo.tmui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.mirovo.tmui.util.TMUIDisplayHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * A row of tabs (icon over text) that shares its selection with a ViewPager: a tap turns the
 * pager, and a page change selects its tab. The selected tab shows its selected icon and text
 * colour and a line in its indicator colour along its bottom.
 */
public class TMUITabSegment extends LinearLayout {

    private static final int DEFAULT_NORMAL_COLOR = Color.parseColor("#999999");
    private static final int DEFAULT_SELECTED_COLOR = Color.parseColor("#333333");

    private final List<Tab> tabs = new ArrayList<>();
    private final Paint indicatorPaint = new Paint();
    private ViewPager viewPager;
    private int selectedIndex = -1;

    public TMUITabSegment(Context context) {
        this(context, null);
    }

    public TMUITabSegment(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setWillNotDraw(false);
    }

    public TMUITabSegment addTab(Tab tab) {
        final int index = tabs.size();
        tabs.add(tab);
        TextView view = new TextView(getContext());
        view.setGravity(Gravity.CENTER);
        view.setText(tab.text);
        view.setCompoundDrawablePadding(TMUIDisplayHelper.dp2px(getContext(), 2));
        view.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (viewPager != null) {
                    viewPager.setCurrentItem(index);
                } else {
                    selectTab(index);
                }
            }
        });
        addView(view, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        selectTab(selectedIndex < 0 ? 0 : selectedIndex);
        return this;
    }

    /** Follows the pager's pages; with useAdapterTitle the tabs take the adapter's page titles. */
    public void setupWithViewPager(ViewPager pager, boolean useAdapterTitle) {
        viewPager = pager;
        PagerAdapter adapter = pager.getAdapter();
        if (useAdapterTitle && adapter != null) {
            for (int i = 0; i < tabs.size() && i < adapter.getCount(); i++) {
                tabs.get(i).text = adapter.getPageTitle(i);
                ((TextView) getChildAt(i)).setText(tabs.get(i).text);
            }
        }
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                selectTab(position);
            }
        });
        selectTab(pager.getCurrentItem());
    }

    private void selectTab(int index) {
        if (index < 0 || index >= tabs.size()) {
            return;
        }
        selectedIndex = index;
        for (int i = 0; i < tabs.size(); i++) {
            Tab tab = tabs.get(i);
            boolean selected = i == index;
            TextView view = (TextView) getChildAt(i);
            Drawable icon = selected && tab.selectedIcon != null ? tab.selectedIcon : tab.normalIcon;
            if (icon != null) {
                icon.setBounds(0, 0, icon.getIntrinsicWidth(), icon.getIntrinsicHeight());
            }
            view.setCompoundDrawables(null, icon, null, null);
            view.setTextColor(selected ? colorOr(tab.selectedTextColor, DEFAULT_SELECTED_COLOR)
                    : colorOr(tab.normalTextColor, DEFAULT_NORMAL_COLOR));
        }
        invalidate();
    }

    /** Integer.MIN_VALUE stands for "not set". */
    private static int colorOr(int color, int fallback) {
        return color == Integer.MIN_VALUE ? fallback : color;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (selectedIndex < 0 || selectedIndex >= getChildCount()) {
            return;
        }
        View tab = getChildAt(selectedIndex);
        indicatorPaint.setColor(colorOr(tabs.get(selectedIndex).indicatorColor, DEFAULT_SELECTED_COLOR));
        int height = TMUIDisplayHelper.dp2px(getContext(), 2);
        canvas.drawRect(tab.getLeft(), getHeight() - height, tab.getRight(), getHeight(), indicatorPaint);
    }

    /**
     * One tab: its icons for the normal and selected states and its text. The colours start unset
     * (Integer.MIN_VALUE), which shows the segment's defaults.
     */
    public static class Tab {
        final Drawable normalIcon;
        final Drawable selectedIcon;
        CharSequence text;
        int normalTextColor = Integer.MIN_VALUE;
        int selectedTextColor = Integer.MIN_VALUE;
        int indicatorColor = Integer.MIN_VALUE;

        public Tab(Drawable normalIcon, Drawable selectedIcon, CharSequence text, boolean dynamicChangeIconColor) {
            this.normalIcon = normalIcon;
            this.selectedIcon = selectedIcon;
            this.text = text;
        }

        public void setTextColor(int normalColor, int selectedColor) {
            this.normalTextColor = normalColor;
            this.selectedTextColor = selectedColor;
        }

        public void setIndicatorColor(int color) {
            this.indicatorColor = color;
        }
    }

    /**
     * Tab under the name that its callers use.
     */
    public static class h extends Tab {

        public h(Drawable normalIcon, Drawable selectedIcon, CharSequence text, boolean dynamicChangeIconColor) {
            super(normalIcon, selectedIcon, text, dynamicChangeIconColor);
        }

        public void a(int normalColor, int selectedColor) {
            setTextColor(normalColor, selectedColor);
        }

        public void b(int color) {
            setIndicatorColor(color);
        }
    }

    // addTab and setupWithViewPager under the names that callers use.

    public TMUITabSegment a(Tab tab) {
        return addTab(tab);
    }

    public void a(ViewPager pager, boolean useAdapterTitle) {
        setupWithViewPager(pager, useAdapterTitle);
    }
}
