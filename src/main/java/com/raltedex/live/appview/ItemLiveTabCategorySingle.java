package com.raltedex.live.appview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import com.bumptech.glide.Glide;
import com.raltedex.live.binding.ItemLiveTabCategorySingleBinding;
import com.raltedex.live.model.LiveRoomModel;
import com.raltedex.live.module.common.image.ImageOptions;
import com.raltedex.module_common.b.LegacyView;

/**
 * Grid item of a category's live room: its cover and its place; without a room it hides.
 */
public class ItemLiveTabCategorySingle extends LegacyView
{
    private final ItemLiveTabCategorySingleBinding binding;
    private LiveRoomModel model;

    public ItemLiveTabCategorySingle(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        binding = ItemLiveTabCategorySingleBinding.inflate(LayoutInflater.from(context), this, true);
    }

    public LiveRoomModel getModel()
    {
        return model;
    }

    public void setModel(LiveRoomModel model)
    {
        this.model = model;
        if (model == null)
        {
            setVisibility(View.GONE);
            return;
        }
        setVisibility(View.VISIBLE);
        Glide.with(getContext()).load(model.getLive_image()).apply(new ImageOptions()).into(binding.ivRoomImage);
        binding.tvCity.setText(model.getCity());
    }
}
