/*
 * Filter model whose integer type, 0 to 17, selects a name string, a preview drawable and a filter
 * drawable through three parallel switches. Type 0 is the reset entry and has no filter drawable.
 * getFilterBitmap decodes the filter drawable on demand and keeps it only behind a soft reference,
 * so it can be reclaimed and decoded again later. getAll builds every type in order, with the
 * first entry selected.
 */
package com.raltedex.live.module.bty.tencent.model;

import android.graphics.Bitmap;

import com.raltedex.live.module.bty.model.BeautyFilterModel;
import com.raltedex.live.module.bty.tencent.R;
import com.sd.lib.context.FContext;
import com.sd.lib.utils.FImageUtil;

import java.lang.ref.SoftReference;
import java.util.ArrayList;
import java.util.List;

/**
 * 滤镜model
 */
public class TCBeautyFilterModel extends BeautyFilterModel
{
    /**
     * Transient, so Java serialization skips it. The soft reference lets the runtime clear the
     * bitmap under memory pressure, after which getFilterBitmap decodes it again.
     */
    private transient SoftReference<Bitmap> mFilterBitmap;

    public TCBeautyFilterModel()
    {
        // The no-arg constructor gives type 0, the reset entry.
        this(0);
    }

    public TCBeautyFilterModel(int type)
    {
        super(type);
    }

    @Override
    public boolean isReset()
    {
        // Only type 0, the original image without a filter, counts as reset.
        return getType() == 0;
    }

    @Override
    public int getNameResId()
    {
        // Types outside 0 to 17 fall to default and return 0 instead of a resource id.
        switch (getType())
        {
            case 0:
                return R.string.bty_tencent_beauty_filter_orginal;
            case 1:
                return R.string.bty_tencent_beauty_filter_biaozhun;
            case 2:
                return R.string.bty_tencent_beauty_filter_yinghong;
            case 3:
                return R.string.bty_tencent_beauty_filter_yunshang;
            case 4:
                return R.string.bty_tencent_beauty_filter_chunzhen;
            case 5:
                return R.string.bty_tencent_beauty_filter_bailan;
            case 6:
                return R.string.bty_tencent_beauty_filter_yuanqi;
            case 7:
                return R.string.bty_tencent_beauty_filter_chaotuo;
            case 8:
                return R.string.bty_tencent_beauty_filter_xiangfen;
            case 9:
                return R.string.bty_tencent_beauty_filter_meibai;
            case 10:
                return R.string.bty_tencent_beauty_filter_langman;
            case 11:
                return R.string.bty_tencent_beauty_filter_qingxin;
            case 12:
                return R.string.bty_tencent_beauty_filter_weimei;
            case 13:
                return R.string.bty_tencent_beauty_filter_fennen;
            case 14:
                return R.string.bty_tencent_beauty_filter_huaijiu;
            case 15:
                return R.string.bty_tencent_beauty_filter_landiao;
            case 16:
                return R.string.bty_tencent_beauty_filter_qingliang;
            case 17:
                return R.string.bty_tencent_beauty_filter_rixi;
            default:
                return 0;
        }
    }

    @Override
    public int getImageResId()
    {
        // Uses the same type numbering as getNameResId. A new filter needs a case in all three
        // switches and an entry in getAll.
        switch (getType())
        {
            case 0:
                return R.drawable.bty_beauty_filter_orginal_preview;
            case 1:
                return R.drawable.bty_beauty_filter_biaozhun_preview;
            case 2:
                return R.drawable.bty_beauty_filter_yinghong_preview;
            case 3:
                return R.drawable.bty_beauty_filter_yunshang_preview;
            case 4:
                return R.drawable.bty_beauty_filter_chunzhen_preview;
            case 5:
                return R.drawable.bty_beauty_filter_bailan_preview;
            case 6:
                return R.drawable.bty_beauty_filter_yuanqi_preview;
            case 7:
                return R.drawable.bty_beauty_filter_chaotuo_preview;
            case 8:
                return R.drawable.bty_beauty_filter_xiangfen_preview;
            case 9:
                return R.drawable.bty_beauty_filter_meibai_preview;
            case 10:
                return R.drawable.bty_beauty_filter_langman_preview;
            case 11:
                return R.drawable.bty_beauty_filter_qingxin_preview;
            case 12:
                return R.drawable.bty_beauty_filter_weimei_preview;
            case 13:
                return R.drawable.bty_beauty_filter_fennen_preview;
            case 14:
                return R.drawable.bty_beauty_filter_huaijiu_preview;
            case 15:
                return R.drawable.bty_beauty_filter_landiao_preview;
            case 16:
                return R.drawable.bty_beauty_filter_qingliang_preview;
            case 17:
                return R.drawable.bty_beauty_filter_rixi_preview;
            default:
                return 0;
        }
    }

