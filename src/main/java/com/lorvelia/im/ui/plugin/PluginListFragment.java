package com.lorvelia.im.ui.plugin;

import androidx.recyclerview.widget.RecyclerView;

/**
 * The plugin list screen under the names its list fragments use: the list and search bar of
 * BasePluginFragment, with initViews, openSearch, setupList and setSearchText.
 */
public abstract class PluginListFragment extends BasePluginFragment {

    protected RecyclerView pluginList;

    protected RecyclerView mRvList;

    public abstract void initViews();

    public abstract void openSearch();

    public abstract void setupList(RecyclerView pluginList);

    public void setSearchText(String text) {
        setTitle(text);
    }

    @Override
    public void initView() {
        initViews();
    }

    @Override
    public void searchFragment() {
        openSearch();
    }

    @Override
    public void initList(RecyclerView rv_plugin) {
        pluginList = rv_plugin;
        mRvList = rv_plugin;
        setupList(rv_plugin);
    }
}
