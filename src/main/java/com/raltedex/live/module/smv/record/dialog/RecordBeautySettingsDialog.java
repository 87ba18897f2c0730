/*
 * Builds the beauty settings panel for the recording page and routes each user choice either to
 * the record video SDK or to the Ti SDK manager, keeping the values in one RecordBeautySettings
 * object. The constructor registers tabs chosen by getBeautySDKType(): value 0 gets the tencent
 * filter and type tabs, and value 1 adds the Ti shape and sticker tabs to those two. Every tab
 * view is created lazily by its getter, filled from the matching list in mBeautySettings and given
 * a callback that logs and applies the change. Reset hooks rebuild the stored values and refresh
 * the tab data, onStop saves the settings, and destroyBeauty tears down the Ti wrapper.
 */
package com.raltedex.live.module.smv.record.dialog;

import android.app.Activity;

import cn.tillusory.sdk.TiSDKManager;

import com.raltedex.live.module.bty.appview.BeautyFilterTabView;
import com.raltedex.live.module.bty.appview.BeautySettingsView;
import com.raltedex.live.module.bty.appview.BeautyShapeTabView;
import com.raltedex.live.module.bty.appview.BeautyStickerTabView;
import com.raltedex.live.module.bty.appview.BeautyTypeTabView;
import com.raltedex.live.module.bty.dialog.BeautySettingsDialog;
import com.raltedex.live.module.bty.tencent.appview.TCBeautyFilterTabView;
import com.raltedex.live.module.bty.tencent.appview.TCBeautyTypeTabView;
import com.raltedex.live.module.bty.tencent.model.TCBeautyFilterModel;
import com.raltedex.live.module.bty.tencent.model.TCBeautyTypeModel;
import com.raltedex.live.module.bty.ti.appview.TiBeautyFilterTabView;
import com.raltedex.live.module.bty.ti.appview.TiBeautyShapeTabView;
import com.raltedex.live.module.bty.ti.appview.TiBeautyStickerTabView;
import com.raltedex.live.module.bty.ti.appview.TiBeautyTypeTabView;
import com.raltedex.live.module.bty.ti.model.TiBeautyFilterModel;
import com.raltedex.live.module.bty.ti.model.TiBeautyShapeModel;
import com.raltedex.live.module.bty.ti.model.TiBeautyStickerModel;
import com.raltedex.live.module.bty.ti.model.TiBeautyTypeModel;
import com.raltedex.live.module.bty.ti.sdk.TiSDKWrapper;
import com.raltedex.live.module.log.BeautyLogger;
import com.raltedex.live.module.smv.record.model.RecordBeautySettings;
import com.raltedex.live.module.smv.record.sdk.IRecordVideoSDK;
import com.sd.lib.log.FLogger;

import java.util.List;

/**
 * 录制页面美颜设置
 */
public class RecordBeautySettingsDialog extends BeautySettingsDialog
{
    private final IRecordVideoSDK mRecordVideoSDK;
    /**
     * Holds the lists shown in the tabs and the values applied to both SDKs; it is saved each time
     * the dialog stops.
     */
    private final RecordBeautySettings mBeautySettings = new RecordBeautySettings();

    private TCBeautyFilterTabView mTCBeautyFilterTabView;
    private TCBeautyTypeTabView mTCBeautyTypeTabView;

    private TiBeautyFilterTabView mTiBeautyFilterTabView;
    private TiBeautyTypeTabView mTiBeautyTypeTabView;
    private TiBeautyShapeTabView mTiBeautyShapeTabView;
    private TiBeautyStickerTabView mTiBeautyStickerTabView;


    public RecordBeautySettingsDialog(Activity activity, IRecordVideoSDK recordVideoSDK)
    {
        super(activity);
        mRecordVideoSDK = recordVideoSDK;
        // Runs after mRecordVideoSDK is assigned, because the tab views built during registration
        // attach callbacks that call into it.
        register();
    }

    private void register()
    {
        // Only the values 0 and 1 register tabs; any other value registers nothing here.
        if (getBeautySDKType() == 0)
        {
            getBeautySettingsView()
                    .setTabHandler(BeautySettingsView.tabBeautyFilter(getTCBeautyFilterTabView())
                            , BeautySettingsView.tabBeautyType(getTCBeautyTypeTabView()));
        } else if (getBeautySDKType() == 1)
        {
            // With value 1 the filter and type tabs are still the tencent views; the Ti filter and
            // type tab views are not registered here and are only built when their getters are
            // called, as onResetBeautyType does for the type view.
            getBeautySettingsView()
                    .setTabHandler(BeautySettingsView.tabBeautyFilter(getTCBeautyFilterTabView())
                            , BeautySettingsView.tabBeautyType(getTCBeautyTypeTabView())
                            , BeautySettingsView.tabBeautyShape(getTiBeautyShapeTabView())
                            , BeautySettingsView.tabBeautySticker(getTiBeautyStickerTabView()));
        }
    }

