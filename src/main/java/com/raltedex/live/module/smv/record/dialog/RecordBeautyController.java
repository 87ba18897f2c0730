/*
 * Builds the beauty tabs for recording. Every view is created lazily, gets its model list from one
 * shared RecordBeautySettings, and passes user changes either straight to the record SDK (Tencent
 * filter and type) or through settings to a TiSDKManager taken from TiSdkWrapper on each call.
 * Items that stand for a reset are caught in shouldSelect: they call the base reset method instead
 * of being selected. The overridden applyBeautyType and applyBeautyShape reset settings, apply
 * them again and refresh the affected views. applyBeauty() applies the stored Tencent filter,
 * Tencent type and Ti shape again, and onReady() tears down the Ti SDK for the layout that uses
 * it.
 */
package com.raltedex.live.module.smv.record.dialog;

import android.app.Activity;

import cn.tillusory.sdk.TiSDKManager;

import com.raltedex.live.module.bty.appview.BeautyFilterTabView;
import com.raltedex.live.module.bty.appview.BeautySettingsView;
import com.raltedex.live.module.bty.appview.BeautyShapeTabView;
import com.raltedex.live.module.bty.appview.BeautyStickerTabView;
import com.raltedex.live.module.bty.appview.BeautyTypeTabView;
import com.raltedex.live.module.bty.dialog.BeautyResetDialog;
import com.raltedex.live.module.bty.tencent.appview.TCBeautyFilterView;
import com.raltedex.live.module.bty.tencent.appview.TCBeautyTypeView;
import com.raltedex.live.module.bty.tencent.model.TCBeautyFilterModel;
import com.raltedex.live.module.bty.tencent.model.TCBeautyTypeModel;
import com.raltedex.live.module.bty.ti.appview.TiBeautyFilterView;
import com.raltedex.live.module.bty.ti.appview.TiBeautyShapeView;
import com.raltedex.live.module.bty.ti.appview.TiBeautyStickerView;
import com.raltedex.live.module.bty.ti.appview.TiBeautyTypeView;
import com.raltedex.live.module.bty.ti.sdk.TiSdkWrapper;
import com.raltedex.live.module.bty.ti.model.TiBeautyFilterModel;
import com.raltedex.live.module.bty.ti.model.TiBeautyShapeModel;
import com.raltedex.live.module.bty.ti.model.TiBeautyStickerModel;
import com.raltedex.live.module.bty.ti.model.TiBeautyTypeModel;
import com.raltedex.live.module.log.BeautyLogger;
import com.raltedex.live.module.smv.record.model.RecordBeautySettings;
import com.raltedex.live.module.smv.record.sdk.IRecordVideoSDK;

import java.util.List;

/**
 * Beauty panel for recording. The tabs depend on getTabCount(): 0 shows Tencent filter and type, 1
 * adds Ti shape and sticker. Edited settings are saved in onStopped().
 */
public class RecordBeautyController extends BeautyResetDialog {
    /**
     * Holds the model lists that every view displays and the Ti values applied to the SDK; all
     * views read from this one instance.
     */
    private final RecordBeautySettings settings = new RecordBeautySettings();

    private TCBeautyFilterView tencentFilterView;
    private TCBeautyTypeView tencentTypeView;
    /**
     * The Ti filter and type views are never added as tabs in initTabs. applyBeautyType still
     * calls getTiTypeView(), which creates that view if it does not exist yet.
     */
    private TiBeautyFilterView tiFilterView;
    private TiBeautyShapeView tiShapeView;
    private TiBeautyTypeView tiTypeView;
    private TiBeautyStickerView tiStickerView;
    private final IRecordVideoSDK recordVideoSDK;

    public RecordBeautyController(Activity activity, IRecordVideoSDK recordVideoSDK) {
        super(activity);
        this.recordVideoSDK = recordVideoSDK;
        // Called after recordVideoSDK has been assigned, because the Tencent view callbacks use
        // it. A tab count other than 0 or 1 leaves setTabHandler uncalled.
        initTabs();
    }

