package com.raltedex.live.dialog.panel;

import android.app.Activity;
import android.view.ViewGroup;

import com.raltedex.module_live.appview.KickAudienceView;
import com.sd.lib.dialoger.b.b;

/**
 * Holds a KickAudienceView that fills the dialog in both directions.
 */
public class KickAudienceDialog extends b {

    public KickAudienceDialog(Activity activity) {
        super(activity);
        a(0, 0, 0, 0);

        // The first getKickAudienceView() call creates the view, so it exists before it is added
        // here.
        getKickAudienceView().setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        a(getKickAudienceView());
    }

    private KickAudienceView kickAudienceView;

    public final KickAudienceView getKickAudienceView() {
        if (kickAudienceView == null) {
            kickAudienceView = new KickAudienceView(p(), null) {
                @Override
                protected void onCancel() {
                    KickAudienceDialog.this.A();
                }
            };
        }
        return kickAudienceView;
    }

    @Override
    protected void w_() {
        super.w_();
        // Calls loadFriends(false) every time w_() runs, after super.w_().
        getKickAudienceView().loadFriends(false);
    }
}
