/*
 * Builds the beauty panel for a live push on top of BeautySettingsDialog and wires its tabs to the
 * Tencent push SDK or the Ti SDK. The constructor chooses tabs by getBeautySDKType(): type 0 gets
 * Tencent filter and type tabs, and type 1 adds Ti shape and sticker tabs to those. Each tab view
 * is created lazily once and seeded from a shared LiveBeautySettings. Its callbacks log each
 * change and send it either straight to mPushSDK or through LiveBeautySettings into the
 * TiSDKManager. Settings are saved whenever the dialog stops, applyBeauty() replays the stored
 * state onto the SDKs, and destroyBeauty() tears down the Ti SDK for type 1.
 */
package com.raltedex.module_live.dialog;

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
import com.raltedex.live.module.livesdk.tencent.push.ITCPushSDK;
import com.raltedex.live.module.log.BeautyLogger;
import com.raltedex.module_live.model.LiveBeautySettings;
import com.sd.lib.log.FLogger;

import java.util.List;

public class LiveBeautySettingsDialog extends BeautySettingsDialog {

    /**
     * Tab views cached by their getters; each stays null until its getter first runs, and is then
     * reused for the dialog's lifetime.
     */
    private TCBeautyTypeTabView mTCBeautyTypeTabView;
    private TCBeautyFilterTabView mTCBeautyFilterTabView;
    private TiBeautyTypeTabView mTiBeautyTypeTabView;
    private TiBeautyShapeTabView mTiBeautyShapeTabView;
    private TiBeautyStickerTabView mTiBeautyStickerTabView;
    private TiBeautyFilterTabView mTiBeautyFilterTabView;

    /**
     * Holds the lists and selections shown by every tab; the callbacks write into it, the reset
     * handlers restore it, and onStop() persists it.
     */
    private final LiveBeautySettings mBeautySettings = new LiveBeautySettings();
    /**
     * Receives Tencent filter and type values both directly from tab callbacks and through the
     * apply calls on LiveBeautySettings.
     */
    private final ITCPushSDK mPushSDK;

    public LiveBeautySettingsDialog(Activity activity, ITCPushSDK pushSDK) {
        super(activity);
        this.mPushSDK = pushSDK;
        // Registering from the constructor fixes the tab set once; a later change in
        // getBeautySDKType() does not rebuild the tabs.
        register();
    }

    private void register() {
        // 0: tencent beauty sdk, 1: ti beauty sdk
        if (getBeautySDKType() == 0) {
            // Type 0 shows only the Tencent filter and type tabs; a type other than 0 or 1
            // registers no tabs at all.
            getBeautySettingsView().setTabHandler(
                    BeautySettingsView.tabBeautyFilter(getTCBeautyFilterTabView()),
                    BeautySettingsView.tabBeautyType(getTCBeautyTypeTabView())
            );
        } else if (getBeautySDKType() == 1) {
            // Type 1 keeps the Tencent filter and type tabs and adds the Ti shape and sticker tabs
            // after them.
            getBeautySettingsView().setTabHandler(
                    BeautySettingsView.tabBeautyFilter(getTCBeautyFilterTabView()),
                    BeautySettingsView.tabBeautyType(getTCBeautyTypeTabView()),
                    BeautySettingsView.tabBeautyShape(getTiBeautyShapeTabView()),
                    BeautySettingsView.tabBeautySticker(getTiBeautyStickerTabView())
            );
        }
    }

    private TiSDKManager getTiSDKManager() {
        // Fetched from the wrapper singleton on each call rather than held in a field, so
        // callbacks always use the wrapper's current manager.
        return TiSDKWrapper.getInstance().getSDKManager();
    }

