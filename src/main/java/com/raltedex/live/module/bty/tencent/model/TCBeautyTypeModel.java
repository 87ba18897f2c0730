/*
 * Beauty type model whose type, 0 to 5, picks a name string and a preview drawable. Type 0 is the
 * reset entry and uses the reset drawable instead of a preview. getAll returns all six types in
 * order, with type 0 selected.
 */
package com.raltedex.live.module.bty.tencent.model;

import com.raltedex.live.module.bty.model.BeautyTypeModel;
import com.raltedex.live.module.bty.tencent.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 美颜类型model
 */
public class TCBeautyTypeModel extends BeautyTypeModel
{
    public TCBeautyTypeModel()
    {
        // The no-arg constructor gives type 0, the reset entry.
        this(0);
    }

    public TCBeautyTypeModel(int type)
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
        // Types outside 0 to 5 return 0 instead of a resource id. Adding a type needs a case here,
        // in getImageResId, and in getAll.
        switch (getType())
        {
            case 0:
                return R.string.bty_tencent_beauty_type_reset;
            case 1:
                return R.string.bty_tencent_beauty_type_guanghua;
            case 2:
                return R.string.bty_tencent_beauty_type_ziran;
            case 3:
                return R.string.bty_tencent_beauty_type_menglong;
            case 4:
                return R.string.bty_tencent_beauty_type_meibai;
            case 5:
                return R.string.bty_tencent_beauty_type_hongrun;
            default:
                return 0;
        }
    }

    @Override
    public int getImageResId()
    {
        switch (getType())
        {
            case 0:
                return R.drawable.bty_beauty_reset;
            case 1:
                return R.drawable.bty_beauty_type_guanghua_preview;
            case 2:
                return R.drawable.bty_beauty_type_ziran_preview;
            case 3:
                return R.drawable.bty_beauty_type_menglong_preview;
            case 4:
                return R.drawable.bty_beauty_type_meibai_preview;
            case 5:
                return R.drawable.bty_beauty_type_hongrun_preview;
            default:
                return 0;
        }
    }

    public static List<TCBeautyTypeModel> getAll()
    {
        // The list index equals the type, so position 3 holds type 3.
        List<TCBeautyTypeModel> listModel = new ArrayList<>();
        listModel.add(new TCBeautyTypeModel(0));
        listModel.add(new TCBeautyTypeModel(1));
        listModel.add(new TCBeautyTypeModel(2));
        listModel.add(new TCBeautyTypeModel(3));
        listModel.add(new TCBeautyTypeModel(4));
        listModel.add(new TCBeautyTypeModel(5));
        // The reset entry starts as the selected choice.
        listModel.get(0).setSelected(true);
        return listModel;
    }
}
