/*
 * Pager indicator item that wraps one FTabUnderline and drives two selection configs, one for the
 * text and one for the underline view beneath it. Selecting the tab recolours the text, enlarges
 * it from 12 to 14 sp and moves its 5dp padding from the top to the bottom. It also turns the
 * transparent underline into a 30x3 dp gradient bar. The indicator changes state only through
 * onSelectChanged, and the position and swipe callbacks are left empty.
 */
package com.raltedex.live.appview.pagerindicator;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.LinearLayout;

import com.raltedex.live.R;
import com.sd.lib.indicator.item.PagerIndicatorItem;
import com.sd.lib.indicator.model.PositionData;
import com.sd.lib.selection.config.FViewSelection;
import com.sd.lib.selection.config.PropertiesConfig;
import com.sd.lib.selection.properties.TextViewProperties;
import com.sd.lib.selection.properties.ViewProperties;
import com.sd.lib.selection.views.FTabUnderline;
import com.sd.lib.utils.context.FResUtil;

public class TabUnderlineIndicator extends LinearLayout implements PagerIndicatorItem
{
    private FTabUnderline mTab;

    public TabUnderlineIndicator(Context context)
    {
        super(context);
        init();
    }

    public TabUnderlineIndicator(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        init();
    }

    public TabUnderlineIndicator(Context context, AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init()
    {
        // Created without attributes, so the sizes, colours and underline come from the configs
        // below.
        mTab = new FTabUnderline(getContext(), null);
        mTab.tv_text.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);

        // Text and underline get separate FViewSelection instances, both reset to unselected here,
        // so each follows the tab's selected flag through its own config.
        FViewSelection.ofTextView(mTab.tv_text)
                .setConfig(configText)
                .setSelected(false);
        FViewSelection.ofView(mTab.view_underline)
                .setConfig(configUnderline)
                .setSelected(false);

        addView(mTab);
        // Puts the wrapped tab itself in the unselected state so it matches the two selections
        // above.
        onSelectChanged(false);
    }

    public FTabUnderline getTabUnderline()
    {
        return mTab;
    }

    @Override
    public void onSelectChanged(boolean isSelected)
    {
        getTabUnderline().setSelected(isSelected);
    }

    /**
     * Field initializers run before the constructor body, so both configs already exist when init
     * uses them.
     */
    final PropertiesConfig<TextViewProperties> configText = new PropertiesConfig<TextViewProperties>()
    {
        @Override
        public void config(TextViewProperties normal, TextViewProperties selected)
        {
            normal.setTextColor(getContext().getResources().getColor(R.color.res_text_gray_s));
            selected.setTextColor(getContext().getResources().getColor(R.color.res_main_color));

            // The 5 here is dp, like the selected padding. The selected state moves the 5dp
            // padding from the top to the bottom.
            normal.setPaddingTop(FResUtil.dp2px(5));
            normal.setPaddingBottom(0);
            selected.setPaddingBottom(FResUtil.dp2px(5));
            selected.setPaddingTop(0);

            // Horizontal padding is the same in both states, so only the text size change can
            // alter the tab width.
            normal.setPaddingLeft(FResUtil.dp2px(15));
            selected.setPaddingLeft(FResUtil.dp2px(15));

            normal.setPaddingRight(FResUtil.dp2px(15));
            selected.setPaddingRight(FResUtil.dp2px(15));

            // Selected text grows from 12 to 14 sp, so a selected tab is slightly wider and taller
            // than an unselected one.
            normal.setTextSize(FResUtil.sp2px(12));
            selected.setTextSize(FResUtil.sp2px(14));
        }
    };

    /**
     * The unselected underline is just transparent, with no size set here; only the selected state
     * sets the gradient drawable and fixes it at 30dp by 3dp.
     */
    final PropertiesConfig<ViewProperties> configUnderline = new PropertiesConfig<ViewProperties>()
    {
        @Override
        public void config(ViewProperties normal, ViewProperties selected)
        {
            normal.setBackgroundColor(Color.TRANSPARENT);
            selected.setBackgroundDrawable(getContext().getResources().getDrawable(R.drawable.res_layer_main_color_gradient_0_corner_l))
                    .setWidth(FResUtil.dp2px(30))
                    .setHeight(FResUtil.dp2px(3));
        }
    };

    // 不用
    @Override
    public PositionData getPositionData()
    {
        return null;
    }

    /**
     * Empty: the underline does not follow swipe progress and changes only through
     * onSelectChanged.
     */
    @Override
    public void onShowPercent(float leavePercent, boolean isSwipingLeft, boolean isScrollStayStart)
    {
    }
}
