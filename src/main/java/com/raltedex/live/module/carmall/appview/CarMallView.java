/*
 * Custom view that lists the vehicle catalogue under a title bar; tapping a vehicle opens
 * CarMallActivity for that vehicle's id. Construction runs a fixed sequence: inflate the layout,
 * look up the list and title views, style the title, attach the adapter and its click callback,
 * then request the list through CarVehicleApi. The asynchronous response hands its list to the
 * adapter's data holder only when isOk is true. On a failed response the list stays as it was.
 */
package com.raltedex.live.module.carmall.appview;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import com.raltedex.live.module.carmall.R;
import com.raltedex.live.module.carmall.activity.CarMallActivity;
import com.raltedex.live.module.carmall.adapter.CarVehicleAdapter;
import com.raltedex.live.module.carmall.api.CarVehicleApi;
import com.raltedex.live.module.carmall.model.CarVehicleItemModel;
import com.raltedex.live.module.carmall.model.CarVehicleResponse;
import com.raltedex.live.module.http.request.EncryptedResponseCallback;
import com.sd.lib.title.FTitle;
import com.sd.lib.views.FRecyclerView;
import com.sd.libcore.view.FAppView;

public class CarMallView extends FAppView
{
    private FRecyclerView recyclerView;
    private FTitle title;
    private CarVehicleAdapter vehicleAdapter;

    public CarMallView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        initViews();
    }

    /**
     * Order matters: initRecyclerView also finds the title, so it must run before initTitle. The
     * adapter must also exist before loadVehicles, whose callback fills it.
     */
    private void initViews()
    {
        setContentView(R.layout.car_view_mall);
        initRecyclerView();
        initTitle();
        initAdapter();
        loadVehicles();
    }

    private void initTitle()
    {
        title.getItemLeft().c()
                .a(R.drawable.car_ic_back);
        title.getItemMiddle().a()
                .a(getContext().getString(R.string.view_car_mall_text_1));
        title.getItemMiddle().a()
                .a(TypedValue.COMPLEX_UNIT_SP, 20.0F);
        title.getItemMiddle().a()
                .a(getContext().getResources().getColor(R.color.white));
        title.setBackgroundColor(getContext().getResources().getColor(R.color.transparent));
    }

    private void initRecyclerView()
    {
        recyclerView = (FRecyclerView) findViewById(R.id.view_recycler);
        recyclerView.k(1, 2);
        // The title lookup sits here rather than in initTitle, which relies on this field already
        // being set.
        title = (FTitle) findViewById(R.id.view_title);
    }

    private void initAdapter()
    {
        // This adapter is built with the hosting Activity, taken from getActivity of the FAppView
        // base.
        vehicleAdapter = new CarVehicleAdapter(getActivity());
        recyclerView.setAdapter(vehicleAdapter);
        vehicleAdapter.setItemClickCallback(new com.sd.lib.adapter.callback.ItemClickCallback<CarVehicleItemModel>()
        {
            @Override
            public void onItemClick(int position, CarVehicleItemModel item, View v)
            {
                // Only the tapped item's vehicle id is passed on; position and the clicked view
                // are unused.
                CarMallActivity.start(getActivity(), item.getVehicle_id());
            }
        });
    }

    private void loadVehicles()
    {
        CarVehicleApi.requestVehicleList(new EncryptedResponseCallback<CarVehicleResponse>()
        {
            @Override
            public void onSuccess()
            {
                CarVehicleResponse response = getActModel();

                // A response that is not ok is dropped without any message, leaving the adapter
                // with whatever it already held.
                if (response.isOk())
                {
                    vehicleAdapter.getDataHolder().a(response.getList());
                }
            }
        });
    }

}
