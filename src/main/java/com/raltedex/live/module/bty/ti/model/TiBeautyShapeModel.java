/*
 * Models the face-shape adjustments as plain int types 0 to 8, where 0 is the reset entry. Label
 * and preview image come from parallel switches over the type. Types 4 to 7 get a two-sided slider
 * range of -50 to 50, while every other type keeps the base class range. The default progress is 0
 * for all types. getAll returns all nine types in numeric order with type 0 preselected.
 */
package com.raltedex.live.module.bty.ti.model;

import com.raltedex.live.module.bty.model.BeautyShapeModel;
import com.raltedex.live.module.bty.ti.R;

import java.util.ArrayList;
import java.util.List;

public class TiBeautyShapeModel extends BeautyShapeModel
{
    /**
     * A model built with no argument has type 0, the reset entry.
     */
    public TiBeautyShapeModel()
    {
        this(0);
    }

    public TiBeautyShapeModel(int type)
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
        // resId stays 0 for any type outside 0 to 8, because no case sets it. Callers get 0, not a
        // real string id, for such types.
        int resId = 0;
        switch (getType())
        {
            case 0:
                resId = R.string.bty_ti_beauty_shape_reset;
                break;
            case 1:
                resId = R.string.bty_ti_beauty_shape_big_eye;
                break;
            case 2:
                resId = R.string.bty_ti_beauty_shape_face_lift;
                break;
            case 3:
                resId = R.string.bty_ti_beauty_shape_face_v;
                break;
            case 4:
                resId = R.string.bty_ti_beauty_shape_jaw;
                break;
            case 5:
                resId = R.string.bty_ti_beauty_shape_forehead;
                break;
            case 6:
                resId = R.string.bty_ti_beauty_shape_mouth;
                break;
            case 7:
                resId = R.string.bty_ti_beauty_shape_nose;
                break;
            case 8:
                resId = R.string.bty_ti_beauty_shape_teeth;
                break;
            default:
                break;
        }
        return resId;
    }

    @Override
    public int getImageResId()
    {
        // Types outside 0 to 8 leave resId at 0. Type 0 uses the shared bty_beauty_reset drawable
        // rather than a Ti-specific preview.
        int resId = 0;
        switch (getType())
        {
            case 0:
                resId = R.drawable.bty_beauty_reset;
                break;
            case 1:
                resId = R.drawable.bty_ti_beauty_shape_bigeye_preview;
                break;
            case 2:
                resId = R.drawable.bty_ti_beauty_shape_facelift_preview;
                break;
            case 3:
                resId = R.drawable.bty_ti_beauty_shape_facev_preview;
                break;
            case 4:
                resId = R.drawable.bty_ti_beauty_shape_jaw_preview;
                break;
            case 5:
                resId = R.drawable.bty_ti_beauty_shape_forehead_preview;
                break;
            case 6:
                resId = R.drawable.bty_ti_beauty_shape_mouth_preview;
                break;
            case 7:
                resId = R.drawable.bty_ti_beauty_shape_nose_preview;
                break;
            case 8:
                resId = R.drawable.bty_ti_beauty_shape_teeth_preview;
                break;
            default:
                break;
        }
        return resId;
    }

    @Override
    public int getMinProgress()
    {
        switch (getType())
        {
            case 4:
            case 5:
            case 6:
            case 7:
                return -50;

            default:
                return super.getMinProgress();
        }
    }

    @Override
    public int getMaxProgress()
    {
        switch (getType())
        {
            case 4:
            case 5:
            case 6:
            case 7:
                return 50;

            default:
                return super.getMaxProgress();
        }
    }

    @Override
    public int getDefaultProgress()
    {
        switch (getType())
        {
            case 4:
            default:
                return 0;
        }
    }

    public static List<TiBeautyShapeModel> getAll()
    {
        TiBeautyShapeModel model0 = new TiBeautyShapeModel(0);
        TiBeautyShapeModel model1 = new TiBeautyShapeModel(1);
        TiBeautyShapeModel model2 = new TiBeautyShapeModel(2);
        TiBeautyShapeModel model3 = new TiBeautyShapeModel(3);
        TiBeautyShapeModel model4 = new TiBeautyShapeModel(4);
        TiBeautyShapeModel model5 = new TiBeautyShapeModel(5);
        TiBeautyShapeModel model6 = new TiBeautyShapeModel(6);
        TiBeautyShapeModel model7 = new TiBeautyShapeModel(7);
        TiBeautyShapeModel model8 = new TiBeautyShapeModel(8);

        List<TiBeautyShapeModel> listModel = new ArrayList<>();
        listModel.add(model0);
        listModel.add(model1);
        listModel.add(model2);
        listModel.add(model3);
        listModel.add(model4);
        listModel.add(model5);
        listModel.add(model6);
        listModel.add(model7);
        listModel.add(model8);

        // Index 0 holds type 0, so the reset entry starts selected.
        listModel.get(0).setSelected(true);

        return listModel;
    }
}