    private void initTabs() {
        if (getTabCount() == 0) {
            getTypeView().setTabHandler(BeautySettingsView.createFilterTab(getTencentFilterView()), BeautySettingsView.createTypeTab(getTencentTypeView()));
        } else if (getTabCount() == 1) {
            getTypeView().setTabHandler(BeautySettingsView.createFilterTab(getTencentFilterView()), BeautySettingsView.createTypeTab(getTencentTypeView()),
                    BeautySettingsView.createShapeTab(getTiShapeView()), BeautySettingsView.createStickerTab(getTiStickerView()));
        }
    }


    private TiSDKManager getTiSDKManager() {
        return TiSdkWrapper.getInstance().getSdkManager();
    }

    public RecordBeautySettings getSettings() {
        return settings;
    }

    public TCBeautyFilterView getTencentFilterView() {
        // Lazily created once; the list comes from the Tencent filter settings at the time of
        // first creation.
        if (tencentFilterView == null) {
            tencentFilterView = new TCBeautyFilterView(getActivity(), null);
            List<TCBeautyFilterModel> list = settings.getTCBeautyFilterSettings().getListBeautyFilter();
            tencentFilterView.setData(list);
            tencentFilterView.addCallback(new BeautyFilterTabView.SelectionCallback<TCBeautyFilterModel>() {

                @Override
                public void onSelected(TCBeautyFilterModel model) {
                    com.sd.lib.log.FLogger.get(BeautyLogger.class).info("record tencent beauty filter selected name:" + model.getName() + " progress:" + model.getProgress());
                    // On selection the filter bitmap is set before the progress; onProgressChanged
                    // then only updates the progress.
                    recordVideoSDK.setFilterBitmap(model.getFilterBitmap());
                    recordVideoSDK.setFilterProgress(model.getProgress());
                }

                @Override
                public void onProgressChanged(TCBeautyFilterModel model) {
                    com.sd.lib.log.FLogger.get(BeautyLogger.class).info("record tencent beauty filter progress changed name:" + model.getName() + " progress:" + model.getProgress());
                    recordVideoSDK.setFilterProgress(model.getProgress());
                }
            });
        }
        return tencentFilterView;
    }

    public TCBeautyTypeView getTencentTypeView() {
        if (tencentTypeView == null) {
            tencentTypeView = new TCBeautyTypeView(getActivity(), null);
            List<TCBeautyTypeModel> list = settings.getTCBeautyTypeSettings().getListBeautyType();
            tencentTypeView.setData(list);
            tencentTypeView.setCallback(new BeautyTypeTabView.TypeCallback<TCBeautyTypeModel>() {
                @Override
                public boolean shouldSelect(TCBeautyTypeModel model) {
                    // Type 0 acts as the reset entry: it calls resetBeautyType(0) and returns
                    // false, so that item is never marked as selected.
                    if (model.getType() == 0) {
                        resetBeautyType(0);
                        return false;
                    } else {
                        return true;
                    }
                }

                @Override
                public void onSelected(TCBeautyTypeModel model) {
                    com.sd.lib.log.FLogger.get(BeautyLogger.class).info("record tencent beauty type selected name:" + model.getName() + " progress:" + model.getProgress());
                    // The selection is written into settings before it is applied, so save() in
                    // onStopped keeps it. Slider changes below reach the SDK without touching the
                    // selected style.
                    settings.getTCBeautyTypeSettings().setSelectedBeautyStyle(model);
                    recordVideoSDK.setBeautyType(model.getType(), model.getProgress());
                }

                @Override
                public void onProgressChanged(TCBeautyTypeModel model) {
                    com.sd.lib.log.FLogger.get(BeautyLogger.class).info("record tencent beauty type progress changed name:" + model.getName() + " progress:" + model.getProgress());
                    recordVideoSDK.setBeautyType(model.getType(), model.getProgress());
                }
            });
        }
        return tencentTypeView;
    }

