/*
 * Builds a row of underlined text tabs from SettingsTab objects and shows the selected tab's view
 * in a content container. setTabHandler stores the tabs and rebuilds the row: each tab gets an
 * FTabUnderline styled through two shared selection listeners, and all underlines go to one select
 * manager. That manager's callback maps a selected underline back to its SettingsTab by position
 * and swaps that tab's view into the container. The rebuild ends by passing index 0 to the select
 * manager. The static factories create tabs whose titles come from string resources.
 */
package com.raltedex.live.module.bty.appview;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.raltedex.live.module.bty.R;
import com.sd.lib.selection.c.FTextState;
import com.sd.lib.selection.c.FViewState;
import com.sd.lib.selection.views.FTabUnderline;
import com.sd.lib.selectmanager.SelectManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class BeautySettingsView extends com.sd.libcore.view.FControlView
{
    private ViewGroup tabContainer;
    private ViewGroup contentContainer;

    /**
     * Tabs in display order; a tab's index here is the position of its underline in the select
     * manager.
     */
    private List<SettingsTab> tabs;

    /**
     * Created lazily by getSelectManager and kept across rebuilds.
     */
    private SelectManager<FTabUnderline> selectManager;

    public BeautySettingsView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        setContentView(R.layout.bty_view_beauty_settings);
        tabContainer = (ViewGroup) findViewById(R.id.ll_beauty_tabs);
        contentContainer = (ViewGroup) findViewById(R.id.fl_beauty_content);
    }

    public void setTabHandler(SettingsTab... tab)
    {
        // Null or empty varargs become a null list, which empties the tab row.
        if (tab == null || tab.length <= 0)
        {
            setListTabHandler(null);
        } else
        {
            // Arrays.asList wraps the array, so the stored list is fixed-size and backed by the
            // caller's array.
            setListTabHandler(Arrays.asList(tab));
        }
    }

    private void setListTabHandler(List<SettingsTab> tab)
    {
        this.tabs = tab;
        refreshTabs();
    }

    private void refreshTabs()
    {
        // Old tab views go first, so a call with no tabs leaves the row empty; the content
        // container is not touched here.
        tabContainer.removeAllViews();
        if (tabs == null || tabs.isEmpty())
        {
            return;
        }

        // Shared by every tab's text: the normal state gets a 12dp text size and 0x88ffffff, and
        // the selected state gets 0xffffffff.
        final com.sd.lib.selection.selector.SelectionListener<FTextState> textSelectionListener = new com.sd.lib.selection.selector.SelectionListener<FTextState>()
        {
            @Override
            public void onSelectionChanged(FTextState nomral, FTextState selected)
            {
                nomral.setTextSize(com.sd.lib.utils.context.FResUtil.dp2px(12.0F));
                nomral.a(0x88ffffff);
                selected.a(0xffffffff);
            }
        };

        // Shared by every tab's underline: the normal state gets a 6dp top margin, 18dp width, 2dp
        // height and the fully transparent 0x00000000, and the selected state gets opaque white.
        final com.sd.lib.selection.selector.SelectionListener<FViewState> underlineSelectionListener = new com.sd.lib.selection.selector.SelectionListener<FViewState>()
        {
            @Override
            public void onSelectionChanged(FViewState nomral, FViewState selected)
            {
                nomral.setMarginTop(com.sd.lib.utils.context.FResUtil.dp2px(6.0F)).setWidth(com.sd.lib.utils.context.FResUtil.dp2px(18.0F)).setHeight(com.sd.lib.utils.context.FResUtil.dp2px(2.0F));
                nomral.a(0x00000000);
                selected.a(0xffffffff);
            }
        };

        final List<FTabUnderline> listTab = new ArrayList<>(tabs.size());

        int index = 0;
        for (SettingsTab item : tabs)
        {
            // The index only decides the left margin, so the first tab sits flush and the rest are
            // spaced.
            final FTabUnderline tab = createUnderline(index);
            tab.a.setText(item.getTitle());

            // select(false) puts each text and underline in the normal state before any tab is
            // chosen.
            com.sd.lib.selection.selector.FSelector.of(tab.a)
                    .setup(textSelectionListener)
                    .select(false);

            com.sd.lib.selection.selector.FSelector.of(tab.b)
                    .setup(underlineSelectionListener)
                    .select(false);

            tabContainer.addView(tab);
            listTab.add(tab);
            index++;
        }

        // Underlines are passed in the same order as tabs, which the position lookup in the
        // callback depends on.
        getSelectManager().b(listTab);
        getSelectManager().a(new SelectManager.a<FTabUnderline>()
        {
            @Override
            public void a(boolean isSelected, FTabUnderline item)
            {
                if (isSelected)
                {
                    // The position indexes tabs; a null tab skips the view swap.
                    final int position = getSelectManager().c(item);
                    final SettingsTab tab = com.sd.lib.utils.FCollectionUtil.get(tabs, position);
                    if (tab != null)
                    {
                        final View view = tab.getView();
                        com.sd.lib.utils.FViewUtil.replaceView(contentContainer, view);
                    }
                }
            }
        });

        // Passed after the callback is registered, so a selection it causes reaches the callback
        // and shows that tab's view.
        getSelectManager().a(0, true);
    }

    /**
     * Each tab gets 5dp horizontal padding, a 28dp minimum height and 14sp text; tabs after the
     * first also get a 13dp left margin, so index 2 sits 13dp from index 1.
     */
    private FTabUnderline createUnderline(int index)
    {
        final int paddingH = com.sd.lib.utils.context.FResUtil.dp2px(5.0F);

        FTabUnderline tab = new FTabUnderline(getContext(), null);
        tab.setPadding(paddingH, 0, paddingH, 0);
        tab.setMinimumHeight(com.sd.lib.utils.context.FResUtil.dp2px(28.0F));
        tab.a.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);

        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);

        if (index > 0)
        {
            params.leftMargin = com.sd.lib.utils.context.FResUtil.dp2px(13.0F);
        }
        tab.setLayoutParams(params);

        return tab;
    }

    private SelectManager<FTabUnderline> getSelectManager()
    {
        if (selectManager == null)
        {
            selectManager = new com.sd.lib.selectmanager.SimpleSelectManager<>();
        }
        return selectManager;
    }

    //---------- start class SettingsTab ----------
    public abstract static class SettingsTab
    {
        private final View view;

        /**
         * Pairs a content view with a title; the view is fixed here and returned by getView each
         * time the tab is selected.
         */
        public SettingsTab(View view)
        {
            this.view = view;
        }

        public final View getView()
        {
            return view;
        }

        public abstract String getTitle();
    }
    //---------- end class SettingsTab ----------

    //---------- start create tab ----------

    public static SettingsTab createFilterTab(View view)
    {
        // The title is read from resources on each getTitle call; the four factories differ only
        // in the string resource they read.
        return new SettingsTab(view)
        {
            @Override
            public String getTitle()
            {
                return com.sd.lib.utils.context.FResUtil.getResources().getString(R.string.bty_beauty_filter);
            }
        };
    }

    public static SettingsTab createTypeTab(View view)
    {
        return new SettingsTab(view)
        {
            @Override
            public String getTitle()
            {
                return com.sd.lib.utils.context.FResUtil.getResources().getString(R.string.bty_beauty_type);
            }
        };
    }

    public static SettingsTab createShapeTab(View view)
    {
        return new SettingsTab(view)
        {
            @Override
            public String getTitle()
            {
                return com.sd.lib.utils.context.FResUtil.getResources().getString(R.string.bty_beauty_shape);
            }
        };
    }

    public static SettingsTab createStickerTab(View view)
    {
        return new SettingsTab(view)
        {
            @Override
            public String getTitle()
            {
                return com.sd.lib.utils.context.FResUtil.getResources().getString(R.string.bty_beauty_sticker);
            }
        };
    }

    //---------- end create tab ----------
}
