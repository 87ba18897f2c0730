/*
 * Base fragment for a plugin list page with a search bar. Once the view exists it binds the search
 * row, its label and a RecyclerView, then calls initData, initView and initList in that order.
 * Tapping the search row calls searchFragment(), which each subclass implements.
 */
package com.lorvelia.im.ui.plugin;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.lorvelia.im.R;

public abstract class BasePluginFragment extends Fragment {

    /**
     * Set in onViewCreated and handed to initList; it is null before that.
     */
    protected RecyclerView rvPlugin;

    private TextView tvSearch;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.im_fragment_send_plugin, container, false);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        view.findViewById(R.id.ll_search_plugin).setOnClickListener(v -> searchFragment());
        tvSearch = view.findViewById(R.id.tv_search);
        rvPlugin = view.findViewById(R.id.rv_plugin);
        initData();
        initView();
        initList(rvPlugin);
    }

    /**
     * Does nothing if called before onViewCreated has bound the label.
     */
    public void setTitle(String title) {
        if (tvSearch != null) {
            tvSearch.setText(title);
        }
    }

    public abstract void initData();

    public abstract void initView();

    public abstract void searchFragment();

    public abstract void initList(RecyclerView rv_plugin);

}
