/*
 * Lists payment methods with logo, name and a selection indicator, backed by a select manager tied
 * to this adapter. Each bind sets the indicator from the manager and reports a row tap as an item
 * click. The click itself does not change the selection, so the indicator changes only when the
 * listener updates the select manager. No mode is set here, so the manager's default mode applies.
 */
package com.raltedex.live.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.raltedex.live.R;
import com.raltedex.live.model.PayItemModel;
import com.raltedex.live.module.common.image.ImageOptions;
import com.sd.lib.adapter.SimpleListAdapter;
import com.sd.lib.adapter.select.AdapterSelectManager;
import com.sd.lib.context.ContextHolder;
import com.sd.lib.selectmanager.SelectManager;

public class PaymentAdapter extends SimpleListAdapter<PayItemModel>
{
    public PaymentAdapter(Activity activity)
    {
        super(activity);
    }

    /**
     * Created with this adapter as its target; its state is read on every bind.
     */
    private final SelectManager<PayItemModel> selectManager = new AdapterSelectManager<>(this);

    public SelectManager<PayItemModel> getSelectManager()
    {
        return selectManager;
    }

    @Override
    public int getLayoutId(int position, View convertView, ViewGroup parent)
    {
        return R.layout.item_live_recharge_payment;
    }

    @Override
    public void onBindData(int position, View convertView, ViewGroup parent, final PayItemModel model)
    {
        ImageView iv_image = (ImageView) findView(R.id.iv_image, convertView);
        TextView tv_name = (TextView) findView(R.id.tv_name, convertView);
        ImageView iv_selected = (ImageView) findView(R.id.iv_selected, convertView);

        RequestManager reqMgr = Glide.with(ContextHolder.get());
        reqMgr.load(model.getLogo()).apply(new ImageOptions()).into(iv_image);

        tv_name.setText(model.getName());
        // Selection is shown through the indicator view's selected state, recomputed on every bind
        // so that recycled rows match their current item.
        iv_selected.setSelected(getSelectManager().isSelected(model));

        // A new listener per bind, so the click carries the payment method now shown in this row.
        convertView.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                notifyItemClick(model, v);
            }
        });
    }
}
