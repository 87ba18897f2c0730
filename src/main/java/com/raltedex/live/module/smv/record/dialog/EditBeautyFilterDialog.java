/*
 * Bottom dialog that hosts a Tencent beauty filter list for the edit screen. Choosing a filter
 * sends its bitmap to the edit SDK's setCoverBitmap and its progress to setOutputFrameRate, while
 * moving the slider sends only the progress. The list of models is loaded once and shared between
 * the view and getFilterList().
 */
package com.raltedex.live.module.smv.record.dialog;

import android.app.Activity;
import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;

import com.raltedex.live.module.bty.appview.BeautyFilterTabView;
import com.raltedex.live.module.bty.tencent.appview.TCBeautyFilterView;
import com.raltedex.live.module.bty.tencent.model.TCBeautyFilterModel;
import com.raltedex.live.module.log.BeautyLogger;
import com.raltedex.live.module.smv.record.R;
import com.raltedex.live.module.smv.record.sdk.IEditVideoSDK;
import com.sd.lib.dialoger.b.FLifecycleDialoger;
import com.sd.lib.utils.FViewUtil;

import java.util.List;

public class EditBeautyFilterDialog extends FLifecycleDialoger {
    /**
     * Loaded once when the field is initialised. The same list object is given to the view and
     * returned by getFilterList().
     */
    private final List<TCBeautyFilterModel> filterList = TCBeautyFilterModel.getAll();
    private TCBeautyFilterView filterView;
    private ViewGroup container;
    private final IEditVideoSDK editVideoSDK;

    public EditBeautyFilterDialog(Activity activity, IEditVideoSDK editVideoSDK) {
        super(activity , R.style.lib_dialoger_default);

        setPadding(0, 0, 0, 0);
        setGravity(Gravity.BOTTOM);
        setContentView(R.layout.smv_dialog_edit_select_beauty_filter);
        container = (ViewGroup) findView(R.id.fl_container);
        // Assigned before getFilterView() is first called below; the view's callbacks read this
        // field whenever a filter event fires.
        this.editVideoSDK = editVideoSDK;

        // Creates the filter view here and puts it in place of the fl_container placeholder from
        // the inflated layout.
        FViewUtil.replaceView(container, getFilterView());
    }

    @Override
    protected void onCreated(Bundle savedInstanceState) {
        super.onCreated(savedInstanceState);
        // Repeats the bottom gravity and zero padding on the window itself once the dialog is
        // created, on top of the dialoger settings made in the constructor.
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.getDecorView().setPadding(0, 0, 0, 0);
    }

    public List<TCBeautyFilterModel> getFilterList() {
        return filterList;
    }

    /**
     * Built lazily only once; later calls return the same view with its single callback.
     */
    public TCBeautyFilterView getFilterView() {
        if (filterView == null) {
            filterView = new TCBeautyFilterView(getActivity(), null);
            filterView.setData(filterList);
            filterView.addCallback(new BeautyFilterTabView.SelectionCallback<TCBeautyFilterModel>() {

                @Override
                public void onSelected(TCBeautyFilterModel model) {
                    com.sd.lib.log.FLogger.get(BeautyLogger.class).info("edit tencent beauty filter selected name:" + model.getName() + " progress:" + model.getProgress());
                    // Selecting sets the bitmap first and then the progress; a progress change
                    // alone only repeats the second call.
                    editVideoSDK.setCoverBitmap(model.getFilterBitmap());
                    editVideoSDK.setOutputFrameRate(model.getProgress());
                }

                @Override
                public void onProgressChanged(TCBeautyFilterModel model) {
                    com.sd.lib.log.FLogger.get(BeautyLogger.class).info("edit tencent beauty filter progress changed name:" + model.getName() + " progress:" + model.getProgress());
                    editVideoSDK.setOutputFrameRate(model.getProgress());
                }
            });
        }
        return filterView;
    }
}
