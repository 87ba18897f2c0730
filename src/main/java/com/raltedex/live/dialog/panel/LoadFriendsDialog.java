/*
 * Puts a LoadFriendsView inside a dialog that it fills, creates that view once, and closes the
 * dialog from the view's onCancel.
 */
package com.raltedex.live.dialog.panel;

import android.app.Activity;
import android.view.ViewGroup;

import com.raltedex.module_live.appview.LoadFriendsView;
import com.sd.lib.dialoger.b.FLifecycleDialoger;

public class LoadFriendsDialog extends FLifecycleDialoger {

    public LoadFriendsDialog(Activity activity) {
        super(activity);
        // Zero padding together with MATCH_PARENT params lets the view fill the whole dialog.
        setPadding(0, 0, 0, 0);

        getFriendsView().setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        setContentView(getFriendsView());
    }

    private LoadFriendsView friendsView;

    /**
     * Creates the view on the first call and returns the same instance afterwards, so the
     * constructor and onStarted use one view.
     */
    public final LoadFriendsView getFriendsView() {
        if (friendsView == null) {
            friendsView = new LoadFriendsView(getActivity(), null) {
                @Override
                protected void onCancel() {
                    LoadFriendsDialog.this.closeDialog();
                }
            };
        }
        return friendsView;
    }

    @Override
    protected void onStarted() {
        super.onStarted();
        // Calls loadFriends(false) every time onStarted() runs, after super.onStarted().
        getFriendsView().loadFriends(false);
    }
}
