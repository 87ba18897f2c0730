/*
 * Shows gifts with single selection: the selected gift's row gets a 1dp rectangular stroke
 * background, and the others get none. A full bind sets badges, price, name and icon and applies
 * the selection look, while onUpdateData, when the base adapter calls it, repaints only the
 * selection, without reloading the icon. The select manager is created with this adapter, and the
 * constructor puts it in single mode, so at most one gift is selected at a time.
 */
package com.raltedex.live.adapter;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.raltedex.live.R;
import com.raltedex.live.model.LiveGiftModel;
import com.raltedex.live.module.common.image.ImageOptions;
import com.sd.lib.adapter.SimpleListAdapter;
import com.sd.lib.adapter.select.AdapterSelectManager;
import com.sd.lib.context.ContextHolder;
import com.sd.lib.selectmanager.SelectManager;
import com.sd.lib.utils.ViewUtils;
import com.sd.lib.utils.res.DensityUtils;
import com.sd.libcore.utils.LogUtils;

public class GiftAdapter extends SimpleListAdapter<LiveGiftModel> {

    private final SelectManager<LiveGiftModel> selectManager = new AdapterSelectManager<>(this);

    public GiftAdapter(Activity activity) {
        super(activity);
        getSelectManager().setMode(SelectManager.Mode.SINGLE);
    }

    public SelectManager<LiveGiftModel> getSelectManager() {
        return selectManager;
    }

    @Override
    public void onBindData(int position, View convertView, ViewGroup parent, LiveGiftModel model) {
        bindGift(position, convertView, parent, model);
    }

    @Override
    protected void onUpdateData(int position, View convertView, ViewGroup parent, LiveGiftModel model) {
        updateSelection(position, convertView, parent, model);
    }

    @Override
    public int getLayoutId(int position, View convertView, ViewGroup parent) {
        return R.layout.item_live_gift;
    }

    /**
     * Created on first use and then reused as the background of every selected row.
     */
    private GradientDrawable strokeDrawable;

    private Drawable getStrokeDrawable() {
        if (strokeDrawable == null) {
            strokeDrawable = new GradientDrawable();
            strokeDrawable.setShape(GradientDrawable.RECTANGLE);
            // The stroke width is 1dp converted to pixels for the screen density.
            strokeDrawable.setStroke(DensityUtils.dp2px(1.0F), Color.parseColor(""));
        }
        return strokeDrawable;
    }

    /**
     * Both branches set the background, because a recycled row may still carry the stroke from a
     * gift that was selected before.
     */
    protected void updateSelection(int position, View convertView, ViewGroup parent, LiveGiftModel model) {
        if (getSelectManager().isSelected(model)) {
            ViewUtils.setBackground(convertView, getStrokeDrawable());
        } else {
            ViewUtils.setBackground(convertView, (Drawable) null);
        }
    }

    public void bindGift(int position, View convertView, ViewGroup parent, final LiveGiftModel model) {
        ImageView ivGift = (ImageView) findView(R.id.iv_gift, convertView);
        ImageView ivIsAward = (ImageView) findView(R.id.iv_is_award, convertView);
        TextView tvIsMuch = (TextView) findView(R.id.tv_is_much, convertView);
        TextView tvGiftName = (TextView) findView(R.id.tv_gift_name, convertView);
        TextView tvPrice = (TextView) findView(R.id.tv_price, convertView);

        // An is_much value of 1 shows the marker text; any other value hides it.
        if (model.getIs_much() == 1) {
            ViewUtils.setVisibility(tvIsMuch, View.VISIBLE);
        } else {
            ViewUtils.setVisibility(tvIsMuch, View.GONE);
        }

        // Selection is also applied during the full bind, so a newly bound row shows the right
        // state before any update pass.
        updateSelection(position, convertView, parent, model);
        // The price is visible only when the red envelope flag is 0; its text is still set when
        // hidden.
        ViewUtils.setVisible(tvPrice, model.getIs_red_envelope() == 0);
        tvPrice.setText(String.valueOf(model.getDiamonds()));
        tvGiftName.setText(model.getName());

        RequestManager reqMgr = Glide.with(ContextHolder.get());
        reqMgr.load(model.getIcon()).apply(new ImageOptions()).into(ivGift);

        // An is_award value of 1 shows the award badge; any other value hides it, which also
        // resets recycled rows.
        if (model.getIs_award() == 1) {
            ivIsAward.setVisibility(View.VISIBLE);
        } else {
            ivIsAward.setVisibility(View.GONE);
        }

        // The listener is replaced on each bind so that a tap reports the gift now shown in this
        // row.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            notifyItemClick(model, v);
            }
        });

        // Logs the position of every bound row.
        LogUtils.log(String.valueOf(position));
    }
}
