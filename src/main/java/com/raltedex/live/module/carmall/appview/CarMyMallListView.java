/*
 * Custom view that lists the entries returned by the user_vehicle action and turns a tap on a row
 * into an employ_vehicle request for that vehicle. The constructor inflates the layout, then binds
 * views, styles the title, attaches the adapter and fetches the list, in that order, because each
 * step uses fields the earlier ones set. A successful employ calls loadMyVehicles again, so the
 * rows show the server's new state. Failed responses change nothing.
 */
package com.raltedex.live.module.carmall.appview;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import com.raltedex.live.module.carmall.R;
import com.raltedex.live.module.carmall.adapter.UserVehicleAdapter;
import com.raltedex.live.module.carmall.api.CarVehicleApi;
import com.raltedex.live.module.carmall.model.UserVehicleModel;
import com.raltedex.live.module.carmall.model.UserVehicleResponse;
import com.raltedex.live.module.http.request.EncryptedResponseCallback;
import com.raltedex.live.module.http.model.BaseResponse;
import com.sd.lib.title.FTitle;
import com.sd.lib.views.FRecyclerView;
import com.sd.libcore.view.FAppView;

public class CarMyMallListView extends FAppView
{
    private UserVehicleAdapter adapter;
    private FRecyclerView recyclerView;
    private FTitle title;

    public CarMyMallListView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        // The layout is set before initViews so that its findViewById lookups have views to find.
        setContentView(R.layout.car_view_my_mall_list);
        initViews();
        initTitle();
        initAdapter();
        loadMyVehicles();
    }

    private void initViews()
    {
        title = (FTitle) findViewById(R.id.title_my_mall);
        recyclerView = (FRecyclerView) findViewById(R.id.view_recycler);
        recyclerView.k(1, 2);
    }

    private void initTitle()
    {
        title.getItemMiddle().a().a(getContext().getString(R.string.car_my_mall_list_text_1));
        title.getItemMiddle().a().a(TypedValue.COMPLEX_UNIT_SP, 20.0F);
        title.getItemMiddle().a().a(getContext().getResources().getColor(R.color.res_text_gray_l));
    }

    private void initAdapter()
    {
        // Unlike CarVehicleAdapter in the catalogue view, this adapter is created without an
        // Activity.
        adapter = new UserVehicleAdapter();
        recyclerView.setAdapter(adapter);
        adapter.setItemClickCallback(new com.sd.lib.adapter.callback.ItemClickCallback<UserVehicleModel>()
        {
            @Override
            public void onItemClick(int position, UserVehicleModel item, View v)
            {
                // The tap goes straight to the employ request with no confirmation step; position
                // and the view are unused.
                employVehicle(item);
            }
        });
    }

    private void loadMyVehicles()
    {
        CarVehicleApi.requestUserVehicles(new EncryptedResponseCallback<UserVehicleResponse>()
        {
            @Override
            public void onSuccess()
            {
                UserVehicleResponse response = getActModel();

                if (response.isOk())
                {
                    // Rows reach the adapter only on an ok response; on failure the list stays as
                    // it was.
                    adapter.getDataHolder().a(response.getList());
                }
            }
        });
    }

    private void employVehicle(UserVehicleModel item)
    {
        // Uses the tapped row's vehicle id; the row is not changed locally, only through the
        // reload after success.
        CarVehicleApi.employVehicle(item.getVehicle_id(), new EncryptedResponseCallback<BaseResponse>()
        {
            @Override
            public void onSuccess()
            {
                BaseResponse response = getActModel();

                if (response.isOk())
                {
                    // Reloading the whole list after success is how the view picks up the server's
                    // updated state.
                    loadMyVehicles();
                }
            }
        });
    }
}