    private TiSDKManager getTiSDKManager()
    {
        // Looked up on every call rather than cached, so each apply uses whatever manager the
        // wrapper holds at that moment.
        return TiSDKWrapper.getInstance().getSDKManager();
    }

    public RecordBeautySettings getBeautySettings()
    {
        return mBeautySettings;
    }

    public TCBeautyFilterTabView getTCBeautyFilterTabView()
    {
        // Every tab getter follows this pattern: create the view once, load its data from
        // mBeautySettings, attach the callback, then return the cached view on later calls.
        if (mTCBeautyFilterTabView == null)
        {
            mTCBeautyFilterTabView = new TCBeautyFilterTabView(getContext(), null);
            List<TCBeautyFilterModel> listBeautyFilter = mBeautySettings.getTCBeautyFilterSettings().getListBeautyFilter();
            mTCBeautyFilterTabView.setData(listBeautyFilter);
            mTCBeautyFilterTabView.addCallback(new BeautyFilterTabView.Callback<TCBeautyFilterModel>()
            {
                @Override
                public void onBeautyFilterSelected(TCBeautyFilterModel model)
                {
                    FLogger.get(BeautyLogger.class).info("record tencent beauty filter selected name:" + model.getName() + " progress:" + model.getProgress());
                    // Selection sets the bitmap and then its progress; a progress change alone
                    // only updates the strength.
                    mRecordVideoSDK.setBeautyFilter(model.getFilterBitmap());
                    mRecordVideoSDK.setBeautyFilterProgress(model.getProgress());
                }

                @Override
                public void onBeautyFilterProgressChanged(TCBeautyFilterModel model)
                {
                    FLogger.get(BeautyLogger.class).info("record tencent beauty filter progress changed name:" + model.getName() + " progress:" + model.getProgress());
                    mRecordVideoSDK.setBeautyFilterProgress(model.getProgress());
                }
            });
        }
        return mTCBeautyFilterTabView;
    }

    public TCBeautyTypeTabView getTCBeautyTypeTabView()
    {
        if (mTCBeautyTypeTabView == null)
        {
            mTCBeautyTypeTabView = new TCBeautyTypeTabView(getContext(), null);
            List<TCBeautyTypeModel> listBeautyType = mBeautySettings.getTCBeautyTypeSettings().getListBeautyType();
            mTCBeautyTypeTabView.setData(listBeautyType);
            mTCBeautyTypeTabView.setCallback(new BeautyTypeTabView.Callback<TCBeautyTypeModel>()
            {
                @Override
                public boolean checkBeautyType(TCBeautyTypeModel model)
                {
                    // A model of type 0 does not act as a beauty type: picking it opens the reset
                    // dialog with argument 0 and returns false, while every other model returns
                    // true.
                    if (model.getType() == 0)
                    {
                        showResetBeautyTypeDialog(0);
                        return false;
                    } else
                    {
                        return true;
                    }
                }

                @Override
                public void onBeautyTypeSelected(TCBeautyTypeModel model)
                {
                    FLogger.get(BeautyLogger.class).info("record tencent beauty type selected name:" + model.getName() + " progress:" + model.getProgress());
                    // Only a selection updates the stored selected style; a progress change below
                    // goes straight to the SDK without touching it.
                    mBeautySettings.getTCBeautyTypeSettings().setSelectedBeautyStyle(model);
                    mRecordVideoSDK.setBeautyTypeProgress(model.getType(), model.getProgress());
                }

                @Override
                public void onBeautyTypeProgressChanged(TCBeautyTypeModel model)
                {
                    FLogger.get(BeautyLogger.class).info("record tencent beauty type progress changed name:" + model.getName() + " progress:" + model.getProgress());
                    mRecordVideoSDK.setBeautyTypeProgress(model.getType(), model.getProgress());
                }
            });
        }
        return mTCBeautyTypeTabView;
    }

