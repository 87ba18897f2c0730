/*
 * Drives a bottom navigation bar with four configurable tabs and a separate create-live button.
 * Construction inflates the layout, then refreshTabs loads the tab list from LiveModuleHelper
 * (falling back to a four-entry default) and styles the tabs for the configured bar type.
 * setupSelectManager then passes a listener and the four tab views to a SimpleSelectManager, and
 * that listener restyles icons and text and forwards the index to the Callback. The tabModels list
 * is the shared state: list position i backs the i-th tab view, and every lookup and styling
 * method indexes into it. A RefreshEvent reruns refreshTabs, and updateSmvTabStyle is called from
 * outside to restyle the SMV tab and the create-live icon.
 */
package com.raltedex.module_main.appview;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.raltedex.live.R;
import com.raltedex.live.helper.LiveModuleHelper;
import com.raltedex.live.model.AppNavigationTabModel;
import com.raltedex.live.model.AppNavigationTabModel.TabId;
import com.raltedex.live.module.common.event.RefreshEvent;
import com.raltedex.live.module.common.image.ImageLoader;
import com.raltedex.live.view.LiveTabMainMenuView;
import com.sd.lib.selectmanager.SelectManager;
import com.sd.lib.utils.FCollectionUtil;
import com.sd.lib.utils.FViewUtil;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class LiveMainBottomNavigationView extends FrameLayout implements View.OnClickListener {

    // 1号tab
    public LiveTabMainMenuView tabFirst;
    // 2号tab
    public LiveTabMainMenuView tabSecond;
    // 3号tab
    public LiveTabMainMenuView tabThird;
    // 4号tab
    public LiveTabMainMenuView tabFourth;
    // 开播tab
    private ImageView createLiveView;

    /**
     * May stay null; getCallback substitutes a no-op implementation, so the select listener and
     * clicks work before setCallback is called.
     */
    private Callback callback;
    /**
     * Color that tabTextUpdater gives a selected tab's text; the select listener switches it to
     * white when the selected model is SMV and back to this gray otherwise.
     */
    private int selectedTextColor = com.sd.lib.context.FContext.get().getResources().getColor(R.color.res_text_gray_l);
    private int selectedIconRes = R.drawable.ic_live_tab_live_selected;

    /**
     * Positions 0 to 3 back tabFirst to tabFourth. refreshTabs guarantees at least four entries,
     * and a longer config keeps its extra entries, which findTabModel can see but no view shows.
     */
    private List<AppNavigationTabModel> tabModels;

    private com.sd.lib.selectmanager.SimpleSelectManager<LiveTabMainMenuView> selectManager = new com.sd.lib.selectmanager.SimpleSelectManager<>();

    /**
     * Positions in tabModels and also the tags set on the tab views; findTabView maps a matching
     * list position back to a view with them.
     */
    public static final int INDEX_FIRST = 0;
    public static final int INDEX_SECOND = 1;
    public static final int INDEX_THIRD = 2;
    public static final int INDEX_FOURTH = 3;

    public LiveMainBottomNavigationView(Context context) {
        super(context);
        initViews();
    }

    public LiveMainBottomNavigationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();

    }

    public LiveMainBottomNavigationView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    /**
     * refreshTabs must run before setupSelectManager because the select listener reads tabModels
     * through getSelectTabModel. refreshTabs passes only -1 to the update methods, so it never
     * reads the select manager's state.
     */
    private void initViews(){
        LayoutInflater.from(getContext())
                .inflate(R.layout.view_live_main_tab, this, true);
        createLiveView = findViewById(R.id.iv_tab_create_live);
        tabFirst = findViewById(R.id.view_tab_first);
        tabSecond = findViewById(R.id.view_tab_second);
        tabThird = findViewById(R.id.view_tab_third);
        tabFourth = findViewById(R.id.view_tab_fourth);
        createLiveView.setOnClickListener(this);

        refreshTabs();
        setupSelectManager();
    }


    /**
     * 根据配置的tab类型刷新tab的图标和文字
     */
    private void refreshTabs(){
        tabModels = LiveModuleHelper.getAppTabbar();

        // Fewer than four entries would make the get(INDEX_FOURTH) calls below throw, so such a
        // config is replaced whole by the defaults rather than padded.
        if (FCollectionUtil.isEmpty(tabModels) || tabModels.size() < 4) {
            tabModels = getDefaultTabModel();
        }

        tabFirst.setTag(INDEX_FIRST);
        tabSecond.setTag(INDEX_SECOND);
        tabThird.setTag(INDEX_THIRD);
        tabFourth.setTag(INDEX_FOURTH);

        createLiveView.setImageResource(R.drawable.ic_create_live);
        // Type 0 shows icons only; type 1 shows text only at 15sp with the alternate create-live
        // image; any other value shows both, with text at 10sp.
        int tabType = LiveModuleHelper.getAppTabbarType();
        if (tabType == 0) {
            tabFirst.textView.setVisibility(View.GONE);
            tabSecond.textView.setVisibility(View.GONE);
            tabThird.textView.setVisibility(View.GONE);
            tabFourth.textView.setVisibility(View.GONE);

            tabFirst.iconView.setVisibility(View.VISIBLE);
            tabSecond.iconView.setVisibility(View.VISIBLE);
            tabThird.iconView.setVisibility(View.VISIBLE);
            tabFourth.iconView.setVisibility(View.VISIBLE);

        } else if (tabType == 1) {
            createLiveView.setImageResource(R.drawable.smv_ic_create_live);

            tabFirst.textView.setVisibility(View.VISIBLE);
            tabSecond.textView.setVisibility(View.VISIBLE);
            tabThird.textView.setVisibility(View.VISIBLE);
            tabFourth.textView.setVisibility(View.VISIBLE);

            tabFirst.iconView.setVisibility(View.GONE);
            tabSecond.iconView.setVisibility(View.GONE);
            tabThird.iconView.setVisibility(View.GONE);
            tabFourth.iconView.setVisibility(View.GONE);

            tabFirst.textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            tabSecond.textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            tabThird.textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            tabFourth.textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);

        } else {
            tabFirst.textView.setVisibility(View.VISIBLE);
            tabSecond.textView.setVisibility(View.VISIBLE);
            tabThird.textView.setVisibility(View.VISIBLE);
            tabFourth.textView.setVisibility(View.VISIBLE);

            tabFirst.iconView.setVisibility(View.VISIBLE);
            tabSecond.iconView.setVisibility(View.VISIBLE);
            tabThird.iconView.setVisibility(View.VISIBLE);
            tabFourth.iconView.setVisibility(View.VISIBLE);

            tabFirst.textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
            tabSecond.textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
            tabThird.textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
            tabFourth.textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
        }

        // Text and colors are written only for types 1 and 2, icons only for types 0 and 2.
        // Passing -1, which is never a legal index, paints every tab unselected, so a refresh
        // clears the highlight until the next selection.
        if (tabType == 1 || tabType == 2) {
            tabFirst.textView.setText(tabModels.get(INDEX_FIRST).getTab_text());
            tabSecond.textView.setText(tabModels.get(INDEX_SECOND).getTab_text());
            tabThird.textView.setText(tabModels.get(INDEX_THIRD).getTab_text());
            tabFourth.textView.setText(tabModels.get(INDEX_FOURTH).getTab_text());

            updateTextColors(-1);
        }

        if (tabType == 0 || tabType == 2) {
            updateNormalIcons(-1);
        }
    }


    /**
     * 默认的tab配置
     */
    private List<AppNavigationTabModel> getDefaultTabModel(){
        // Built in the same order as the INDEX constants. Only the home entry has a second
        // selected icon. None has the SMV id, so with these defaults findTabView(TabId.SMV)
        // returns null and updateSmvTabStyle returns without changing anything.
        List<AppNavigationTabModel> models = new ArrayList<>();

        AppNavigationTabModel homeTab = new AppNavigationTabModel();
        homeTab.setTab_id(TabId.HOME.getId());
        homeTab.setTab_text("\u9996\u9875");
        homeTab.setTab_normal_icon(R.drawable.ic_live_tab_live_normal);
        homeTab.setTab_select_icon(R.drawable.ic_live_tab_live_selected);
        homeTab.setTab_select2_icon(R.drawable.ic_live_tab_smv_live_selected);
        models.add(homeTab);

        AppNavigationTabModel scanTab = new AppNavigationTabModel();
        scanTab.setTab_id(TabId.FIND.getId());
        scanTab.setTab_text("\u53d1\u73b0");
        scanTab.setTab_normal_icon(R.drawable.ic_live_tab_discovery_normal);
        scanTab.setTab_select_icon(R.drawable.ic_live_tab_discovery_selected);
        models.add(scanTab);

        AppNavigationTabModel rankTab = new AppNavigationTabModel();
        rankTab.setTab_id(TabId.RANK.getId());
        rankTab.setTab_text("\u6392\u884c");
        rankTab.setTab_normal_icon(R.drawable.ic_live_tab_ranking_normal);
        rankTab.setTab_select_icon(R.drawable.ic_live_tab_ranking_selected);
        models.add(rankTab);

        AppNavigationTabModel meTab = new AppNavigationTabModel();
        meTab.setTab_id(TabId.ME.getId());
        meTab.setTab_text("\u6211\u7684");
        meTab.setTab_normal_icon(R.drawable.ic_live_tab_me_normal);
        meTab.setTab_select_icon(R.drawable.ic_live_tab_me_selected);
        models.add(meTab);
        return models;
    }

    private void setupSelectManager(){
        // Only the select transition is handled. Icons and colors are redrawn and the callback
        // runs first; selectedTextColor is set only afterwards, just before tabTextUpdater is
        // notified.
        selectManager.a(new SelectManager.a<LiveTabMainMenuView>() {
            @Override
            public void a(boolean select, LiveTabMainMenuView item) {
                if (select) {
                    // The index used for icons, colors and the callback is whatever
                    // selectManager.b() reports at this point; getSelectIndex reads the same
                    // value.
                    final int index = selectManager.b();
                    updateNormalIcons(index);
                    updateTextColors(index);
                    getCallback().onTabSelected(index);

                    if (getSelectTabModel().getTabId().equals(TabId.SMV)) {
                        selectedTextColor = Color.WHITE;
                    } else {
                        selectedTextColor = getResources().getColor(R.color.res_text_gray_l);
                    }
                    tabTextUpdater.notifyCurrentValue();
                }
            }
        });
        // Kept in INDEX order, matching the tags set in refreshTabs and the positions in
        // tabModels.
        selectManager.a(new LiveTabMainMenuView[]{
                tabFirst,
                tabSecond,
                tabThird,
                tabFourth
        });
    }

    /**
     * Type 1 hides icons, so nothing is loaded. Otherwise all four first get their normal icon,
     * then the iconView of the view from selectManager.d() gets the select icon for position
     * select; for example, select 2 loads the select icon of tabModels.get(2). An out-of-range
     * select such as -1 leaves all four normal.
     */
    private void updateNormalIcons(int select){
        if (LiveModuleHelper.getAppTabbarType() == 1) {
            return;
        }

        ImageLoader.loadImageCached(tabModels.get(INDEX_FIRST).getTab_normal_icon()).into(tabFirst.iconView);
        ImageLoader.loadImageCached(tabModels.get(INDEX_SECOND).getTab_normal_icon()).into(tabSecond.iconView);
        ImageLoader.loadImageCached(tabModels.get(INDEX_THIRD).getTab_normal_icon()).into(tabThird.iconView);
        ImageLoader.loadImageCached(tabModels.get(INDEX_FOURTH).getTab_normal_icon()).into(tabFourth.iconView);
        if (FCollectionUtil.isIndexLegal((Collection<?>) tabModels, select) && selectManager.d() != null) {
            ImageLoader.loadImageCached(tabModels.get(select).getTab_select_icon()).into(selectManager.d().iconView);
        }
    }

    private com.sd.lib.g.a.a.FViewSelectedWatcher<ImageView> tabIconUpdater = new com.sd.lib.g.a.a.FViewSelectedWatcher<ImageView>() {
        @Override
        protected void onValueChanged(ImageView item, Boolean oldValue, Boolean newValue) {
            if (newValue) {
                item.setImageResource(selectedIconRes);
            } else {
                item.setImageResource(R.drawable.ic_live_tab_live_normal);
            }
        }
    };

    /**
     * Type 0 hides text, so nothing is colored. Otherwise the pattern is reset then highlight: all
     * four turn the lighter gray, then the view from selectManager.d() gets white if the selected
     * model is SMV, else the darker gray.
     */
    private void updateTextColors(final int select) {
        if (LiveModuleHelper.getAppTabbarType() == 0) {
            return;
        }

        final int normalColor = getResources().getColor(R.color.res_text_gray_s);

        tabFirst.textView.setTextColor(normalColor);
        tabSecond.textView.setTextColor(normalColor);
        tabThird.textView.setTextColor(normalColor);
        tabFourth.textView.setTextColor(normalColor);

        if (FCollectionUtil.isIndexLegal((Collection<?>) tabModels, select) && selectManager.d() != null) {
            if (getSelectTabModel().getTabId() == TabId.SMV) {
                selectManager.d().textView.setTextColor(Color.WHITE);
            } else {
                selectManager.d().textView.setTextColor(getResources().getColor(R.color.res_text_gray_l));
            }
        }
    }

    /**
     * Applies the current selectedTextColor to a selected item and the unselected gray otherwise,
     * so the value is read each time this runs rather than captured once.
     */
    private com.sd.lib.g.a.a.FViewSelectedWatcher<TextView> tabTextUpdater = new com.sd.lib.g.a.a.FViewSelectedWatcher<TextView>() {
        @Override
        protected void onValueChanged(TextView item, Boolean oldValue, Boolean newValue) {
            if (newValue) {
                item.setTextColor(selectedTextColor);
            } else {
                item.setTextColor(getResources().getColor(R.color.res_text_gray_s));
            }
        }
    };


    public int getSelectIndex() {
        return selectManager.b();
    }

    /**
     *
     * @return 获取选中的模块tab
     */
    public AppNavigationTabModel getSelectTabModel() {
        // Returns null when the index reported by the select manager falls outside tabModels, for
        // example -1 or a position past the end of the list.
        final int select = getSelectIndex();
        if (!FCollectionUtil.isIndexLegal((Collection<?>) tabModels, select)) {
            return null;
        }
        return tabModels.get(select);
    }

    /**
     * 根据Id找到对应的tab
     * @param id
     * @return
     */
    public AppNavigationTabModel findTabModel(String id) {
        // Compares string ids, and the first match wins; a null or empty id returns null without
        // scanning. Unlike findTabView, this searches every model, including those past index 3.
        if (TextUtils.isEmpty(id)) {
            return null;
        }

        for (AppNavigationTabModel item : tabModels) {
            if (TextUtils.equals(id, item.getTab_id())) {
                return item;
            }
        }
        return null;
    }

    /**
     * 根据TabId找到对应的View
     */
    public LiveTabMainMenuView findTabView(TabId tabId) {
        // Returns the view at the position of the first model whose TabId matches, or null if none
        // matches. Models past index 3 in a longer config have no view and give null.
        if (tabId == null) {
            return null;
        }

        for (int i = 0; i < tabModels.size(); i++) {
            AppNavigationTabModel item = tabModels.get(i);
            if (item.getTabId() == tabId) {
                switch (i) {
                    case INDEX_FIRST:
                        return tabFirst;
                    case INDEX_SECOND:
                        return tabSecond;
                    case INDEX_THIRD:
                        return tabThird;
                    case INDEX_FOURTH:
                        return tabFourth;
                    default:
                        return null;
                }
            }
        }
        return null;
    }

    /**
     * 根据当前是否选中smv tab更新smv tab、分割线和开播图标的样式
     */
    public void updateSmvTabStyle(boolean hideSmvView) {
        // Nothing changes when no visible tab holds the SMV TabId. If the SMV model is selected,
        // the divider is hidden and the icon and text follow hideSmvView; otherwise the divider
        // shows and the SMV tab is drawn unselected.
        AppNavigationTabModel currentTabModel = getSelectTabModel();
        LiveTabMainMenuView smvView = findTabView(TabId.SMV);
        View dividerLineView = findViewById(R.id.view_divider_line);

        if (smvView == null) {
            return;
        }

        if (currentTabModel.getTabId() == TabId.SMV) {
            FViewUtil.setVisibility(dividerLineView, View.GONE);

            Object iconRes;
            int textColor;
            // When hideSmvView is true, the second selected icon is preferred, falling back to the
            // first when it is unset, with white text. When it is false, the first selected icon
            // is used with the darker gray.
            if (hideSmvView) {
                if (currentTabModel.getTab_select2_icon() != null) {
                    iconRes = currentTabModel.getTab_select2_icon();
                } else {
                    iconRes = currentTabModel.getTab_select_icon();
                }
                textColor = Color.WHITE;

            } else {
                iconRes = currentTabModel.getTab_select_icon();
                textColor = getResources().getColor(R.color.res_text_gray_l);
            }
            ImageLoader.loadImageCached(iconRes).into(smvView.iconView);
            smvView.textView.setTextColor(textColor);

            // The white create-live image is used only in text-only mode (type 1) while SMV is
            // selected; other types keep the default image in both branches.
            if (LiveModuleHelper.getAppTabbarType() == 1) {
                createLiveView.setImageResource(R.drawable.smv_ic_create_live_white);
            } else {
                createLiveView.setImageResource(R.drawable.ic_create_live);
            }

        } else {
            FViewUtil.setVisibility(dividerLineView, View.VISIBLE);
            // Restores the SMV tab's normal icon and the lighter gray used for unselected tab
            // text.
            ImageLoader.loadImageCached(findTabModel(TabId.SMV.getId()).getTab_normal_icon()).into(smvView.iconView);
            smvView.textView.setTextColor(getResources().getColor(R.color.res_text_gray_s));

            if (LiveModuleHelper.getAppTabbarType() == 1) {
                createLiveView.setImageResource(R.drawable.smv_ic_create_live);
            } else {
                createLiveView.setImageResource(R.drawable.ic_create_live);
            }
        }
    }

    /**
     * 设置选中
     * @param currentTabIndex
     */
    public void setSelectIndex(int currentTabIndex) {
        // Calls selectManager.g() before selecting, whereas selectIndex goes straight to
        // selectManager.a(index).
        selectManager.g();
        selectIndex(currentTabIndex);
    }

    /**
     * 设置选中的模块
     * @param index
     */
    public void selectIndex(int index) {
        selectManager.a(index);
    }

    @Override
    public void onClick(View v) {
        // In this class only createLiveView is given this listener, so tab clicks do not arrive
        // here.
        if (v == createLiveView) {
            getCallback().onCreateLiveClick(v);
        }
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }


    /**
     * Lazily installs a no-op Callback so callers can invoke it unconditionally; after
     * setCallback(null), the next call creates a fresh no-op.
     */
    private Callback getCallback() {
        if (callback == null) {
            callback = new Callback() {
                @Override
                public void onTabSelected(int position) {

                }

                @Override
                public void onTabReselected(int position) {

                }

                @Override
                public void onCreateLiveClick(View v) {

                }
            };
        }
        return callback;
    }

    // 收到事件后重新刷新tab
    private com.sd.lib.eventbus.FEventObserver<RefreshEvent> eventReceiver = new com.sd.lib.eventbus.FEventObserver<RefreshEvent>() {
        @Override
        public void onEvent(RefreshEvent event) {
            // Rereads the config and restyles every tab. tabModels is replaced, so
            // getSelectTabModel and both find methods see the new list immediately.
            refreshTabs();
        }
    }.setLifecycle(this);

    /**
     * onTabSelected receives the index from the select manager, and onCreateLiveClick receives the
     * clicked create-live view.
     */
    public interface Callback {
        void onTabSelected(int position);

        void onCreateLiveClick(View v);

        void onTabReselected(int position);
    }
}
