/*
 * Bottom dialog whose only content is a duration picker, a SelectTimeView subclass. Picking a
 * duration closes the dialog and then runs the view's own handling.
 */
package com.raltedex.live.module.smv.record.dialog;

import android.app.Activity;
import android.view.Gravity;
import android.view.ViewGroup;

import com.raltedex.live.module.smv.record.R;
import com.raltedex.live.module.smv.record.appview.SelectTimeView;
import com.sd.lib.dialoger.b.FLifecycleDialoger;

public class RecordBeautyPanelDialog extends FLifecycleDialoger {

    private SelectTimeView beautyView;

    public RecordBeautyPanelDialog(Activity activity) {
        super(activity, R.style.lib_dialoger_default);

        setPadding(0, 0, 0, 0);
        setGravity(Gravity.BOTTOM);
        setContentView(getBeautyView());
    }

    /**
     * Lazily created once in the constructor path. It overrides onDurationSelected so that
     * choosing a duration also dismisses this dialog.
     */
    public SelectTimeView getBeautyView() {
        if (beautyView == null) {
            beautyView = new SelectTimeView(getActivity(), null) {
                @Override
                protected void onDurationSelected(int duration) {
                    // The dialog's closeDialog() runs before the view's own duration handling.
                    RecordBeautyPanelDialog.this.closeDialog();
                    super.onDurationSelected(duration);
                }
            };
            // The view is made in code with no attributes, so the full width and content height
            // are set here before it becomes the dialog content.
            beautyView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        return beautyView;
    }
}
