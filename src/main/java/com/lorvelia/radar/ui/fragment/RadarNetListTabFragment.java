/*
 * All-requests tab with a search box. onCreateView inflates the layout and attaches a TextWatcher
 * to the filter EditText. loadData creates the adapter and fills it through getDatas with a
 * reversed copy of NetCacheManager's list. Every text change runs the adapter's Filter with the
 * whole box text, and onDestroy removes the watcher.
 */
package com.lorvelia.radar.ui.fragment;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorvelia.radar.R;
import com.lorvelia.radar.module.okhttp.OKHttpData;
import com.lorvelia.radar.ui.adapter.RadarNetWorkAdapter;
import com.lorvelia.radar.utils.cache.NetCacheManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Observable;
import java.util.Observer;

public class RadarNetListTabFragment extends ListPage implements View.OnClickListener, Observer {

    private ViewGroup mRootView;
    private RadarNetWorkAdapter mAdapter;
    private EditText mEditSearchText;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mRootView = (ViewGroup) inflater.inflate(R.layout.radar_fragment_net_network, container, false);
        mEditSearchText = mRootView.findViewById(R.id.network_list_filter);
        mEditSearchText.addTextChangedListener(mTextWatcher);
        return mRootView;
    }

    @Override
    public void clearAdapter() {
        if (mAdapter != null)
            mAdapter.clear();
    }

    public void getDatas() {

        // The list is copied before reversing, so the cache's own list keeps its order; for
        // example, entries a, b, c are shown as c, b, a.
        final List<OKHttpData> netDatas = new ArrayList<>(NetCacheManager.get().getNetDatas());
        //reverse  是为了最新的数据显示在顶部
        Collections.reverse(netDatas);
        // If called before loadData creates the adapter, the list is built and then discarded.
        if (mAdapter != null)
            mAdapter.setDatas(netDatas);
    }

    @Override
    public List<OKHttpData> getData() {
        if (mAdapter != null)
            return mAdapter.getNetDatas();
        return null;
    }

    @Override
    public void onClick(View v) {

    }

    private TextWatcher mTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Text typed before loadData is not filtered, because the adapter is still null.
            // Afterwards, an empty box restores the full list.
            if (mAdapter != null)
                mAdapter.getFilter().filter(s);
        }
    };

    @Override
    public void onDestroy() {
        super.onDestroy();
        // mEditSearchText is set in onCreateView, so this relies on that view having been created.
        mEditSearchText.removeTextChangedListener(mTextWatcher);
    }


    @Override
    public void update(Observable observable, Object data) {
    }

    @Override
    protected void loadData() {
        // Reads mRootView, so onCreateView must have run first.
        RecyclerView mRecView = (RecyclerView) mRootView.findViewById(R.id.fragment_net_recView);
        mRecView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mAdapter = new RadarNetWorkAdapter(getActivity());
        mRecView.setAdapter(mAdapter);
        mRecView.setItemAnimator(new DefaultItemAnimator());
        getDatas();
    }
}
