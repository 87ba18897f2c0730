/*
 * Shows one car mall vehicle with its purchase periods and lets the user pay for the chosen one.
 * start passes the vehicle id in the intent; onCreate binds views, reads the id, sets up the title
 * and OpenTimeAdapter, then requests the vehicle details. The response fills the icon, name and
 * period list and shows the first period's money. Tapping a period updates the money text, and
 * submit sends the vehicle id with whatever that text shows, closing the screen on success.
 */
package com.raltedex.live.module.carmall.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.raltedex.live.module.carmall.R;
import com.raltedex.live.module.carmall.adapter.OpenTimeAdapter;
import com.raltedex.live.module.carmall.api.CarVehicleApi;
import com.raltedex.live.module.carmall.config.CarMallConfig;
import com.raltedex.live.module.carmall.model.CarVehicleShowResponse;
import com.raltedex.live.module.carmall.model.OpenTimeModel;
import com.raltedex.live.module.common.activity.CommonActivity;
import com.raltedex.live.module.common.image.ImageLoader;
import com.raltedex.live.module.http.model.BaseResponse;
import com.raltedex.live.module.http.request.EncryptedResponseCallback;
import com.sd.lib.title.FTitle;
import com.sd.lib.views.FRecyclerView;

import java.util.List;

public class CarMallActivity extends CommonActivity
{
    /**
     * Intent key for the vehicle id that initData reads back.
     */
    public static final String EXTRA_ID = "extra_id";

    private FTitle title;
    private ImageView icon;
    private TextView name;
    private TextView money;
    private FRecyclerView recycler;
    private TextView submit;
    private TextView diamondName;

    private OpenTimeAdapter adapter;
    private String vehicleId;

    /**
     * Returns without starting anything when id is null or empty, so the screen never opens
     * without a vehicle id.
     */
    public static void start(Activity activity, String id)
    {
        if (TextUtils.isEmpty(id))
        {
            return;
        }

        Intent intent = new Intent(activity, CarMallActivity.class);
        intent.putExtra(EXTRA_ID, id);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.car_act_mall);
        // initViews and initData must run before loadData, which writes to icon, name, money and
        // the adapter and sends vehicleId.
        initViews();
        initData();
        initTitle();
        initAdapter();
        initListeners();
        loadData();
    }

    @Override
    protected View onCreateTitleView()
    {
        title = new FTitle(this);
        return title;
    }

    private void initViews()
    {
        icon = (ImageView) findViewById(R.id.iv_icon);
        name = (TextView) findViewById(R.id.tv_name);
        money = (TextView) findViewById(R.id.tv_money);
        recycler = (FRecyclerView) findViewById(R.id.view_recycler);
        submit = (TextView) findViewById(R.id.tv_submit);

        recycler.k(0, 1);

        diamondName = (TextView) findViewById(R.id.tv_diamond_name);
        // The currency label comes from CarMallConfig rather than the layout, the same source
        // CarVehicleAdapter uses for its rows.
        String configName = CarMallConfig.instance.getConfigName();
        diamondName.setText(configName);
    }

    private void initListeners()
    {
        // The activity itself is the listener; onClick routes taps on submit to submitVehicle.
        submit.setOnClickListener(this);
    }

    private void initData()
    {
        vehicleId = getIntent().getStringExtra(EXTRA_ID);
    }

    private void initTitle()
    {
        title.getItemMiddle().a().a(getString(R.string.act_car_mall_text_1));
    }

    private void initAdapter()
    {
        adapter = new OpenTimeAdapter();
        adapter.setItemClickCallback(new com.sd.lib.adapter.callback.ItemClickCallback<OpenTimeModel>()
        {
            @Override
            public void onItemClick(int position, OpenTimeModel item, View v)
            {
                // money always mirrors the tapped period, and submitVehicle later sends that text
                // as the amount.
                adapter.getSelectManager().a(position);
                money.setText(item.getMoney());
            }
        });
        recycler.setAdapter(adapter);
    }

    private void loadData()
    {
        CarVehicleApi.requestVehicleShow(vehicleId, new EncryptedResponseCallback<CarVehicleShowResponse>()
        {
            @Override
            public void onSuccess()
            {
                CarVehicleShowResponse model = getActModel();
                // When isOk is false nothing on the screen changes.
                if (model.isOk())
                {
                    ImageLoader.loadImage(model.getIcon()).into(icon);
                    name.setText(model.getName());
                    List<OpenTimeModel> openTimeList = model.getOpen_time();
                    // A null or empty list leaves money and the adapter untouched, so submit would
                    // send whatever text money already holds. With three periods, money shows item
                    // 0's money and index 0 is passed to the select manager, so the text and the
                    // highlighted row agree.
                    if (openTimeList != null && openTimeList.size() != 0)
                    {
                        money.setText(openTimeList.get(0).getMoney());
                        adapter.getDataHolder().a(openTimeList);
                        adapter.getSelectManager().a(0);
                    }
                }
            }
        });
    }

    @Override
    public void onClick(View v)
    {
        super.onClick(v);
        // Only submit has extra handling here; other clicks go only to the superclass.
        if (v == submit)
        {
            submitVehicle();
        }
    }

    /**
     * 购买座驾
     */
    private void submitVehicle()
    {
        showLoading();
        // The amount is read from the money text, not a model, so it is whatever the last tapped
        // period or the load step wrote.
        String moneyText = money.getText().toString();
        CarVehicleApi.payVehicle(vehicleId, moneyText, new EncryptedResponseCallback<BaseResponse>()
        {
            @Override
            public void onFinish()
            {
                super.onFinish();
                // Hidden in onFinish rather than onSuccess, so the loading shown above is cleared
                // outside the success path too.
                hideLoading();
            }

            @Override
            public void onSuccess()
            {
                // Closes the screen after a successful payment; no result is passed back to the
                // caller.
                finish();
            }
        });
    }
}
