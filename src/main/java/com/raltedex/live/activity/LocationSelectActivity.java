/*
 * Lets the user pick a sex filter and a city for the live list, then publishes that choice.
 * onCreate builds the title bar, the sex buttons and a three-column city grid, then requests the
 * city list for the current sex; picking another sex saves it and requests the list again. The
 * city comes either from the device location shown at the top or from a grid item, and the
 * selected flag of locationView records which of the two is active. Every choice is written to one
 * cached LiveFilterModel, which the 完成 button saves and posts in a LiveFilterChangedEvent before
 * closing.
 */
package com.raltedex.live.activity;

import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.raltedex.live.R;
import com.raltedex.live.adapter.CitySelectAdapter;
import com.raltedex.live.event.LiveFilterChangedEvent;
import com.raltedex.live.helper.CityListApi;
import com.raltedex.live.model.IndexSearch_areaActModel;
import com.raltedex.live.model.LiveFilterModel;
import com.raltedex.live.model.SelectCityModel;
import com.raltedex.live.module.common.activity.CommonActivity;
import com.raltedex.live.module.common.location.CityLocator;
import com.raltedex.live.module.common.location.LocationCallback;
import com.raltedex.live.module.http.request.EncryptedResponseCallback;
import com.raltedex.live.view.LiveSelectSexViewNew;
import com.raltedex.live.view.LocationSelectView;
import com.sd.lib.selection.c.FTextState;
import com.sd.lib.selection.c.FViewState;
import com.sd.lib.selectmanager.SelectManager;
import com.sd.lib.selectmanager.SimpleSelectManager;
import com.sd.lib.title.FTitle;
import com.sd.lib.views.FRecyclerView;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * Receives grid item clicks through ItemClickCallback and clicks on the location row and refresh
 * button through onClick.
 */
public class LocationSelectActivity extends CommonActivity implements com.sd.lib.adapter.callback.ItemClickCallback<SelectCityModel>
{
    /**
     * Used both for the grid's column count and for the column arithmetic in the item decoration,
     * so the two stay in step.
     */
    private static final int SPAN_COUNT = 3;

    /**
     * Null until the first getFilterModel call; read it only through that getter so every edit
     * lands on the same instance.
     */
    private LiveFilterModel filterModel;

    /**
     * Groups the three sex views so that one listener sees each change of the chosen sex.
     */
    private SimpleSelectManager<LiveSelectSexViewNew> sexSelectManager = new SimpleSelectManager<>();
    private CitySelectAdapter cityAdapter;
    /**
     * Starts empty and is handed to the adapter; the grid is only filled once loadCityList
     * succeeds.
     */
    private List<SelectCityModel> cityList = new ArrayList<>();

