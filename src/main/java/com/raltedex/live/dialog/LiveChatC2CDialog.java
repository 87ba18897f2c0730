/*
 * Shows the private-chat contacts list in a dialog half the screen tall. The dialog dismisses
 * itself when an ELivePrivateChatDialogDissmis event with close type 0 arrives. The observer is
 * registered in onStart and unregistered in onStop, so only a started dialog reacts to the event.
 */
package com.raltedex.live.dialog;

import android.app.Activity;
import android.view.ViewGroup;

import com.raltedex.live.R;
import com.raltedex.live.appview.LiveChatContactsView;
import com.raltedex.live.event.ELivePrivateChatDialogDissmis;
import com.sd.lib.eventbus.FEventObserver;
import com.sd.lib.utils.context.FResUtil;

public class LiveChatC2CDialog extends LiveBaseDialog
{
    public LiveChatC2CDialog(Activity activity)
    {
        super(activity, R.style.lib_dialoger_default);
        init();
    }

    private void init()
    {
        LiveChatContactsView view = new LiveChatContactsView(getOwnerActivity(), null);
        // The height is half the screen height in pixels, so 1920 gives 960, and the width fills
        // the parent.
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, FResUtil.getScreenHeight() / 2));
        setContentView(view);
        setCanceledOnTouchOutside(true);

        setPadding(0, 0, 0, 0);
    }

    @Override
    protected void onStart()
    {
        super.onStart();
        mELivePrivateChatDialogDissmisFEventObserver.register();
    }

    @Override
    protected void onStop()
    {
        super.onStop();
        mELivePrivateChatDialogDissmisFEventObserver.unregister();
    }

    private final FEventObserver<ELivePrivateChatDialogDissmis> mELivePrivateChatDialogDissmisFEventObserver = new FEventObserver<ELivePrivateChatDialogDissmis>()
    {
        @Override
        public void onEvent(ELivePrivateChatDialogDissmis event)
        {
            // Other close types are ignored, so only type 0 closes this dialog.
            if (event.dialog_close_type == 0)
            {
                dismiss();
            }
        }
    };
}