    public TiBeautyShapeTabView getTiBeautyShapeTabView()
    {
        if (mTiBeautyShapeTabView == null)
        {
            mTiBeautyShapeTabView = new TiBeautyShapeTabView(getContext(), null);
            List<TiBeautyShapeModel> listBeautyShape = mBeautySettings.getTiBeautyShapeSettings().getListBeautyShape();
            mTiBeautyShapeTabView.setData(listBeautyShape);
            mTiBeautyShapeTabView.setCallback(new BeautyShapeTabView.Callback<TiBeautyShapeModel>()
            {
                @Override
                public boolean checkBeautyShape(TiBeautyShapeModel model)
                {
                    // A model flagged as reset opens the shape reset dialog with argument 1 and
                    // returns false; all other models return true.
                    if (model.isReset())
                    {
                        showResetBeautyShapeDialog(1);
                        return false;
                    } else
                    {
                        return true;
                    }
                }

                @Override
                public void onBeautyShapeSelected(TiBeautyShapeModel model)
                {
                    FLogger.get(BeautyLogger.class).info("record ti beauty shape selected name:" + model.getName() + " progress:" + model.getProgress());
                    // Selection and progress change both go through applyTiBeautyShape with the
                    // model and the current Ti manager.
                    mBeautySettings.applyTiBeautyShape(getTiSDKManager(), model);
                }

                @Override
                public void onBeautyShapeProgressChanged(TiBeautyShapeModel model)
                {
                    FLogger.get(BeautyLogger.class).info("record ti beauty shape progress changed name:" + model.getName() + " progress:" + model.getProgress());
                    mBeautySettings.applyTiBeautyShape(getTiSDKManager(), model);
                }
            });
        }
        return mTiBeautyShapeTabView;
    }

    public TiBeautyStickerTabView getTiBeautyStickerTabView()
    {
        if (mTiBeautyStickerTabView == null)
        {
            mTiBeautyStickerTabView = new TiBeautyStickerTabView(getContext(), null);
            // No data list from mBeautySettings is passed to this view, and selection is the only
            // event handled.
            mTiBeautyStickerTabView.setCallback(new BeautyStickerTabView.Callback<TiBeautyStickerModel>()
            {
                @Override
                public void onBeautyStickerSelected(TiBeautyStickerModel model)
                {
                    FLogger.get(BeautyLogger.class).info("record ti beauty sticker selected name:" + model.getName() + " fileName:" + model.getFile_name());
                    mBeautySettings.applyTiBeautySticker(getTiSDKManager(), model);
                }
            });
        }
        return mTiBeautyStickerTabView;
    }

    public TiBeautyTypeTabView getTiBeautyTypeTabView()
    {
        if (mTiBeautyTypeTabView == null)
        {
            // Ti type models are read from the Ti type settings, separate from the tencent type
            // settings, so the two resets below clear different lists.
            mTiBeautyTypeTabView = new TiBeautyTypeTabView(getContext(), null);
            List<TiBeautyTypeModel> listBeautyType = mBeautySettings.getTiBeautyTypeSettings().getListBeautyType();
            mTiBeautyTypeTabView.setData(listBeautyType);
            mTiBeautyTypeTabView.setCallback(new BeautyTypeTabView.Callback<TiBeautyTypeModel>()
            {
                @Override
                public boolean checkBeautyType(TiBeautyTypeModel model)
                {
                    // Same rule as the shape tab: a reset model opens the type reset dialog with
                    // argument 1 and returns false.
                    if (model.isReset())
                    {
                        showResetBeautyTypeDialog(1);
                        return false;
                    } else
                    {
                        return true;
                    }
                }

                @Override
                public void onBeautyTypeSelected(TiBeautyTypeModel model)
                {
                    FLogger.get(BeautyLogger.class).info("record ti beauty type selected name:" + model.getName() + " progress:" + model.getProgress());
                    mBeautySettings.applyTiBeautyType(getTiSDKManager(), model);
                }

                @Override
                public void onBeautyTypeProgressChanged(TiBeautyTypeModel model)
                {
                    FLogger.get(BeautyLogger.class).info("record ti beauty type progress changed name:" + model.getName() + " progress:" + model.getProgress());
                    mBeautySettings.applyTiBeautyType(getTiSDKManager(), model);
                }
            });
        }
        return mTiBeautyTypeTabView;
    }