    public TiBeautyShapeView getTiShapeView() {
        if (tiShapeView == null) {
            tiShapeView = new TiBeautyShapeView(getActivity(), null);
            List<TiBeautyShapeModel> list = settings.getTiBeautyShapeSettings().getListBeautyShape();
            tiShapeView.setData(list);
            tiShapeView.setCallback(new BeautyShapeTabView.ShapeCallback<TiBeautyShapeModel>() {
                @Override
                public boolean shouldSelect(TiBeautyShapeModel model) {
                    // The reset item calls resetBeautyShape(1), and 1 is the branch that
                    // applyBeautyShape handles for Ti shapes.
                    if (model.isReset()) {
                        resetBeautyShape(1);
                        return false;
                    } else {
                        return true;
                    }
                }

                @Override
                public void onSelected(TiBeautyShapeModel model) {
                    com.sd.lib.log.FLogger.get(BeautyLogger.class).info("record ti beauty shape selected name:" + model.getName() + " progress:" + model.getProgress());
                    // Selection and slider changes go through the same settings call, with the
                    // model passed along to apply to the SDK manager.
                    settings.applyTiBeautyShape(getTiSDKManager(), model);
                }

                @Override
                public void onProgressChanged(TiBeautyShapeModel model) {
                    com.sd.lib.log.FLogger.get(BeautyLogger.class).info("record ti beauty shape progress changed name:" + model.getName() + " progress:" + model.getProgress());
                    settings.applyTiBeautyShape(getTiSDKManager(), model);
                }
            });
        }
        return tiShapeView;
    }

    public TiBeautyStickerView getTiStickerView() {
        if (tiStickerView == null) {
            // Unlike the other views, this one is given no data list here, only a selection
            // callback.
            tiStickerView = new TiBeautyStickerView(getActivity(), null);
            tiStickerView.setCallback(new BeautyStickerTabView.StickerCallback<TiBeautyStickerModel>() {
                @Override
                public void onSelected(TiBeautyStickerModel model) {
                    com.sd.lib.log.FLogger.get(BeautyLogger.class).info("record ti beauty sticker selected name:" + model.getName() + " fileName:" + model.getFile_name());
                    settings.applyTiBeautySticker(getTiSDKManager(), model);
                }
            });
        }
        return tiStickerView;
    }

    public TiBeautyTypeView getTiTypeView() {
        if (tiTypeView == null) {
            tiTypeView = new TiBeautyTypeView(getActivity(), null);
            List<TiBeautyTypeModel> list = settings.getTiBeautyTypeSettings().getListBeautyType();
            tiTypeView.setData(list);
            tiTypeView.setCallback(new BeautyTypeTabView.TypeCallback<TiBeautyTypeModel>() {

                @Override
                public boolean shouldSelect(TiBeautyTypeModel model) {
                    // Ti reset item: calls resetBeautyType(1) and returns false so it is not
                    // selected.
                    if (model.isReset()) {
                        resetBeautyType(1);
                        return false;
                    } else {
                        return true;
                    }
                }

                @Override
                public void onSelected(TiBeautyTypeModel model) {
                    com.sd.lib.log.FLogger.get(BeautyLogger.class).info("record ti beauty type selected name:" + model.getName() + " progress:" + model.getProgress());
                    settings.applyTiBeautyType(getTiSDKManager(), model);
                }

                @Override
                public void onProgressChanged(TiBeautyTypeModel model) {
                    com.sd.lib.log.FLogger.get(BeautyLogger.class).info("record ti beauty type progress changed name:" + model.getName() + " progress:" + model.getProgress());
                    settings.applyTiBeautyType(getTiSDKManager(), model);
                }
            });
        }
        return tiTypeView;
    }

