/*
 * Pager indicator item that wraps one FTabText and switches its text colour and vertical padding
 * between normal and selected states through FViewSelection. The indicator drives it only through
 * onSelectChanged, which passes the flag to the wrapped tab. Position data and swipe-percent
 * callbacks do nothing, so nothing in this item reacts to swipe progress.
 */
package com.raltedex.live.appview.pagerindicator;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.LinearLayout;

import com.raltedex.live.R;
import com.sd.lib.indicator.item.PagerIndicatorItem;
import com.sd.lib.indicator.model.PositionData;
import com.sd.lib.selection.config.FViewSelection;
import com.sd.lib.selection.config.PropertiesConfig;
import com.sd.lib.selection.properties.TextViewProperties;
import com.sd.lib.selection.views.FTabText;
import com.sd.lib.utils.context.FResUtil;

public class TabTextIndicator extends LinearLayout implements PagerIndicatorItem
{
    private FTabText mTab;

    public TabTextIndicator(Context context)
    {
        super(context);
        init();
    }

    public TabTextIndicator(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        init();
    }

    public TabTextIndicator(Context context, AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init()
    {
        // Created without attributes, so its look comes entirely from the code and config below.
        mTab = new FTabText(getContext(), null);
        mTab.tv_text.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);

        // The config is attached before the tab is added, and setSelected(false) applies the
        // normal state at the start.
        FViewSelection.ofTextView(mTab.tv_text)
                .setConfig(configText)
                .setSelected(false);

        addView(mTab);
        // Puts the wrapped tab itself in the unselected state so it matches the selection applied
        // to its text.
        onSelectChanged(false);
    }

    public FTabText getTabUnderline()
    {
        return mTab;
    }

    @Override
    public void onSelectChanged(boolean isSelected)
    {
        getTabUnderline().setSelected(isSelected);
    }

    /**
     * Instance field initializers run before the constructor body, so init already sees this
     * config; getContext is only read when config runs.
     */
    final PropertiesConfig<TextViewProperties> configText = new PropertiesConfig<TextViewProperties>()
    {
        @Override
        public void config(TextViewProperties normal, TextViewProperties selected)
        {
            normal.setTextColor(getContext().getResources().getColor(R.color.res_text_gray_s));
            selected.setTextColor(getContext().getResources().getColor(R.color.white));

            // The 5 here is dp. The selected state moves the 5dp padding from the
            // top to the bottom.
            normal.setPaddingTop(FResUtil.dp2px(5));
            normal.setPaddingBottom(0);
            selected.setPaddingBottom(FResUtil.dp2px(5));
            selected.setPaddingTop(0);

            // Left and right padding and text size are equal in both states, so the tab width
            // stays the same on selection and only the text colour and vertical position change.
            normal.setPaddingLeft(FResUtil.dp2px(16));
            selected.setPaddingLeft(FResUtil.dp2px(16));

            normal.setPaddingRight(FResUtil.dp2px(16));
            selected.setPaddingRight(FResUtil.dp2px(16));

            normal.setTextSize(FResUtil.sp2px(16));
            selected.setTextSize(FResUtil.sp2px(16));
        }
    };

    // 不用
    @Override
    public PositionData getPositionData()
    {
        return null;
    }

    /**
     * Empty: swipe progress is ignored, and the state changes only through onSelectChanged.
     */
    @Override
    public void onShowPercent(float leavePercent, boolean isSwipingLeft, boolean isScrollStayStart)
    {
    }
}
