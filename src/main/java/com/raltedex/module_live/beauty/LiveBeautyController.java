/*
 * Builds the live-stream beauty panel on top of BeautyResetDialog and routes each user change
 * either straight to the Tencent pusher or, through LiveBeautySettings, to the TiSDKManager held
 * by TiSdkWrapper. getTabCount() picks the setup: 0 gives Tencent filter and type tabs, and 1 adds
 * Ti shape and sticker tabs. Each tab view is built lazily by its getter, filled from the shared
 * settings object and given its callback once, so later calls return the same view. applyBeauty
 * replays the stored settings, onStop saves them, and onReady tears down the Ti SDK when the Ti
 * tabs are in use.
 */
package com.raltedex.module_live.beauty;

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
import com.raltedex.live.module.livesdk.tencent.pushcontrol.TencentBeautyPushSDK;
import com.raltedex.live.module.log.BeautyLogger;
import com.raltedex.module_live.model.LiveBeautySettings;
import com.sd.lib.logger.ObjectProvider;

import java.util.List;

public class LiveBeautyController extends BeautyResetDialog
{
    /**
     * Receives Tencent filter and type changes, both from the view callbacks and from the replay
     * and reset methods.
     */
    private final TencentBeautyPushSDK pusher;
    /**
     * Holds the beauty state for this controller: the views are filled from it, callbacks write
     * into it, and onStop saves it.
     */
    private final LiveBeautySettings settings = new LiveBeautySettings();

    private TCBeautyFilterView tencentFilterView; // 腾讯美颜 - 美颜风格
    private TCBeautyTypeView tencentTypeView; // 腾讯美颜 - 美颜选项
    private TiBeautyShapeView tiShapeView; // 天谱美颜 - 美型
    private TiBeautyStickerView tiStickerView; // 天谱美颜 - 贴纸

    public LiveBeautyController(Activity activity, TencentBeautyPushSDK pusher)
    {
        super(activity);
        this.pusher = pusher;
        initTabs();
    }

    private void initTabs()
    {
        // Any tab count other than 0 or 1 sets no tab handler at all.
        if (getTabCount() == 0)
        {
            getTypeView().setTabHandler(
                    BeautySettingsView.createFilterTab(getTencentFilterView()),
                    BeautySettingsView.createTypeTab(getTencentTypeView())
            );
        } else if (getTabCount() == 1)
        {
            getTypeView().setTabHandler(
                    BeautySettingsView.createFilterTab(getTencentFilterView()),
                    BeautySettingsView.createTypeTab(getTencentTypeView()),
                    BeautySettingsView.createShapeTab(getTiShapeView()),
                    BeautySettingsView.createStickerTab(getTiStickerView())
            );
        }
    }

    private TiSDKManager getTiSdkManager()
    {
        // Looked up from the singleton on every call rather than kept in a field.
        return TiSdkWrapper.getInstance().getSdkManager();
    }

    private TCBeautyFilterView getTencentFilterView()
    {
        // Creation, data and callback are set only on the first call; later calls reuse this
        // instance.
        if (tencentFilterView == null)
        {
            tencentFilterView = new TCBeautyFilterView(getContext(), null);
            List<TCBeautyFilterModel> listBeautyFilter = settings.getTCBeautyFilterSettings().getListBeautyFilter();
            tencentFilterView.setData(listBeautyFilter);
            tencentFilterView.addCallback(new BeautyFilterTabView.SelectionCallback<TCBeautyFilterModel>()
            {
                @Override
                public void onSelected(TCBeautyFilterModel item)
                {
                    // Each callback logs the item name and progress before forwarding the change.
                    ObjectProvider.get(BeautyLogger.class).info("live tencent beauty filter selected name:" + item.getName() + " progress:" + item.getProgress());
                    // Selecting a filter sends its bitmap and then its strength; a progress change
                    // only re-sends the strength, since the filter image is unchanged.
                    pusher.setBeautyFilter(item.getFilterBitmap());
                    pusher.setBeautyFilterProgress(item.getProgress());
                }

                @Override
                public void onProgressChanged(TCBeautyFilterModel item)
                {
                    ObjectProvider.get(BeautyLogger.class).info("live tencent beauty filter progress changed name:" + item.getName() + " progress:" + item.getProgress());
                    pusher.setBeautyFilterProgress(item.getProgress());
                }
            });
        }
        return tencentFilterView;
    }

