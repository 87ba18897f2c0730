/*
 * Builds the page hierarchy screen: each value from RadarServiceUtils.getValues() becomes one
 * TextView row in ll_stack, in the order given. A value containing "Fragment" becomes a fragment
 * row. Any other value becomes a page row that raises pageLevel. The right margin of each row
 * comes from pageLevel, so rows after each page row are indented further.
 */
package com.lorvelia.radar.ui.fragment;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mirovo.tmui.util.TMUIDisplayHelper;
import com.lorvelia.radar.R;
import com.lorvelia.radar.utils.RadarServiceUtils;

public class PageStackFragment extends TopBarFragment {
    /**
     * pageLevel starts at 0 for each instance and only ever grows. A fragment row that comes
     * before any page row gets a margin of 0.
     */
    int pageLevel = 0;

    @Override
    public void initContent() {
        for (String value : RadarServiceUtils.getValues()) {
            // The check is a plain substring test, so any value containing "Fragment" anywhere is
            // drawn as a fragment row.
            if (value.contains("Fragment")) {
                ((LinearLayout)contentView.findViewById(R.id.ll_stack)).addView(createStackItem(value, true));
            } else {
                ((LinearLayout)contentView.findViewById(R.id.ll_stack)).addView(createStackItem(value, false));
            }
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.radar_fragment_page_stack;
    }

    /**
     * A page entry increments pageLevel before its margin is computed, while a fragment entry
     * reuses the current level. For page, fragment, page, the values passed to dpToPx are 10, 15 and
     * 20.
     */
    private TextView createStackItem(String text, boolean red) {
        TextView textView = new TextView(getContext());
        textView.setText(text);
        textView.setMarqueeRepeatLimit(-1);
        textView.setSingleLine();
        textView.setPadding(0, 20, 0, 20);
        // Ellipsizing at the start keeps the end of a long name visible when it does not fit on
        // the single line.
        textView.setEllipsize(TextUtils.TruncateAt.START);
        textView.setTextIsSelectable(true);
        if (red) {
            textView.setBackgroundColor(Color.parseColor("#FE6D4B"));
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            lp.rightMargin = TMUIDisplayHelper.dpToPx(15 * pageLevel);
            textView.setLayoutParams(lp);
        } else {
            pageLevel ++;
            textView.setBackgroundColor(Color.parseColor("#EF5362"));
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            lp.rightMargin = TMUIDisplayHelper.dpToPx(10 * pageLevel);
            textView.setLayoutParams(lp);
        }
        return textView;
    }

    /**
     * 顶部bar 标题
     */
    @Override
    public String getTitle() {
        return "页面层级";
    }

    @Override
    protected void onContentCreated(View view) {

    }
}
