/*
 * Puts a KickAudienceView inside a dialog that it fills, creates that view once, and closes the
 * dialog from the view's onCancel.
 */
package com.raltedex.live.dialog.panel;

import android.app.Activity;
import android.view.ViewGroup;

import com.raltedex.module_live.appview.KickAudienceView;
import com.sd.lib.dialoger.b.FLifecycleDialoger;

public class KickAudienceDialog extends FLifecycleDialoger {

    public KickAudienceDialog(Activity activity) {
        super(activity);
        // Zero padding together with MATCH_PARENT params lets the view fill the whole dialog.
        setPadding(0, 0, 0, 0);

        getKickAudienceView().setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        setContentView(getKickAudienceView());
    }

    private KickAudienceView kickAudienceView;

    /**
     * Creates the view on the first call and returns the same instance afterwards, so the
     * constructor's two calls and onStarted all use one view.
     */
    public final KickAudienceView getKickAudienceView() {
        if (kickAudienceView == null) {
            kickAudienceView = new KickAudienceView(getActivity(), null) {
                @Override
                protected void onCancel() {
                    KickAudienceDialog.this.closeDialog();
                }
            };
        }
        return kickAudienceView;
    }

    @Override
    protected void onStarted() {
        super.onStarted();
        // Calls loadFriends(false) every time onStarted() runs, after super.onStarted().
        getKickAudienceView().loadFriends(false);
    }
}
