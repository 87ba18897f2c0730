/*
 * Tab item inflated from a layout with a title, an underline and a location icon, each styled
 * through FSelector: the underline is shown only when selected, the title is white either way, and
 * the icon swaps between two drawables. b sets the selected flag on this whole layout. setData
 * keeps a HomeTabTitleModel and shows its title, and setLocationMenuVisible lets subclasses such
 * as CompactHomeTabView drop the icon.
 */
package com.raltedex.live.appview.tab;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.raltedex.live.R;
import com.raltedex.live.model.HomeTabTitleModel;
import com.sd.lib.indicator.b.FIndicatorItem;
import com.sd.lib.selection.selector.SelectionListener;
import com.sd.lib.selection.c.FTextState;
import com.sd.lib.selection.c.FViewState;
import com.sd.lib.utils.FViewUtil;

public class HomeTabView extends RelativeLayout implements FIndicatorItem
{
    private TextView titleView;
    private View underlineView;
    private ImageView locationMenuView;

    private HomeTabTitleModel data;

    public HomeTabView(Context context)
    {
        super(context);
        init();
    }

    public HomeTabView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        init();
    }

    private void init()
    {
        // attachToRoot is true, so the layout's views become children of this RelativeLayout and
        // the findViewById calls below can find them.
        LayoutInflater.from(getContext()).inflate(R.layout.item_live_tab_underline_new, this, true);
        titleView = findViewById(R.id.tv_title);
        underlineView = findViewById(R.id.iv_underline);
        locationMenuView = findViewById(R.id.iv_location_menu);

        // Every FSelector here is set up and then put in its normal state with select(false).
        com.sd.lib.selection.selector.FSelector.of(getViewUnderline())
                .setup(new SelectionListener<FViewState>()
                {
                    @Override
                    public void onSelectionChanged(FViewState stateNormal, FViewState stateSelected)
                    {
                        // INVISIBLE rather than GONE keeps the underline's space, so the tab does
                        // not change size when selection changes.
                        stateNormal.setVisibility(View.INVISIBLE);
                        stateSelected.setVisibility(View.VISIBLE);
                    }
                })
                .select(false);

        com.sd.lib.selection.selector.FSelector.of(getTextViewTitle())
                .setup(new SelectionListener<FTextState>()
                {
                    @Override
                    public void onSelectionChanged(FTextState stateNormal, FTextState stateSelected)
                    {
                        // Both states get white, so selection does not change the title color.
                        stateNormal.a(getResources().getColor(R.color.white));
                        stateSelected.a(getResources().getColor(R.color.white));
                    }
                })
                .select(false);

        com.sd.lib.selection.selector.FSelector.of(getViewLocationMenu())
                .setup(new SelectionListener<com.sd.lib.selection.c.FImageState>()
                {
                    @Override
                    public void onSelectionChanged(com.sd.lib.selection.c.FImageState stateNormal, com.sd.lib.selection.c.FImageState stateSelected)
                    {
                        stateNormal.a(R.drawable.home_tab_location_hot);
                        stateSelected.a(R.drawable.home_tab_location_down);
                    }
                })
                .select(false);

        // set style
        setMinimumWidth(com.sd.lib.utils.context.FResUtil.dp2px(60));
        // Tabs are at least 60dp wide, and the title gets 6dp of padding on the left and right
        // only.
        final int hor_padding = com.sd.lib.utils.context.FResUtil.dp2px(6);
        getTextViewTitle().setPadding(hor_padding, 0, hor_padding, 0);
    }

    /**
     * A null model is still stored, so getData then returns null, but the title text is left as it
     * was.
     */
    public void setData(HomeTabTitleModel data)
    {
        this.data = data;
        if (this.data != null)
        {
            getTextViewTitle().setText(data.getTitle());
        }
    }

    public void setLocationMenuVisible(boolean visible)
    {
        FViewUtil.setVisibleOrGone(getViewLocationMenu(), visible);
    }

    public HomeTabTitleModel getData()
    {
        return data;
    }

    /**
     * Sets the selected flag on the whole layout, not on a single child view.
     */
    @Override
    public void b(boolean selected)
    {
        setSelected(selected);
    }

    @Override
    public void a(float enterPercent, boolean leftToRight, boolean isEnter)
    {

    }

    @Override
    public com.sd.lib.indicator.c.ItemBounds getPositionData()
    {
        return null;
    }

    public ImageView getViewLocationMenu()
    {
        return locationMenuView;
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