    private FTitle titleView;
    private LocationSelectView locationView;//当前城市视图
    private TextView refreshLocationView;//重新定位按钮
    private LiveSelectSexViewNew allSexView;//性别选择-全部
    private LiveSelectSexViewNew femaleSexView;//性别选择-女性
    private LiveSelectSexViewNew maleSexView;//性别选择-男性
    private FRecyclerView locationListView;//城市列表


    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // initViews must run before loadCityList, because the request callback uses cityAdapter
        // and locationView, which initViews creates and binds.
        setContentView(R.layout.activity_location_select);
        initViews();
        initListeners();
        loadCityList();
    }

    @Override
    protected View onCreateTitleView()
    {
        titleView = new FTitle(this);
        titleView.getItemMiddle().a().a("地区");
        titleView.getItemRight().b().a("完成").a().setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // The city chosen on this screen reaches storage only here, while a sex change is
                // saved at once; the event carries the same cached instance that was just saved.
                LiveFilterModel model = getFilterModel();
                model.save();

                LiveFilterChangedEvent event = new LiveFilterChangedEvent();
                event.model = model;
                com.sd.lib.eventbus.FEventBus.getDefault().post(event);
                finish();
            }
        });

        //修改标题文字大小
        titleView.getItemMiddle().a().a(TypedValue.COMPLEX_UNIT_SP, 20.0F);
        return titleView;
    }

    private void initViews()
    {
        locationView = (LocationSelectView) findViewById(R.id.tv_current_location);
        refreshLocationView = (TextView) findViewById(R.id.tv_refresh_location);
        allSexView = (LiveSelectSexViewNew) findViewById(R.id.sex_all);
        femaleSexView = (LiveSelectSexViewNew) findViewById(R.id.sex_female);
        maleSexView = (LiveSelectSexViewNew) findViewById(R.id.sex_male);
        locationListView = (FRecyclerView) findViewById(R.id.rv_location_list);

        locationListView.k(RecyclerView.VERTICAL, SPAN_COUNT);

        RecyclerView.ItemDecoration itemDecoration = new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NotNull Rect outRect, @NotNull View view, @NotNull RecyclerView parent, @NotNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Both spacings are converted from dp to pixels on every call, so they follow the
                // screen density.
                int computeHorizontalInterval = com.sd.lib.utils.context.FResUtil.dp2px(30.0F);
                int computeVerticalInterval = com.sd.lib.utils.context.FResUtil.dp2px(5.0F);
                // Column is the view's adapter position modulo SPAN_COUNT, so positions 0, 3, 6 land in column 0.
                // Column 0 gets twice the interval on the right only, column 2 twice on the left
                // only, and column 1 one interval on each side. Every cell thus gets twice the
                // interval of horizontal space in total.
                int column = parent.getChildAdapterPosition(view) % SPAN_COUNT;
                // A view with no adapter position gives -1, and -1 % 3 is -1 in Java, so such a
                // view takes the else branch with one interval on each side.
                int left = 0;
                int right = 0;

                // the outer columns push their spacing inwards so the columns stay evenly spaced
                if (column == 0) {
                    right += computeHorizontalInterval * 2;
                } else if (column == SPAN_COUNT - 1) {
                    left += computeHorizontalInterval * 2;
                } else {
                    left += computeHorizontalInterval;
                    right += computeHorizontalInterval;
                }
                // Each cell gets 5dp above and below, so two adjacent rows end up 10dp apart.
                outRect.set(left, computeVerticalInterval, right, computeVerticalInterval);
            }
        };
        locationListView.a(itemDecoration);

        // setupCityList must come first, because the sex listener registered in setupSexSelection
        // reads cityAdapter.
        setupCityList();
        setupSexSelection();
    }

    private void initListeners()
    {
        locationView.setOnClickListener(this);
        refreshLocationView.setOnClickListener(this);
    }

    private void setupCityList()
    {
        //城市列表
        locationView.bindSelectors();
        // Fills locationView before the comparison below, which reads getLocation.
        refreshLocation();
        cityAdapter = new CitySelectAdapter(cityList, getActivity());
        cityAdapter.setItemClickCallback(this);
        locationListView.setAdapter(cityAdapter);

        String city = getFilterModel().getCity();
        // The located city counts as selected only when a non-empty saved city equals it exactly;
        // otherwise the grid choice is left to loadCityList.
        if (!TextUtils.isEmpty(city) && city.equals(locationView.getLocation()))
        {
            //选中当前城市
            locationView.setSelected(true);
            cityAdapter.getSelectManager().g();
        }
    }

    private void setupSexSelection()
    {
        // One text-colour listener and one background listener are shared by all three sex views;
        // only the icon listeners differ, since each view has its own pair of drawables.
        com.sd.lib.selection.selector.SelectionListener<FTextState> colorSelection = new com.sd.lib.selection.selector.SelectionListener<FTextState>()
        {
            @Override
            public void onSelectionChanged(FTextState statNormal, FTextState statSelected)
            {
                statNormal.a(getResources().getColor(R.color.gray_6));
                statSelected.a(getResources().getColor(R.color.white));
            }
        };
        com.sd.lib.selection.selector.SelectionListener<FViewState> backgroundSelection = new com.sd.lib.selection.selector.SelectionListener<FViewState>()
        {
            @Override
            public void onSelectionChanged(FViewState statNormal, FViewState statSelected)
            {
                statNormal.setBackground(getResources().getDrawable(R.drawable.video_category_shape));
                statSelected.setBackground(getResources().getDrawable(R.drawable.video_category_selected_shape));
            }
        };

        // all
        allSexView.sexText.setText("全部");
        allSexView.icon.setImageResource(R.drawable.icon_sex_all);
        com.sd.lib.selection.selector.FSelector.of(allSexView).setup(backgroundSelection);
        com.sd.lib.selection.selector.FSelector.of(allSexView.sexText).setup(colorSelection);
        com.sd.lib.selection.selector.FSelector.of(allSexView.icon).setup(new com.sd.lib.selection.selector.SelectionListener<com.sd.lib.selection.c.FImageState>()
        {
            @Override
            public void onSelectionChanged(com.sd.lib.selection.c.FImageState statNormal, com.sd.lib.selection.c.FImageState statSelected)
            {
                statNormal.a(R.drawable.icon_sex_all);
                statSelected.a(R.drawable.icon_sex_all_selected);
            }
        });

        // female
        femaleSexView.sexText.setText(" 女 ");
        femaleSexView.icon.setImageResource(R.drawable.icon_sex_female);
        com.sd.lib.selection.selector.FSelector.of(femaleSexView).setup(backgroundSelection);
        com.sd.lib.selection.selector.FSelector.of(femaleSexView.sexText).setup(colorSelection);
        com.sd.lib.selection.selector.FSelector.of(femaleSexView.icon).setup(new com.sd.lib.selection.selector.SelectionListener<com.sd.lib.selection.c.FImageState>()
        {
            @Override
            public void onSelectionChanged(com.sd.lib.selection.c.FImageState statNormal, com.sd.lib.selection.c.FImageState statSelected)
            {
                statNormal.a(R.drawable.icon_sex_female);
                statSelected.a(R.drawable.icon_sex_female_selected);
            }
        });

        // male
        maleSexView.sexText.setText(" 男 ");
        maleSexView.icon.setImageResource(R.drawable.icon_sex_male);
        com.sd.lib.selection.selector.FSelector.of(maleSexView).setup(backgroundSelection);
        com.sd.lib.selection.selector.FSelector.of(maleSexView.sexText).setup(colorSelection);
        com.sd.lib.selection.selector.FSelector.of(maleSexView.icon).setup(new com.sd.lib.selection.selector.SelectionListener<com.sd.lib.selection.c.FImageState>()
        {
            @Override
            public void onSelectionChanged(com.sd.lib.selection.c.FImageState statNormal, com.sd.lib.selection.c.FImageState statSelected)
            {
                statNormal.a(R.drawable.icon_sex_male);
                statSelected.a(R.drawable.icon_sex_male_selected);
            }
        });

        sexSelectManager.a(new SelectManager.a<LiveSelectSexViewNew>()
        {
            @Override
            public void a(boolean selected, LiveSelectSexViewNew item)
            {
                // Deselection calls are ignored, so only the newly chosen view writes to the
                // filter.
                if (!selected)
                {
                    return;
                }

                // Maps the views to the codes used by updateSexSelection: all is 0, female is 2,
                // and any other view, here the male one, is 1.
                if (item == allSexView)
                {
                    getFilterModel().setSex(0);
                } else if (item == femaleSexView)
                {
                    getFilterModel().setSex(2);
                } else
                {
                    getFilterModel().setSex(1);
                }
                // Saved at once, unlike the city, because the reload below requests the list for
                // this sex.
                getFilterModel().save();

                // The old list is dropped and fetched again, since the cities offered depend on
                // the sex sent with the request.
                cityAdapter.getDataHolder().a((List<SelectCityModel>) null);
                loadCityList();
            }
        });
        sexSelectManager.a(new LiveSelectSexViewNew[]{allSexView, femaleSexView, maleSexView});
        // Marks the view matching the saved sex, so the screen opens with the stored choice.
        updateSexSelection();
    }

    private void updateSexSelection()
    {
        // 0-全部 1-男 2-女
        switch (getFilterModel().getSex())
        {
            // Code 1 picks male and 2 picks female; 0 and any unknown value fall to the default
            // and pick all.
            case 1:
                sexSelectManager.a(maleSexView, true);
                break;
            case 2:
                sexSelectManager.a(femaleSexView, true);
                break;
            default:
                sexSelectManager.a(allSexView, true);
                break;
        }
    }

    public LiveFilterModel getFilterModel()
    {
        if (filterModel == null)
        {
            // Fetched once per activity; later setCity and setSex calls all change this one
            // object.
            filterModel = LiveFilterModel.get();
        }
        return filterModel;
    }

    private void loadCityList()
    {
        // Sends the current sex code, so the result differs for all, male and female.
        CityListApi.requestSearchArea(getFilterModel().getSex(), new EncryptedResponseCallback<IndexSearch_areaActModel>()
        {
            @Override
            public void onSuccess()
            {
                IndexSearch_areaActModel actModel = getActModel();
                // When the response is not ok, the grid keeps whatever it showed before.
                if (actModel.isOk())
                {
                    final List<SelectCityModel> datas = actModel.getList();
                    // The data must be set before findCityIndex, which searches the adapter's data
                    // rather than the response.
                    cityAdapter.getDataHolder().a(datas);

                    final String city = getFilterModel().getCity();
                    // When the current location is the active choice, no grid item is picked.
                    if (!locationView.isSelected())
                    {
                        int index = findCityIndex(city);
                        // Example: saved city X with list [A, B] gives index -1, so index becomes
                        // 0 and the filter city becomes A; with an empty list index stays -1.
                        if (index < 0)
                        {
                            if (!datas.isEmpty())
                            {
                                index = 0;
                                getFilterModel().setCity(datas.get(0).getCity());
                            }
                        }
                        cityAdapter.getSelectManager().a(index, true);
                    }
                }
            }

            @Override
            public void onError(Exception e)
            {
                // Only delegates to the base callback; no extra handling on failure.
                super.onError(e);
            }

            @Override
            public void onFinish()
            {
                super.onFinish();
            }
        });
    }

    private int findCityIndex(String city)
    {
        // Reads the adapter's data holder, so the result matches what the grid shows.
        List<SelectCityModel> list = cityAdapter.getDataHolder().b();
        if (com.sd.lib.utils.FCollectionUtil.isEmpty(list))
        {
            return -1;
        }

        // A null city never matches, so the caller falls back to the first item.
        if (city == null)
        {
            return -1;
        }

        // Case-sensitive exact match; with duplicate names the first position wins.
        for (int i = 0; i < list.size(); i++)
        {
            if (city.equals(list.get(i).getCity()))
            {
                return i;
            }
        }
        return -1;
    }

    private void refreshLocation()
    {
        // No callback is passed, so this method gets no result back; the view is filled from what
        // the locator holds at the moment of the reads below.
        CityLocator.getInstance().requestLocation((LocationCallback) null);

        String city = CityLocator.getInstance().getCity2();
        String district = CityLocator.getInstance().getDistrict();

        StringBuilder sb = new StringBuilder();
        // With an empty city, setLocation is skipped and locationView keeps its previous location
        // value.
        if (!TextUtils.isEmpty(city))
        {
            sb.append(city);
            locationView.setLocation(city);
        }
        // The separator is always added: city C and district D give "C·D", an empty city gives
        // "·D", and both empty give "·".
        sb.append("·");
        if (!TextUtils.isEmpty(district))
        {
            sb.append(district);
        }
        locationView.setText(sb);
    }

    private void selectCurrentLocation()
    {
        // Setting this flag makes a later loadCityList skip picking a grid item.
        locationView.setSelected(true);
        getFilterModel().setCity(locationView.getLocation());
        cityAdapter.getSelectManager().g();
    }

    @Override
    public void onClick(View v)
    {
        int id = v.getId();
        // Both views share this activity as listener, so the clicked view's id decides the action.
        if (id == refreshLocationView.getId())
        {
            refreshLocation();
        } else if (id == locationView.getId())
        {
            selectCurrentLocation();
        }
    }

    @Override
    public void onItemClick(int position, SelectCityModel item, View view)
    {
        // The city is stored but not saved until 完成; clearing the location flag lets the next
        // loadCityList reselect this city in the grid.
        String city = item.getCity();
        getFilterModel().setCity(city);
        locationView.setSelected(false);
    }
}
