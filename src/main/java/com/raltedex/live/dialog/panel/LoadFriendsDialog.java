package com.raltedex.live.dialog.panel;

import android.app.Activity;
import android.view.ViewGroup;

import com.raltedex.module_live.appview.LoadFriendsView;
import com.sd.lib.dialoger.b.b;

/**
 * Holds a LoadFriendsView that fills the dialog in both directions.
 */
public class LoadFriendsDialog extends b {

    public LoadFriendsDialog(Activity activity) {
        super(activity);
        a(0, 0, 0, 0);

        // The first getFriendsView() call creates the view, so it exists before it is added here.
        getFriendsView().setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        a(getFriendsView());
    }

    private LoadFriendsView friendsView;

    public final LoadFriendsView getFriendsView() {
        if (friendsView == null) {
            friendsView = new LoadFriendsView(p(), null) {
                @Override
                protected void onCancel() {
                    LoadFriendsDialog.this.A();
                }
            };
        }
        return friendsView;
    }

    @Override
    protected void w_() {
        super.w_();
        // Calls loadFriends(false) every time w_() runs, after super.w_().
        getFriendsView().loadFriends(false);
    }
}
