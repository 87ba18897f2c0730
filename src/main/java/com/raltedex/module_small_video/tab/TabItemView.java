/*
 * Tab view for an indicator strip that shows a title with an underline and switches both by
 * selection state. The indicator calls onSelectedChanged, which sets this view's selected flag;
 * Android's ViewGroup passes that flag on to the title and underline children, which the selectors
 * set up in initViews act on.
 */
package com.raltedex.module_small_video.tab;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.raltedex.live.R;
import com.sd.lib.indicator.item.IndicatorItem;
import com.sd.lib.indicator.model.PositionData;
import com.sd.lib.selection.config.SelectionState;
import com.sd.lib.selection.config.TextState;
import com.sd.lib.selection.selector.SelectionListener;
import com.sd.lib.selection.selector.Selectors;
import com.sd.lib.utils.res.DensityUtils;

/**
 * 小视频Tab
 *
 */
public class TabItemView extends RelativeLayout implements IndicatorItem
{
    private TextView titleView;
    private View underlineView;

    public TabItemView(Context context)
    {
        super(context);
        initViews();
    }

    private void initViews()
    {
        // Attaches the inflated layout directly to this RelativeLayout, so the title and underline
        // are children of this view.
        LayoutInflater.from(getContext()).inflate(R.layout.item_live_tab_underline_new, this, true);

        titleView = (TextView) findViewById(R.id.tv_title);
        underlineView = findViewById(R.id.iv_underline);

        // The listener makes the underline INVISIBLE for oldState and VISIBLE for newState, and
        // setSelected(false) starts it unselected. INVISIBLE keeps the underline's space, so the
        // tab's size does not change.
        Selectors.viewSelector(getViewUnderline())
                .setSelectionListener(new SelectionListener<SelectionState>() {
                    @Override
                    public void onSelectionChanged(SelectionState oldState, SelectionState newState) {
                        oldState.setVisibility(View.INVISIBLE);
                        newState.setVisibility(View.VISIBLE);
                    }
                })
                .setSelected(false);
        // oldState gets white text and newState gets res_text_gray_s text; the initial state is
        // unselected.
        Selectors.textSelector(getTextViewTitle())
                .setSelectionListener(new SelectionListener<TextState>() {
                    @Override
                    public void onSelectionChanged(TextState oldState, TextState newState) {
                        oldState.setTextColor(getResources().getColor(R.color.white));
                        newState.setTextColor(getResources().getColor(R.color.res_text_gray_s));
                    }
                })
                .setSelected(false);

        // At least 40dp wide, with 10dp of horizontal padding around the title so short titles
        // still give a usable tap area.
        setMinimumWidth(DensityUtils.dpToPx(40));

        int hInnerWidth = DensityUtils.dpToPx(10);
        getTextViewTitle().setPadding(hInnerWidth, 0, hInnerWidth, 0);
    }

    public void setData(String data)
    {
        getTextViewTitle().setText(data);
    }

    /**
     * Scroll progress is ignored; the look changes only on a full selection change.
     */
    @Override
    public void onScrollPercent(float percent, boolean isEnter, boolean isLeftToRight) {

    }

    @Override
    public void onSelectedChanged(boolean isSelected) {
        // setSelected on this ViewGroup also sets the selected flag of both children.
        setSelected(isSelected);
    }

    @Override
    public PositionData getPositionData() {
        // No position data is provided, so the indicator gets null from this item.
        return null;
    }

    public TextView getTextViewTitle()
    {
        return titleView;
    }

    public View getViewUnderline()
    {
        return underlineView;
    }

}