    private TCBeautyTypeView getTencentTypeView()
    {
        if (tencentTypeView == null)
        {
            tencentTypeView = new TCBeautyTypeView(getContext(), null);
            List<TCBeautyTypeModel> listBeautyType = settings.getTCBeautyTypeSettings().getListBeautyType();
            tencentTypeView.setData(listBeautyType);
            tencentTypeView.setCallback(new BeautyTypeTabView.TypeCallback<TCBeautyTypeModel>()
            {
                @Override
                public boolean shouldSelect(TCBeautyTypeModel item)
                {
                    // 类型0为重置项
                    if (item.getType() == 0)
                    {
                        // The reset entry triggers a reset with argument 0 and returns false to
                        // decline selecting it.
                        resetBeautyType(0);
                        return false;
                    }
                    return true;
                }

                @Override
                public void onSelected(TCBeautyTypeModel item)
                {
                    ObjectProvider.get(BeautyLogger.class).info("live tencent beauty type selected name:" + item.getName() + " progress:" + item.getProgress());
                    // Recording the selection in settings keeps it with the state that onStop
                    // saves; a progress change only re-sends type and level to the pusher.
                    settings.getTCBeautyTypeSettings().setSelectedBeautyStyle(item);
                    pusher.setBeautyType(item.getType(), item.getProgress());
                }

                @Override
                public void onProgressChanged(TCBeautyTypeModel item)
                {
                    ObjectProvider.get(BeautyLogger.class).info("live tencent beauty type progress changed name:" + item.getName() + " progress:" + item.getProgress());
                    pusher.setBeautyType(item.getType(), item.getProgress());
                }
            });
        }
        return tencentTypeView;
    }

    private TiBeautyShapeView getTiShapeView()
    {
        if (tiShapeView == null)
        {
            tiShapeView = new TiBeautyShapeView(getContext(), null);
            List<TiBeautyShapeModel> listBeautyShape = settings.getTiBeautyShapeSettings().getListBeautyShape();
            tiShapeView.setData(listBeautyShape);
            tiShapeView.setCallback(new BeautyShapeTabView.ShapeCallback<TiBeautyShapeModel>()
            {
                @Override
                public boolean shouldSelect(TiBeautyShapeModel item)
                {
                    if (item.isReset())
                    {
                        // 1 is the value applyBeautyShape handles as the Ti shape reset; returning
                        // false declines selecting the reset entry.
                        resetBeautyShape(1);
                        return false;
                    }
                    return true;
                }

                @Override
                public void onSelected(TiBeautyShapeModel item)
                {
                    ObjectProvider.get(BeautyLogger.class).info("live ti beauty shape selected name:" + item.getName() + " progress:" + item.getProgress());
                    // Selection and progress changes are handled the same way: the item is applied
                    // through settings with the current TiSDKManager.
                    settings.applyTiBeautyShape(getTiSdkManager(), item);
                }

                @Override
                public void onProgressChanged(TiBeautyShapeModel item)
                {
                    ObjectProvider.get(BeautyLogger.class).info("live ti beauty shape progress changed name:" + item.getName() + " progress:" + item.getProgress());
                    settings.applyTiBeautyShape(getTiSdkManager(), item);
                }
            });
        }
        return tiShapeView;
    }

    private TiBeautyStickerView getTiStickerView()
    {
        if (tiStickerView == null)
        {
            tiStickerView = new TiBeautyStickerView(getContext(), null);
            // Seeds the view with the sticker model last stored in settings.
            tiStickerView.setBeautyStickerModel(settings.getTiStickerSettings().getBeautyStickerModel());
            tiStickerView.setCallback(new BeautyStickerTabView.StickerCallback<TiBeautyStickerModel>()
            {
                @Override
                public void onSelected(TiBeautyStickerModel item)
                {
                    ObjectProvider.get(BeautyLogger.class).info("live ti beauty sticker selected name:" + item.getName() + " fileName:" + item.getFile_name());
                    // The sticker is applied first and then stored as the current model, which
                    // applyBeauty reads when replaying.
                    settings.applyTiBeautySticker(getTiSdkManager(), item);
                    settings.getTiStickerSettings().setBeautyStickerModel(item);
                }
            });
        }
        return tiStickerView;
    }

    private TiBeautyTypeView tiTypeView; // 天谱美颜 - 美颜选项

    /**
     * Built like the Tencent type view, but changes are applied through settings to the Ti SDK,
     * and its reset entry calls resetBeautyType with 1.
     */
    private TiBeautyTypeView getTiTypeView()
    {
        if (tiTypeView == null)
        {
            tiTypeView = new TiBeautyTypeView(getContext(), null);
            List<TiBeautyTypeModel> listBeautyType = settings.getTiBeautyTypeSettings().getListBeautyType();
            tiTypeView.setData(listBeautyType);
            tiTypeView.setCallback(new BeautyTypeTabView.TypeCallback<TiBeautyTypeModel>()
            {
                @Override
                public boolean shouldSelect(TiBeautyTypeModel item)
                {
                    if (item.isReset())
                    {
                        resetBeautyType(1);
                        return false;
                    }
                    return true;
                }

                @Override
                public void onSelected(TiBeautyTypeModel item)
                {
                    ObjectProvider.get(BeautyLogger.class).info("live ti beauty type selected name:" + item.getName() + " progress:" + item.getProgress());
                    settings.applyTiBeautyType(getTiSdkManager(), item);
                }

                @Override
                public void onProgressChanged(TiBeautyTypeModel item)
                {
                    ObjectProvider.get(BeautyLogger.class).info("live ti beauty type progress changed name:" + item.getName() + " progress:" + item.getProgress());
                    settings.applyTiBeautyType(getTiSdkManager(), item);
                }
            });
        }
        return tiTypeView;
    }