    /**
     * 获得滤镜对应的图片
     */
    public int getFilterResId()
    {
        switch (getType())
        {
            // Type 0 has a preview but no filter drawable, so getFilterBitmap returns null for it.
            case 0:
                return 0;
            case 1:
                return R.drawable.bty_beauty_filter_biaozhun;
            case 2:
                return R.drawable.bty_beauty_filter_yinghong;
            case 3:
                return R.drawable.bty_beauty_filter_yunshang;
            case 4:
                return R.drawable.bty_beauty_filter_chunzhen;
            case 5:
                return R.drawable.bty_beauty_filter_bailan;
            case 6:
                return R.drawable.bty_beauty_filter_yuanqi;
            case 7:
                return R.drawable.bty_beauty_filter_chaotuo;
            case 8:
                return R.drawable.bty_beauty_filter_xiangfen;
            case 9:
                return R.drawable.bty_beauty_filter_meibai;
            case 10:
                return R.drawable.bty_beauty_filter_langman;
            case 11:
                return R.drawable.bty_beauty_filter_qingxin;
            case 12:
                return R.drawable.bty_beauty_filter_weimei;
            case 13:
                return R.drawable.bty_beauty_filter_fennen;
            case 14:
                return R.drawable.bty_beauty_filter_huaijiu;
            case 15:
                return R.drawable.bty_beauty_filter_landiao;
            case 16:
                return R.drawable.bty_beauty_filter_qingliang;
            case 17:
                return R.drawable.bty_beauty_filter_rixi;
            default:
                return 0;
        }
    }

    /**
     * 获得滤镜对应的图片实例
     */
    public Bitmap getFilterBitmap()
    {
        // Zero covers both type 0 and unknown types; both return null without decoding anything.
        int resId = getFilterResId();
        if (resId == 0)
        {
            return null;
        }

        Bitmap bitmap = null;
        // The reference is null before the first decode, and get() returns null once the runtime
        // has cleared it.
        if (mFilterBitmap != null)
        {
            bitmap = mFilterBitmap.get();
        }
        // A recycled bitmap can no longer be drawn, so it is treated like a cleared reference and
        // decoded again.
        if (bitmap != null && !bitmap.isRecycled())
        {
            return bitmap;
        }

        // Decodes with the application context, and the new soft reference replaces the old one.
        bitmap = FImageUtil.getBitmap(FContext.get(), resId);
        mFilterBitmap = new SoftReference<>(bitmap);
        return bitmap;
    }

    public static List<TCBeautyFilterModel> getAll()
    {
        // The list index equals the type; for example, get(5) is type 5.
        List<TCBeautyFilterModel> listModel = new ArrayList<>();
        listModel.add(new TCBeautyFilterModel(0));
        listModel.add(new TCBeautyFilterModel(1));
        listModel.add(new TCBeautyFilterModel(2));
        listModel.add(new TCBeautyFilterModel(3));
        listModel.add(new TCBeautyFilterModel(4));
        listModel.add(new TCBeautyFilterModel(5));
        listModel.add(new TCBeautyFilterModel(6));
        listModel.add(new TCBeautyFilterModel(7));
        listModel.add(new TCBeautyFilterModel(8));
        listModel.add(new TCBeautyFilterModel(9));
        listModel.add(new TCBeautyFilterModel(10));
        listModel.add(new TCBeautyFilterModel(11));
        listModel.add(new TCBeautyFilterModel(12));
        listModel.add(new TCBeautyFilterModel(13));
        listModel.add(new TCBeautyFilterModel(14));
        listModel.add(new TCBeautyFilterModel(15));
        listModel.add(new TCBeautyFilterModel(16));
        listModel.add(new TCBeautyFilterModel(17));
        // The original, unfiltered entry starts as the selected choice.
        listModel.get(0).setSelected(true);
        return listModel;
    }
}
