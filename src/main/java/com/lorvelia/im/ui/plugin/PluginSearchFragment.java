package com.lorvelia.im.ui.plugin;

import androidx.recyclerview.widget.RecyclerView;

/**
 * The plugin search screen under the names its search fragments use: the keyword box, list and
 * empty tips of BaseSearchPluginFragment, with initViews, onCancel, onKeywordChanged, setupList
 * and showEmptyTips.
 */
public abstract class PluginSearchFragment extends BaseSearchPluginFragment {

    public abstract void initViews();

    public abstract void onCancel();

    public abstract void onKeywordChanged(String keyword);

    public abstract void setupList(RecyclerView mRvList);

    public void showEmptyTips(String tips, boolean isEmpty) {
        isEmptyList(tips, isEmpty);
    }

    @Override
    public void initView() {
        initViews();
    }

    @Override
    public void clearList() {
        onCancel();
    }

    @Override
    public void initList(RecyclerView rv_plugin) {
        setupList(rv_plugin);
    }

    @Override
    public void changeKeyWord(String name) {
        onKeywordChanged(name);
    }
}