    private TiBeautyFilterView tiFilterView; // 天谱美颜 - 美颜风格

    /**
     * Public lazy getter; both selection and progress changes reapply the item through settings to
     * the Ti SDK.
     */
    public TiBeautyFilterView getTiFilterView()
    {
        if (tiFilterView == null)
        {
            tiFilterView = new TiBeautyFilterView(getContext(), null);
            List<TiBeautyFilterModel> listBeautyFilter = settings.getTiBeautyFilterSettings().getListBeautyFilter();
            tiFilterView.setData(listBeautyFilter);
            tiFilterView.addCallback(new BeautyFilterTabView.SelectionCallback<TiBeautyFilterModel>()
            {
                @Override
                public void onSelected(TiBeautyFilterModel item)
                {
                    ObjectProvider.get(BeautyLogger.class).info("live ti beauty filter selected name:" + item.getName() + " progress:" + item.getProgress());
                    settings.applyTiBeautyFilter(getTiSdkManager(), item);
                }

                @Override
                public void onProgressChanged(TiBeautyFilterModel item)
                {
                    ObjectProvider.get(BeautyLogger.class).info("live ti beauty filter progress changed name:" + item.getName() + " progress:" + item.getProgress());
                    settings.applyTiBeautyFilter(getTiSdkManager(), item);
                }
            });
        }
        return tiFilterView;
    }

    @Override
    protected void applyBeautyType(int type)
    {
        ObjectProvider.get(BeautyLogger.class).info("live tencent beauty type reset");
        // Restores the Tencent type defaults, pushes them to the pusher, then refills the view
        // with the reset list; the getter creates the view if it does not exist yet.
        settings.getTCBeautyTypeSettings().reset();
        settings.applyTCBeautyType(pusher);
        List<TCBeautyTypeModel> listBeautyType = settings.getTCBeautyTypeSettings().getListBeautyType();
        getTencentTypeView().setData(listBeautyType);
    }

    @Override
    protected void applyBeautyShape(int type)
    {
        if (type == 0)
        {

        } else if (type == 1)
        {
            ObjectProvider.get(BeautyLogger.class).info("live ti beauty shape reset");
            // Same sequence for Ti shapes: reset the settings, apply the whole shape set, then
            // refresh the view with the reset list.
            settings.getTiBeautyShapeSettings().reset();
            settings.applyTiBeautyShape(getTiSdkManager());
            List<TiBeautyShapeModel> listBeautyShape = settings.getTiBeautyShapeSettings().getListBeautyShape();
            getTiShapeView().setData(listBeautyShape);
        }
    }

    public void applyBeauty()
    {
        ObjectProvider.get(BeautyLogger.class).info("live applyBeauty");
        // Tencent filter and type are replayed in both setups; with the Ti tabs, shapes are
        // replayed too.
        if (getTabCount() == 0)
        {
            settings.applyTCBeautyFilter(pusher);
            settings.applyTCBeautyType(pusher);
        } else if (getTabCount() == 1)
        {
            settings.applyTCBeautyFilter(pusher);
            settings.applyTCBeautyType(pusher);
            settings.applyTiBeautyShape(getTiSdkManager());
            // A sticker is replayed only if sticker settings and a stored model exist and the
            // model's state equals 3.
            if (settings.getTiStickerSettings() != null && settings.getTiStickerSettings().getBeautyStickerModel() != null)
            {
                TiBeautyStickerModel beautyStickerModel = settings.getTiStickerSettings().getBeautyStickerModel();
                if (beautyStickerModel.getState() == 3)
                {
                    settings.applyTiBeautySticker(getTiSdkManager(), beautyStickerModel);
                }
            }
        }
    }

    @Override
    protected void onStop()
    {
        super.onStop();
        // The dialog stops when it is dismissed, so every change made while it was open is saved.
        settings.save();
    }

    @Override
    public void onReady()
    {
        super.onReady();
        ObjectProvider.get(BeautyLogger.class).info("live destroyBeauty type:" + getTabCount());
        // Only the setup with Ti tabs clears the Ti sticker and filter and then destroys the
        // wrapper; with tab count 0 the method only logs.
        if (getTabCount() == 1)
        {
            TiSdkWrapper.getInstance().resetSticker();
            TiSdkWrapper.getInstance().resetFilter();
            TiSdkWrapper.getInstance().destroy();
        }
        ObjectProvider.get(BeautyLogger.class).info("live destroyBeauty finish");
    }

}