    private TCBeautyFilterTabView getTCBeautyFilterTabView() {
        // Built on the first call only, so the callback below is added once even though
        // addCallback is used; later calls return the same view.
        if (mTCBeautyFilterTabView == null) {
            mTCBeautyFilterTabView = new TCBeautyFilterTabView(getContext(), null);
            List<TCBeautyFilterModel> beautyFilters = mBeautySettings.getTCBeautyFilterSettings().getListBeautyFilter();
            mTCBeautyFilterTabView.setData(beautyFilters);
            mTCBeautyFilterTabView.addCallback(new BeautyFilterTabView.Callback<TCBeautyFilterModel>() {
                @Override
                public void onBeautyFilterSelected(TCBeautyFilterModel model) {
                    FLogger.get(BeautyLogger.class).info("live tencent beauty filter selected name:" + model.getName() + " progress:" + model.getProgress());
                    // Selecting a filter sets its bitmap and then its strength, while a progress
                    // change only updates the strength for the filter already set.
                    mPushSDK.setBeautyFilter(model.getFilterBitmap());
                    mPushSDK.setBeautyFilterProgress(model.getProgress());
                }

                @Override
                public void onBeautyFilterProgressChanged(TCBeautyFilterModel model) {
                    FLogger.get(BeautyLogger.class).info("live tencent beauty filter progress changed name:" + model.getName() + " progress:" + model.getProgress());
                    mPushSDK.setBeautyFilterProgress(model.getProgress());
                }
            });
        }
        return mTCBeautyFilterTabView;
    }

    private TCBeautyTypeTabView getTCBeautyTypeTabView() {
        if (mTCBeautyTypeTabView == null) {
            mTCBeautyTypeTabView = new TCBeautyTypeTabView(getContext(), null);
            List<TCBeautyTypeModel> beautyTypes = mBeautySettings.getTCBeautyTypeSettings().getListBeautyType();
            mTCBeautyTypeTabView.setData(beautyTypes);

            mTCBeautyTypeTabView.setCallback(new BeautyTypeTabView.Callback<TCBeautyTypeModel>() {
                @Override
                public boolean checkBeautyType(TCBeautyTypeModel model) {
                    // The type 0 item acts as a reset entry: it opens the reset confirmation with
                    // 0 and returns false to reject the selection; every other type returns true.
                    if (model.getType() == 0) {
                        showResetBeautyTypeDialog(0);
                        return false;
                    }
                    return true;
                }

                @Override
                public void onBeautyTypeSelected(TCBeautyTypeModel model) {
                    FLogger.get(BeautyLogger.class).info("live tencent beauty type selected name:" + model.getName() + " progress:" + model.getProgress());
                    // The selection is stored in the settings before the value is pushed, so
                    // save() and applyBeauty() later see the same style that is on screen.
                    mBeautySettings.getTCBeautyTypeSettings().setSelectedBeautyStyle(model);
                    mPushSDK.setBeautyTypeProgress(model.getType(), model.getProgress());
                }

                @Override
                public void onBeautyTypeProgressChanged(TCBeautyTypeModel model) {
                    FLogger.get(BeautyLogger.class).info("live tencent beauty type progress changed name:" + model.getName() + " progress:" + model.getProgress());
                    // Progress changes push only the level for the model's type and leave the
                    // stored selection as it is.
                    mPushSDK.setBeautyTypeProgress(model.getType(), model.getProgress());
                }
            });
        }
        return mTCBeautyTypeTabView;
    }

    private TiBeautyShapeTabView getTiBeautyShapeTabView() {
        if (mTiBeautyShapeTabView == null) {
            mTiBeautyShapeTabView = new TiBeautyShapeTabView(getContext(), null);
            List<TiBeautyShapeModel> beautyShapes = mBeautySettings.getTiBeautyShapeSettings().getListBeautyShape();
            mTiBeautyShapeTabView.setData(beautyShapes);

            mTiBeautyShapeTabView.setCallback(new BeautyShapeTabView.Callback<TiBeautyShapeModel>() {
                @Override
                public boolean checkBeautyShape(TiBeautyShapeModel model) {
                    // The reset item opens the shape reset confirmation with 1, the only value
                    // onResetBeautyShape acts on, and is itself never selected.
                    if (model.isReset()) {
                        showResetBeautyShapeDialog(1);
                        return false;
                    }
                    return true;
                }

                @Override
                public void onBeautyShapeSelected(TiBeautyShapeModel model) {
                    FLogger.get(BeautyLogger.class).info("live ti beauty shape selected name:" + model.getName() + " progress:" + model.getProgress());
                    // Selection and progress changes both pass the model to the same
                    // applyTiBeautyShape call, so either path leaves the Ti SDK with the model's
                    // current progress.
                    mBeautySettings.applyTiBeautyShape(getTiSDKManager(), model);
                }

                @Override
                public void onBeautyShapeProgressChanged(TiBeautyShapeModel model) {
                    FLogger.get(BeautyLogger.class).info("live ti beauty shape progress changed name:" + model.getName() + " progress:" + model.getProgress());
                    mBeautySettings.applyTiBeautyShape(getTiSDKManager(), model);
                }
            });
        }
        return mTiBeautyShapeTabView;
    }

