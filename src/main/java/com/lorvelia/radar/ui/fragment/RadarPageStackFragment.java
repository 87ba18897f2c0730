/*
 * Lists the current page stack as a column of text rows, one for each entry from
 * TianEyeUtils.getPageStack(). Entries whose text contains Fragment get one background color and a
 * right margin based on the count of other entries seen so far. Every other entry raises that
 * count before its own margin is worked out, so rows narrow from the right as the stack deepens.
 */
package com.lorvelia.radar.ui.fragment;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mirovo.tmui.util.TMUIDisplayHelper;
import com.lorvelia.radar.R;
import com.lorvelia.radar.utils.TianEyeUtils;

import java.util.List;

/**
 * @description 页面层级
 */

public class RadarPageStackFragment extends BaseRadarFragment {

    /**
     * Count of non-Fragment entries seen so far; it is never reset, so a second initData call
     * continues from the previous total.
     */
    int index = 0;

    @Override
    public void initData() {

        List<String> pageStack = TianEyeUtils.getPageStack();
        for (String s : pageStack) {
            // Classification is a plain substring test on the entry text.
            if (s.contains("Fragment")) {
                View stack = createTextView(s, true);
                ((LinearLayout) rootView.findViewById(R.id.ll_stack)).addView(stack);
            } else {
                ((LinearLayout) rootView.findViewById(R.id.ll_stack)).addView(createTextView(s, false));
            }
        }

    }

    @Override
    public int getLayoutViewId() {
        return R.layout.radar_fragment_page_stack;
    }

    private TextView createTextView(String s, boolean isFragment) {
        TextView textView = new TextView(getContext());
        textView.setText(s);
        textView.setMarqueeRepeatLimit(-1);
        textView.setSingleLine();
        // Padding is in pixels here, unlike the margins below, which go through dpToPx.
        textView.setPadding(0, 20, 0, 20);
        // Long names are cut at the start so the end of each name stays visible, and the row text
        // can be selected.
        textView.setEllipsize(TextUtils.TruncateAt.START);
        textView.setTextIsSelectable(true);
        if (isFragment) {
            textView.setBackgroundColor(Color.parseColor("#FE6D4B"));
            LinearLayout.LayoutParams linearParams = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
            // Fragment rows use the current count times 15 dp; for a stack [A, F, B] the rows get
            // right margins of 10, 15 and 20 dp.
            linearParams.rightMargin = TMUIDisplayHelper.dpToPx(index * 15);
            textView.setLayoutParams(linearParams);
        } else {
            index++;
            textView.setBackgroundColor(Color.parseColor("#EF5362"));
            LinearLayout.LayoutParams linearParams = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
            // The count is raised first, so the first non-Fragment row already gets 10 dp.
            linearParams.rightMargin = TMUIDisplayHelper.dpToPx(index * 10);
            textView.setLayoutParams(linearParams);
        }
        return textView;
    }

    @Override
    public String getTitle() {
        return "页面层级";
    }

    @Override
    protected void initView(View view) {

    }
}