    /**
     * The Ti filter view sends both selection and progress through applyTiBeautyFilter with the
     * current Ti manager, so the stored settings and the SDK get the same model.
     */
    public TiBeautyFilterTabView getTiBeautyFilterTabView()
    {
        if (mTiBeautyFilterTabView == null)
        {
            mTiBeautyFilterTabView = new TiBeautyFilterTabView(getContext(), null);
            List<TiBeautyFilterModel> listBeautyFilter = mBeautySettings.getTiBeautyFilterSettings().getListBeautyFilter();
            mTiBeautyFilterTabView.setData(listBeautyFilter);
            mTiBeautyFilterTabView.addCallback(new BeautyFilterTabView.Callback<TiBeautyFilterModel>()
            {
                @Override
                public void onBeautyFilterSelected(TiBeautyFilterModel model)
                {
                    FLogger.get(BeautyLogger.class).info("record ti beauty filter selected name:" + model.getName() + " progress:" + model.getProgress());
                    mBeautySettings.applyTiBeautyFilter(getTiSDKManager(), model);
                }

                @Override
                public void onBeautyFilterProgressChanged(TiBeautyFilterModel model)
                {
                    FLogger.get(BeautyLogger.class).info("record ti beauty filter progress changed name:" + model.getName() + " progress:" + model.getProgress());
                    mBeautySettings.applyTiBeautyFilter(getTiSDKManager(), model);
                }
            });
        }
        return mTiBeautyFilterTabView;
    }

    @Override
    protected void onResetBeautyType(int beautyType)
    {
        // Both the tencent and the Ti type settings are reset whatever the argument, each in three
        // steps: clear the stored values, reapply them to the SDK, then give the refreshed list
        // back to the tab view so it shows the reset values.
        FLogger.get(BeautyLogger.class).info("record tencent beauty type reset");
        mBeautySettings.getTCBeautyTypeSettings().reset();
        mBeautySettings.applyTCBeautyType(mRecordVideoSDK);
        List<TCBeautyTypeModel> listBeautyType = mBeautySettings.getTCBeautyTypeSettings().getListBeautyType();
        getTCBeautyTypeTabView().setData(listBeautyType);

        FLogger.get(BeautyLogger.class).info("record ti beauty type reset");
        mBeautySettings.getTiBeautyTypeSettings().reset();
        // getTiBeautyTypeTabView creates the Ti type view on the first reset even when it was
        // never registered as a tab.
        mBeautySettings.applyTiBeautyType(getTiSDKManager());
        List<TiBeautyTypeModel> tiListBeautyType = mBeautySettings.getTiBeautyTypeSettings().getListBeautyType();
        getTiBeautyTypeTabView().setData(tiListBeautyType);
    }

    @Override
    protected void onResetBeautyShape(int beautyType)
    {
        // Only the value 1 is handled; any other value does nothing.
        switch (beautyType)
        {
            case 1:
            {
                FLogger.get(BeautyLogger.class).info("record ti beauty shape reset");
                // The steps mirror the type reset: clear the stored shape values, push them to the
                // Ti manager through the applyTiBeautyShape overload without a model, then refresh
                // the view's list.
                mBeautySettings.getTiBeautyShapeSettings().reset();
                mBeautySettings.applyTiBeautyShape(getTiSDKManager());

                List<TiBeautyShapeModel> listBeautyShape = mBeautySettings.getTiBeautyShapeSettings().getListBeautyShape();
                getTiBeautyShapeTabView().setData(listBeautyShape);
                break;
            }
        }
    }

    public void applyBeauty()
    {
        FLogger.get(BeautyLogger.class).info("record applyBeauty");
        // Reapplies the stored tencent filter, tencent type and Ti shape settings; the Ti filter,
        // type and sticker settings are not reapplied here.
        mBeautySettings.applyTCBeautyFilter(mRecordVideoSDK);

        mBeautySettings.applyTCBeautyType(mRecordVideoSDK);
        mBeautySettings.applyTiBeautyShape(getTiSDKManager());
    }

    @Override
    protected void onStop()
    {
        super.onStop();
        // Settings are saved each time the dialog stops, after the base class has handled the
        // stop.
        mBeautySettings.save();
    }

    @Override
    public void destroyBeauty()
    {
        super.destroyBeauty();
        FLogger.get(BeautyLogger.class).info("record destroyBeauty type:" + getBeautySDKType());
        // Ti cleanup runs only for value 1; the sticker and filter are reset first, while the
        // wrapper still exists, and then the wrapper is destroyed.
        if (getBeautySDKType() == 1)
        {
            TiSDKWrapper.getInstance().resetSticker();
            TiSDKWrapper.getInstance().resetFilter();
            TiSDKWrapper.getInstance().destroy();
        }
        FLogger.get(BeautyLogger.class).info("record destroyBeauty finish");
    }
}