    private TiBeautyStickerTabView getTiBeautyStickerTabView() {
        if (mTiBeautyStickerTabView == null) {
            mTiBeautyStickerTabView = new TiBeautyStickerTabView(getContext(), null);
            // Unlike the other tabs, the sticker tab is seeded with one current model rather than
            // a list.
            mTiBeautyStickerTabView.setBeautyStickerModel(mBeautySettings.getTiStickerSettings().getBeautyStickerModel());

            mTiBeautyStickerTabView.setCallback(new BeautyStickerTabView.Callback<TiBeautyStickerModel>() {
                @Override
                public void onBeautyStickerSelected(TiBeautyStickerModel model) {
                    FLogger.get(BeautyLogger.class).info("live ti beauty sticker selected name:" + model.getName() + " fileName:" + model.getFile_name());
                    // The sticker is applied first and then stored as the current model, which is
                    // what applyBeauty() later reads back.
                    mBeautySettings.applyTiBeautySticker(getTiSDKManager(), model);
                    mBeautySettings.getTiStickerSettings().setBeautyStickerModel(model);
                }
            });
        }
        return mTiBeautyStickerTabView;
    }

    private TiBeautyTypeTabView getTiBeautyTypeTabView() {
        if (mTiBeautyTypeTabView == null) {
            mTiBeautyTypeTabView = new TiBeautyTypeTabView(getContext(), null);
            List<TiBeautyTypeModel> beautyTypes = mBeautySettings.getTiBeautyTypeSettings().getListBeautyType();
            mTiBeautyTypeTabView.setData(beautyTypes);

            mTiBeautyTypeTabView.setCallback(new BeautyTypeTabView.Callback<TiBeautyTypeModel>() {
                @Override
                public boolean checkBeautyType(TiBeautyTypeModel model) {
                    if (model.isReset()) {
                        showResetBeautyTypeDialog(1);
                        return false;
                    }
                    return true;
                }

                @Override
                public void onBeautyTypeSelected(TiBeautyTypeModel model) {
                    FLogger.get(BeautyLogger.class).info("live ti beauty type selected name:" + model.getName() + " progress:" + model.getProgress());
                    mBeautySettings.applyTiBeautyType(getTiSDKManager(), model);
                }

                @Override
                public void onBeautyTypeProgressChanged(TiBeautyTypeModel model) {
                    FLogger.get(BeautyLogger.class).info("live ti beauty type progress changed name:" + model.getName() + " progress:" + model.getProgress());
                    mBeautySettings.applyTiBeautyType(getTiSDKManager(), model);
                }
            });
        }
        return mTiBeautyTypeTabView;
    }

    /**
     * Filter changes from this tab go to the Ti SDK through LiveBeautySettings, not to mPushSDK as
     * in the Tencent filter tab.
     */
    public TiBeautyFilterTabView getTiBeautyFilterTabView() {
        if (mTiBeautyFilterTabView == null) {
            mTiBeautyFilterTabView = new TiBeautyFilterTabView(getContext(), null);
            List<TiBeautyFilterModel> beautyFilters = mBeautySettings.getTiBeautyFilterSettings().getListBeautyFilter();
            mTiBeautyFilterTabView.setData(beautyFilters);

            mTiBeautyFilterTabView.addCallback(new BeautyFilterTabView.Callback<TiBeautyFilterModel>() {
                @Override
                public void onBeautyFilterSelected(TiBeautyFilterModel model) {
                    FLogger.get(BeautyLogger.class).info("live ti beauty filter selected name:" + model.getName() + " progress:" + model.getProgress());
                    mBeautySettings.applyTiBeautyFilter(getTiSDKManager(), model);
                }

                @Override
                public void onBeautyFilterProgressChanged(TiBeautyFilterModel model) {
                    FLogger.get(BeautyLogger.class).info("live ti beauty filter progress changed name:" + model.getName() + " progress:" + model.getProgress());
                    mBeautySettings.applyTiBeautyFilter(getTiSDKManager(), model);
                }
            });
        }
        return mTiBeautyFilterTabView;
    }

