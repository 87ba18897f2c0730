/*
 * Lists captured API requests and filters them as the user types. The search field is wired in
 * onCreateView, while the adapter only exists after the lazy loadData, so text typed before the
 * first load is ignored. loadNetworkData takes a copy of NetCacheManager's list in reversed order
 * and gives it to the adapter. Each edit then runs the adapter's asynchronous Filter over that
 * data.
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
import com.lorvelia.radar.ui.adapter.NetworkAdapter;
import com.lorvelia.radar.utils.cache.NetCacheManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Observable;
import java.util.Observer;

public class NetNetworkFragment extends ListPage implements View.OnClickListener, Observer {

    private ViewGroup container;
    private NetworkAdapter adapter;
    private EditText filterEdit;

    private TextWatcher filterWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            if (adapter != null) {
                // The Editable passed here is never null, which the adapter's filter needs because
                // it calls toString on the constraint.
                adapter.getFilter().filter(s);
            }
        }
    };

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {
        container = (ViewGroup) inflater.inflate(R.layout.radar_fragment_net_network, parent, false);
        filterEdit = container.findViewById(R.id.network_list_filter);
        filterEdit.addTextChangedListener(filterWatcher);
        return container;
    }

    @Override
    public void clearAdapter() {
        if (adapter != null) {
            adapter.clearShownItems();
        }
    }

    @Override
    public void onClick(View view) {

    }


    public void loadNetworkData() {
        // Copies the cache list so that the reverse below does not reorder the cache's own list.
        final ArrayList<OKHttpData> items = new ArrayList<>(NetCacheManager.get().getNetDatas());
        // Reverses the cache order. For example, cached [a, b, c] is shown as c, b, a.
        Collections.reverse(items);

        if (adapter != null) {
            adapter.setItems(items);
        }
    }

    @Override
    public List<OKHttpData> getData() {
        if (adapter != null) {
            // Returns the full loaded list, not the filtered rows, so an export ignores the search
            // text.
            return adapter.getAllItems();
        }
        return null;
    }

    @Override
    public void update(Observable o, Object arg) {
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // filterEdit was set in onCreateView. If the view was never created it is null and this
        // line throws.
        filterEdit.removeTextChangedListener(filterWatcher);
    }

    @Override
    protected void loadData() {
        RecyclerView recyclerView = container.findViewById(R.id.fragment_net_recView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new NetworkAdapter(getActivity());
        recyclerView.setAdapter(adapter);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        loadNetworkData();
    }
}
