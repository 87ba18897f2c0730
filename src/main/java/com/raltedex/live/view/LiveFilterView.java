/*
 * Filter panel that lets the user pick a sex (all, female or male), then a city from a
 * server-provided list, and confirms the choice through a listener. The chosen values live in a
 * LiveFilterModel fetched lazily from LiveFilterModel.get(), which every handler reads and writes.
 * Picking a sex stores its code, clears the city list and reloads it for that sex. A successful
 * load selects the stored city or falls back to the first one, tapping a city stores it, and the
 * complete button hands the model to the listener.
 */
package com.raltedex.live.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.raltedex.live.R;
import com.raltedex.live.helper.CityListApi;
import com.raltedex.live.adapter.SelectCityAdapter;
import com.raltedex.live.model.IndexSearch_areaActModel;
import com.raltedex.live.model.LiveFilterModel;
import com.raltedex.live.model.SelectCityModel;
import com.raltedex.live.module.http.request.EncryptedResponseCallback;
import com.raltedex.module_common.b.LegacyView;
import com.sd.lib.adapter.callback.ItemClickCallback;
import com.sd.lib.http.IRequest;
import com.sd.lib.http.RequestManager;
import com.sd.lib.pulltorefresh.FPullToRefreshView;
import com.sd.lib.pulltorefresh.PullToRefreshView;
import com.sd.lib.selection.selector.SelectionListener;
import com.sd.lib.selection.selector.Selectors;
import com.sd.lib.selection.config.SelectionState;
import com.sd.lib.selectmanager.SelectManager;
import com.sd.lib.selectmanager.SimpleSelectManager;
import com.sd.lib.utils.ListUtils;

import java.util.List;

public class LiveFilterView extends LegacyView {

    private LiveSelectSexView maleSexView;
    private LiveSelectSexView femaleSexView;
    private LiveSelectSexView allSexView;
    private ListView cityListView;
    private SelectCityAdapter cityAdapter;
    private FPullToRefreshView refreshView;
    private TextView completeView;

    public LiveFilterView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    private OnFilterConfirmListener callback;

    public void setCallback(OnFilterConfirmListener callback) {
        this.callback = callback;
    }

    /**
     * Views are looked up before the init helpers run, because each helper attaches listeners or
     * adapters to them.
     */
    private void initViews() {
        setContentView(R.layout.view_live_select_live);

        allSexView = (LiveSelectSexView) findViewById(R.id.view_sex_all);
        femaleSexView = (LiveSelectSexView) findViewById(R.id.view_sex_female);
        maleSexView = (LiveSelectSexView) findViewById(R.id.view_sex_male);
        cityListView = (ListView) findViewById(R.id.lv_city);
        refreshView = (FPullToRefreshView) findViewById(R.id.view_pull_to_refresh);
        completeView = (TextView) findViewById(R.id.tv_complete);

        initSexViews();
        initCityList();
        initRefresh();
    }

    private void initSexViews() {
        // Shared by all three sex views: on each selection change the new state gets the same
        // rounded-corner background drawable.
        SelectionListener<SelectionState> listener = new SelectionListener<SelectionState>() {
            @Override
            public void onSelectionChanged(SelectionState old, SelectionState item) {
                item.setBackground(getResources().getDrawable(R.drawable.res_layer_second_color_corner_l));
            }
        };
        allSexView.sexText.setText("");
        allSexView.icon.setImageResource(R.drawable.ic_sex_all);
        Selectors.viewSelector(allSexView).setSelectionListener(listener);

        femaleSexView.sexText.setText("");
        femaleSexView.icon.setImageResource(R.drawable.ic_sex_female);
        Selectors.viewSelector(femaleSexView).setSelectionListener(listener);

        maleSexView.sexText.setText("");
        maleSexView.icon.setImageResource(R.drawable.ic_sex_male);
        Selectors.viewSelector(maleSexView).setSelectionListener(listener);

        // Deselection events return early. Codes are 0 for all, 1 for male and 2 for female, the
        // same mapping restoreSexSelection reads back.
        sexSelectManager.setCallback(new SelectManager.Callback<LiveSelectSexView>() {
            @Override
            public void onSelectedChanged(boolean select, LiveSelectSexView model) {
                if (!select) {
                    return;
                }
                if (model == allSexView) {
                    getFilterModel().setSex(0);
                } else if (model == maleSexView) {
                    getFilterModel().setSex(1);
                }else if(model == femaleSexView){
                    getFilterModel().setSex(2);
                }
                // The old list is cleared before reloading, so the previous sex's cities aren't
                // shown while the request is in flight.
                cityAdapter.getDataHolder().setData(null);
                loadCities();
            }
        });
        
        // Registers the views in the order all, female, male; sexSelectManager reports their
        // changes through the callback above.
        sexSelectManager.setItems(allSexView, femaleSexView, maleSexView);
    }