    @Override
    protected void onResetBeautyType(int type) {
        FLogger.get(BeautyLogger.class).info("live tencent beauty type reset");
        // Restores the Tencent type settings, pushes the whole restored set to mPushSDK, and then
        // hands the fresh list to the tab view so the displayed values match what was applied.
        mBeautySettings.getTCBeautyTypeSettings().reset();
        mBeautySettings.applyTCBeautyType(mPushSDK);

        List<TCBeautyTypeModel> beautyTypes = mBeautySettings.getTCBeautyTypeSettings().getListBeautyType();
        getTCBeautyTypeTabView().setData(beautyTypes);
    }

    @Override
    protected void onResetBeautyShape(int type) {
        // Only type 1, the Ti shape settings, is reset; any other value leaves settings and tab
        // unchanged.
        if (type == 1) {
            FLogger.get(BeautyLogger.class).info("live ti beauty shape reset");
            mBeautySettings.getTiBeautyShapeSettings().reset();
            // The overload without a model reapplies the restored shape settings as a whole, then
            // the tab is refilled from the same lists.
            mBeautySettings.applyTiBeautyShape(getTiSDKManager());

            List<TiBeautyShapeModel> beautyShapes = mBeautySettings.getTiBeautyShapeSettings().getListBeautyShape();
            getTiBeautyShapeTabView().setData(beautyShapes);
        }
    }

    /**
     * Replays stored settings onto the SDKs without touching the tab views; for a type other than
     * 0 or 1 nothing is applied.
     */
    public void applyBeauty() {
        FLogger.get(BeautyLogger.class).info("live applyBeauty");
        if (getBeautySDKType() == 0) {
            mBeautySettings.applyTCBeautyFilter(mPushSDK);
            mBeautySettings.applyTCBeautyType(mPushSDK);
        } else if (getBeautySDKType() == 1) {
            // Type 1 replays the Tencent filter and type values too, matching the Tencent tabs it
            // registers, before the Ti shape settings.
            mBeautySettings.applyTCBeautyFilter(mPushSDK);
            mBeautySettings.applyTCBeautyType(mPushSDK);
            mBeautySettings.applyTiBeautyShape(getTiSDKManager());

            // The stored sticker is replayed only when the sticker settings and model both exist
            // and the model's state equals 3; any other state is skipped.
            if (mBeautySettings.getTiStickerSettings() != null && mBeautySettings.getTiStickerSettings().getBeautyStickerModel() != null) {
                TiBeautyStickerModel stickerModel = mBeautySettings.getTiStickerSettings().getBeautyStickerModel();
                if (stickerModel.getState() == 3) {
                    mBeautySettings.applyTiBeautySticker(getTiSDKManager(), stickerModel);
                }
            }
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Saving on every stop writes whatever the tabs changed while the dialog was open, after
        // the base class has handled its own stop.
        mBeautySettings.save();
    }

    @Override
    public void destroyBeauty() {
        // The base cleanup runs first; for type 1 the wrapper's sticker and filter are reset
        // before the wrapper is destroyed, and type 0 needs nothing extra here.
        super.destroyBeauty();
        FLogger.get(BeautyLogger.class).info("live destroyBeauty type:" + getBeautySDKType());
        if (getBeautySDKType() == 1) {
            TiSDKWrapper.getInstance().resetSticker();
            TiSDKWrapper.getInstance().resetFilter();
            TiSDKWrapper.getInstance().destroy();
        }
        FLogger.get(BeautyLogger.class).info("live destroyBeauty finish");
    }
}
