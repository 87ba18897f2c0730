/*
 * Shows the sticker tab and loads its items from the server when the view is attached. At most one
 * request is in flight, and detaching cancels it. A successful reply gets an empty leading item
 * and goes to setData. setData then passes the index of each item that matches the user's sticker
 * to the adapter's select manager. Call setBeautyStickerModel before the data arrives so the match
 * can be made.
 */
package com.raltedex.live.module.bty.ti.appview;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;

import com.raltedex.live.module.bty.appview.BeautyStickerTabView;
import com.raltedex.live.module.bty.ti.api.TiBeautyStickerApi;
import com.raltedex.live.module.bty.ti.model.TiBeautyStickerModel;
import com.raltedex.live.module.bty.ti.model.TiBeautyStickersResponse;
import com.raltedex.live.module.http.request.EncryptedResponseCallback;
import com.sd.lib.http.HttpTask;

import java.util.List;

public class TiBeautyStickerView extends BeautyStickerTabView<TiBeautyStickerModel>
{
    /**
     * Set only on a successful reply, so it tells onAttachedToWindow whether loading is still
     * needed.
     */
    private TiBeautyStickersResponse stickersResponse;
    private HttpTask request;
    private TiBeautyStickerModel beautyStickerModel;//用户选择的贴纸

    public TiBeautyStickerView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    private void loadStickers()
    {
        // Any earlier request is cancelled first, so two replies can never race to set the data.
        cancelRequest();
        request = TiBeautyStickerApi.requestStickers(new EncryptedResponseCallback<TiBeautyStickersResponse>()
        {
            @Override
            public void onSuccess()
            {
                if (getActModel().isOk())
                {
                    stickersResponse = getActModel();
                    List<TiBeautyStickerModel> list = getActModel().getList();
                    // A null or empty list gets no blank item and is passed on unchanged.
                    if (list != null && list.size() > 0)
                    {
                        // The blank item at position 0 shifts every server item down by one, so
                        // server item 0 ends up at adapter index 1.
                        list.add(0, new TiBeautyStickerModel());//添加空的贴纸用于取消贴纸
                    }
                    setData(list);

                    // Runs after setData on the same list, which now includes the blank entry.
                    TiBeautyStickerModel.removeBeautyStickerIfNeed(list);
                }
            }
        });
    }

    @Override
    public void setData(List<TiBeautyStickerModel> data)
    {
        super.setData(data);
        if (data != null && data.size() > 0)
        {
            if (beautyStickerModel != null)
            {
                // The loop does not stop at the first match, so every matching index is passed on.
                for (int i = 0; i < data.size(); i++)
                {
                    TiBeautyStickerModel model = data.get(i);
                    // 与用户选择的贴纸同名且状态为3
                    if (TextUtils.equals(model.getName(), beautyStickerModel.getName())
                            && model.getState() == 3)
                    {
                        if (i < getAdapter().getItemCount()) //有可能导致越界,需要判断
                        {
                            getAdapter().getSelectManager().a(i);
                        }
                    }
                }
            }
        }
    }

    private void cancelRequest()
    {
        if (request != null)
        {
            request.cancel();
            request = null;
        }
    }

    public void setBeautyStickerModel(TiBeautyStickerModel beautyStickerModel)
    {
        this.beautyStickerModel = beautyStickerModel;
    }

    @Override
    protected void onAttachedToWindow()
    {
        super.onAttachedToWindow();
        // A failed or cancelled load leaves the field null, so the next attach tries again.
        if (stickersResponse == null)
        {
            loadStickers();
        }
    }

    @Override
    protected void onDetachedFromWindow()
    {
        super.onDetachedFromWindow();
        // Cancelling here stops a late reply from calling setData on a view that is no longer
        // shown.
        cancelRequest();
    }
}
