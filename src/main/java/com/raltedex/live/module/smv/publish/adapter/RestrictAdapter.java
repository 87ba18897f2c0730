/*
 * Shows restriction options in a single layout with a check mark driven by the select manager,
 * which is set to SINGLE_MUST_ONE_SELECTED mode. Row clicks and selectRestrict make the same call
 * on the manager, and getSelectedRestrict reads its current item back.
 */
package com.raltedex.live.module.smv.publish.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.raltedex.live.module.smv.R;
import com.raltedex.live.module.smv.publish.model.RestrictBean;
import com.sd.lib.adapter.FSimpleItemRecyclerAdapter;
import com.sd.lib.selectmanager.SelectManager;

public class RestrictAdapter extends FSimpleItemRecyclerAdapter<RestrictBean>
{
    private final SelectManager<RestrictBean> selectManager = new com.sd.lib.adapter.d.FAdapterDataSelectManager<>(this);

    public RestrictAdapter()
    {
        selectManager.a(SelectManager.Mode.SINGLE_MUST_ONE_SELECTED);
    }

    @Override
    public int getLayoutId(ViewGroup parent, int viewType)
    {
        return R.layout.smv_item_power;
    }


    @Override
    public void onBindData(com.sd.lib.adapter.e.FItemViewHolder<RestrictBean> holder, int position, final RestrictBean restrictBean)
    {
        TextView tv_name = (TextView) holder.findViewById(R.id.tv_name);
        ImageView iv_check = (ImageView) holder.findViewById(R.id.iv_check);

        tv_name.setText(restrictBean.getContent());
        // Visibility is set in both branches, so a recycled row never keeps an old check mark.
        if (selectManager.a(restrictBean))
        {
            iv_check.setVisibility(View.VISIBLE);
        } else
        {
            iv_check.setVisibility(View.GONE);
        }

        holder.itemView.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                selectManager.a(restrictBean, true);
            }
        });

    }


    public RestrictBean getSelectedRestrict()
    {
        return selectManager.d();
    }

    /**
     * Lets outside code make the same call a row click makes, with true, without needing a click.
     */
    public void selectRestrict(RestrictBean restrictBean)
    {
        selectManager.a(restrictBean, true);
    }

}
