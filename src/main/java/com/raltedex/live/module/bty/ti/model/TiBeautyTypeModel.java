/*
 * Models the basic beauty adjustments as int types 0 to 3, with 0 as the reset entry. Label and
 * preview image come from parallel switches over the type. getAll returns the four types in order
 * with type 0 preselected.
 */
package com.raltedex.live.module.bty.ti.model;

import com.raltedex.live.module.bty.model.BeautyTypeModel;
import com.raltedex.live.module.bty.ti.R;

import java.util.ArrayList;
import java.util.List;

public class TiBeautyTypeModel extends BeautyTypeModel
{
    public TiBeautyTypeModel()
    {
        this(0);
    }

    public TiBeautyTypeModel(int type)
    {
        super(type);
    }

    @Override
    public boolean isReset()
    {
        return getType() == 0;
    }

    @Override
    public int getNameResId()
    {
        // Types outside 0 to 3 leave resId at 0, because no case assigns it. The same holds in
        // getImageResId.
        int resId = 0;
        switch (getType())
        {
            case 0:
                resId = R.string.bty_ti_beauty_type_reset;
                break;
            case 1:
                resId = R.string.bty_ti_beauty_type_meibai;
                break;
            case 2:
                resId = R.string.bty_ti_beauty_type_mopi;
                break;
            case 3:
                resId = R.string.bty_ti_beauty_type_fennen;
                break;
            default:
                break;
        }
        return resId;
    }

    @Override
    public int getImageResId()
    {
        int resId = 0;
        switch (getType())
        {
            case 0:
                resId = R.drawable.bty_beauty_reset;
                break;
            case 1:
                resId = R.drawable.bty_ti_beauty_type_meibai_preview;
                break;
            case 2:
                resId = R.drawable.bty_ti_beauty_type_mopi_preview;
                break;
            case 3:
                resId = R.drawable.bty_ti_beauty_type_fennen_preview;
                break;
            default:
                break;
        }
        return resId;
    }

    public static List<TiBeautyTypeModel> getAll()
    {
        TiBeautyTypeModel model0 = new TiBeautyTypeModel(0);
        TiBeautyTypeModel model1 = new TiBeautyTypeModel(1);
        TiBeautyTypeModel model2 = new TiBeautyTypeModel(2);
        TiBeautyTypeModel model3 = new TiBeautyTypeModel(3);

        List<TiBeautyTypeModel> listModel = new ArrayList<>();
        listModel.add(model0);
        listModel.add(model1);
        listModel.add(model2);
        listModel.add(model3);

        listModel.get(0).setSelected(true);

        return listModel;
    }
}