    private SimpleSelectManager<LiveSelectSexView> sexSelectManager = new SimpleSelectManager<>();

    /**
     * Marks the sex view matching the stored code as selected; a code other than 0, 1 or 2 leaves
     * the selection as it is.
     */
    public void restoreSexSelection() {
        int sex = getFilterModel().getSex();
        if (sex == 0) {
            sexSelectManager.setSelected(allSexView, true);
        } else if (sex == 1) {
            sexSelectManager.setSelected(maleSexView, true);
        }else if(sex == 2){
            sexSelectManager.setSelected(femaleSexView,true);
        }
    }

    private LiveFilterModel filterModel;

    /**
     * Fetched on first use and then cached for the life of this view.
     */
    public LiveFilterModel getFilterModel() {
        if (filterModel == null) {
            filterModel = LiveFilterModel.get();
        }
        return filterModel;
    }

    /**
     * Only a pull from the header reloads; the footer callback does nothing.
     */
    private void initRefresh() {
        refreshView.setMode(PullToRefreshView.Mode.PULL_FROM_HEADER);
        refreshView.setOnRefreshCallback(new PullToRefreshView.OnRefreshCallback() {
            @Override
            public void onRefreshingFromHeader(PullToRefreshView pullToRefreshView) {
                loadCities();
            }

            @Override
            public void onRefreshingFromFooter(PullToRefreshView pullToRefreshView) {
            }
        });
    }

    private void loadCities() {
        // Requests the area list for the current sex code; the parsed response is read through
        // getActModel in onSuccess.
        CityListApi.requestSearchArea(getFilterModel().getSex(), new EncryptedResponseCallback<IndexSearch_areaActModel>() {
            @Override
            public void onPrepare(IRequest request) {
                super.onPrepare(request);
                // Registers the prepared request with the shared RequestManager instance.
                RequestManager.getInstance().addRequest(request);
            }

            @Override
            public void onSuccess() {
                // A response that isn't ok leaves the list and the selection untouched.
                if (getActModel().isOk()) {
                    List<SelectCityModel> listCity = getActModel().getList();
                    cityAdapter.getDataHolder().setData(listCity);
                    String city = getFilterModel().getCity();
                    int index = indexOfCity(city);
                    // If the stored city isn't in the new list, the first city becomes the
                    // filter's city; with an empty list the index stays -1. Example: stored A with
                    // list [B, C] gives city B at index 0.
                    if (index < 0) {
                        if (!listCity.isEmpty()) {
                            getFilterModel().setCity(listCity.get(0).getCity());
                            index = 0;
                        }
                    }
                    cityAdapter.getSelectManager().setSelected(index, true);
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // Stops the header refresh indicator once the request has finished.
                refreshView.stopRefreshing();
            }
        });
    }

    /**
     * Linear search over the adapter's current data. Returns -1 for a null city, an empty list or
     * no match, and calling city.equals means items with a null city never match.
     */
    private int indexOfCity(String city) {
        List<SelectCityModel> listCity = cityAdapter.getDataHolder().getData();
        if (ListUtils.isEmpty(listCity) || city == null) {
            return -1;
        }
        for (int i = 0; i < listCity.size(); i++) {
            SelectCityModel item = listCity.get(i);
            if (city.equals(item.getCity())) {
                return i;
            }
        }
        return -1;
    }

    private void initCityList() {
        cityAdapter = new SelectCityAdapter(getActivity());
        cityListView.setAdapter(cityAdapter);
        cityAdapter.setItemClickCallback(new ItemClickCallback<SelectCityModel>() {
            @Override
            public void onItemClick(int index, SelectCityModel model, View v) {
                // Updates the adapter's selection first, then records the city in the shared
                // model.
                LiveFilterView.this.cityAdapter.getSelectManager().performClick(model);
                getFilterModel().setCity(model.getCity());
            }
        });

        completeView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Confirming with no listener set does nothing.
                if (callback != null) {
                    callback.onConfirm(getFilterModel());
                }
            }
        });
    }


    public interface OnFilterConfirmListener {
        public void onConfirm(LiveFilterModel model);
    }
}
