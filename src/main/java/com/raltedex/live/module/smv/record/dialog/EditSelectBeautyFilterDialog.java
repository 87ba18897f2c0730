/*
 * Shows a bottom-anchored dialog for picking a tencent beauty filter while editing a video, and
 * sends each pick and each strength change to the edit SDK. The constructor inflates the layout
 * and swaps its container for a filter tab view that is built lazily. That view's callback pushes
 * the chosen filter bitmap and its progress into the IEditVideoSDK passed to the constructor.
 */
package com.raltedex.live.module.smv.record.dialog;

import android.app.Activity;
import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;

import com.raltedex.live.module.bty.appview.BeautyFilterTabView;
import com.raltedex.live.module.bty.tencent.appview.TCBeautyFilterTabView;
import com.raltedex.live.module.bty.tencent.model.TCBeautyFilterModel;
import com.raltedex.live.module.log.BeautyLogger;
import com.raltedex.live.module.smv.record.R;
import com.raltedex.live.module.smv.record.sdk.IEditVideoSDK;
import com.sd.lib.dialoger.impl.FDialoger;
import com.sd.lib.log.FLogger;
import com.sd.lib.utils.FViewUtil;

import java.util.List;

public class EditSelectBeautyFilterDialog extends FDialoger
{
    /**
     * Loaded once per dialog; the same list instance is handed to the tab view and returned by
     * getListTCBeautyFilter.
     */
    private final List<TCBeautyFilterModel> mListTCBeautyFilter = TCBeautyFilterModel.getAll();

    private TCBeautyFilterTabView mTCBeautyFilterTabView;
    private final IEditVideoSDK mEditVideoSDK;
    private ViewGroup fl_container;

    public EditSelectBeautyFilterDialog(Activity activity, IEditVideoSDK editVideoSDK)
    {
        super(activity, R.style.lib_dialoger_default);

        setPadding(0, 0, 0, 0);
        setGravity(Gravity.BOTTOM);

        setContentView(R.layout.smv_dialog_edit_select_beauty_filter);
        // Looked up after setContentView, since findViewById can only find views in the inflated
        // layout.
        fl_container = (ViewGroup) findViewById(R.id.fl_container);
        mEditVideoSDK = editVideoSDK;
        FViewUtil.replaceView(fl_container, getTCBeautyFilterTabView());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        final Window window = getWindow();
        // The window's own gravity and decor padding are reset as well, so the dialog sits at the
        // bottom with no inset from the decor view.
        window.setGravity(Gravity.BOTTOM);
        window.getDecorView().setPadding(0, 0, 0, 0);
    }

    public List<TCBeautyFilterModel> getListTCBeautyFilter()
    {
        return mListTCBeautyFilter;
    }

    public TCBeautyFilterTabView getTCBeautyFilterTabView()
    {
        // Built only once; later calls return the same view, so the callback is registered a
        // single time even though the constructor and outside callers both use this getter.
        if (mTCBeautyFilterTabView == null)
        {
            mTCBeautyFilterTabView = new TCBeautyFilterTabView(getContext(), null);
            mTCBeautyFilterTabView.setData(mListTCBeautyFilter);
            mTCBeautyFilterTabView.addCallback(new BeautyFilterTabView.Callback<TCBeautyFilterModel>()
            {
                @Override
                public void onBeautyFilterSelected(TCBeautyFilterModel model)
                {
                    FLogger.get(BeautyLogger.class).info("edit tencent beauty filter selected name:" + model.getName() + " progress:" + model.getProgress());
                    // A new selection sends the bitmap first and then its progress, so the SDK
                    // gets a strength for the filter just set; a progress change alone only
                    // updates the strength.
                    mEditVideoSDK.setBeautyFilter(model.getFilterBitmap());
                    mEditVideoSDK.setBeautyFilterProgress(model.getProgress());
                }

                @Override
                public void onBeautyFilterProgressChanged(TCBeautyFilterModel model)
                {
                    FLogger.get(BeautyLogger.class).info("edit tencent beauty filter progress changed name:" + model.getName() + " progress:" + model.getProgress());
                    mEditVideoSDK.setBeautyFilterProgress(model.getProgress());
                }
            });
        }
        return mTCBeautyFilterTabView;
    }
}