    public TiBeautyFilterView getTiFilterView() {
        if (tiFilterView == null) {
            tiFilterView = new TiBeautyFilterView(getActivity(), null);
            List<TiBeautyFilterModel> list = settings.getTiBeautyFilterSettings().getListBeautyFilter();
            tiFilterView.setData(list);
            tiFilterView.addCallback(new BeautyFilterTabView.SelectionCallback<TiBeautyFilterModel>() {
                @Override
                public void onSelected(TiBeautyFilterModel model) {
                    com.sd.lib.log.FLogger.get(BeautyLogger.class).info("record ti beauty filter selected name:" + model.getName() + " progress:" + model.getProgress());
                    settings.applyTiBeautyFilter(getTiSDKManager(), model);
                }

                @Override
                public void onProgressChanged(TiBeautyFilterModel model) {
                    com.sd.lib.log.FLogger.get(BeautyLogger.class).info("record ti beauty filter progress changed name:" + model.getName() + " progress:" + model.getProgress());
                    settings.applyTiBeautyFilter(getTiSDKManager(), model);
                }
            });
        }
        return tiFilterView;
    }

    /**
     * Ignores type and resets both families. The Tencent type settings are reset, applied to the
     * record SDK and shown again, and then the same is done for Ti type settings through the Ti
     * manager.
     */
    @Override
    protected void applyBeautyType(int type) {
        com.sd.lib.log.FLogger.get(BeautyLogger.class).info("record tencent beauty type reset");
        settings.getTCBeautyTypeSettings().reset();
        settings.applyTCBeautyType(recordVideoSDK);
        List<TCBeautyTypeModel> tencentTypeModels = settings.getTCBeautyTypeSettings().getListBeautyType();
        // Giving the view the reset list is what makes the UI show the default values after the
        // reset.
        getTencentTypeView().setData(tencentTypeModels);

        com.sd.lib.log.FLogger.get(BeautyLogger.class).info("record ti beauty type reset");
        settings.getTiBeautyTypeSettings().reset();
        settings.applyTiBeautyType(getTiSDKManager());
        List<TiBeautyTypeModel> tiTypeModels = settings.getTiBeautyTypeSettings().getListBeautyType();
        getTiTypeView().setData(tiTypeModels);
    }

    @Override
    protected void applyBeautyShape(int type) {
        // Only 1 does anything; 0 and any other value leave shape settings unchanged.
        switch (type) {
            case 0:
                //don't reset tencent shape
                break;
            case 1:
                com.sd.lib.log.FLogger.get(BeautyLogger.class).info("record ti beauty shape reset");
                settings.getTiBeautyShapeSettings().reset();
                settings.applyTiBeautyShape(getTiSDKManager());//每次都通过getTiSDKManager()重新获取TiSDKManager
                List<TiBeautyShapeModel> models = settings.getTiBeautyShapeSettings().getListBeautyShape();
                // The view is given the reset list so its selection and progress match the reset
                // settings.
                getTiShapeView().setData(models);
                break;
        }
    }

    /**
     * Applies the stored values again in this order: Tencent filter, Tencent type, then Ti shape.
     * Ti type, filter and sticker are not applied again here.
     */
    public void applyBeauty() {
        com.sd.lib.log.FLogger.get(BeautyLogger.class).info("record applyBeauty");
        settings.applyTCBeautyFilter(recordVideoSDK);
        settings.applyTCBeautyType(recordVideoSDK);
        settings.applyTiBeautyShape(getTiSDKManager());
    }

    @Override
    protected void onStopped() {
        // Settings are saved after the base class has handled the stop, which covers every change
        // made while the panel was open.
        super.onStopped();
        settings.save();
    }

    @Override
    public void onReady() {
        // The base onReady runs first, before any Ti teardown.
        super.onReady();

        com.sd.lib.log.FLogger.get(BeautyLogger.class).info("record destroyBeauty type:" + getTabCount());
        // Ti cleanup runs only for tab count 1, the only layout that adds Ti tabs. The sticker and
        // filter are reset before destroy() is called.
        if (getTabCount() == 1) {
            TiSdkWrapper.getInstance().resetSticker();
            TiSdkWrapper.getInstance().resetFilter();
            TiSdkWrapper.getInstance().destroy();
        }
        com.sd.lib.log.FLogger.get(BeautyLogger.class).info("record destroyBeauty finish");
    }
}
