/*
 * Hosts a ChatContactsView that fills the width and is half the screen tall, and closes itself
 * when a ChatDialogCloseEvent with type 0 arrives on the event bus. The observer is only
 * registered between onStarted and onStopped, so events posted while the dialog is not started are
 * not seen.
 */
package com.raltedex.live.dialog;

import android.app.Activity;
import android.view.ViewGroup;

import com.raltedex.live.R;
import com.raltedex.live.appview.ChatContactsView;
import com.raltedex.live.event.ChatDialogCloseEvent;

public class AppViewDialog extends LiveActivityDialog
{
    private final com.sd.lib.eventbus.FEventObserver<ChatDialogCloseEvent> eventListener = new com.sd.lib.eventbus.FEventObserver<ChatDialogCloseEvent>()
    {
        @Override
        public void onEvent(ChatDialogCloseEvent event)
        {
            // Any other type is ignored, including the type 1 event that ChatInputDialog posts
            // from its left click.
            if (event.type == 0)
            {
                closeDialog();
            }
        }
    };

    public AppViewDialog(Activity context)
    {
        super(context, R.style.lib_dialoger_default);
        initView();
    }

    private void initView()
    {
        ChatContactsView ccv = new ChatContactsView(getActivity(), null);
        // The height is half of com.sd.lib.utils.context.FResUtil.getScreenHeight() and the width fills the parent.
        ccv.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, com.sd.lib.utils.context.FResUtil.getScreenHeight() / 2));
        setContentView(ccv);

        setCanceledOnTouchOutside(true);
        setPadding(0, 0, 0, 0);
    }

    @Override
    protected void onStarted()
    {
        super.onStarted();
        // Registered in onStarted() and released in onStopped(), which keeps the listener paired with the
        // dialog's lifetime.
        eventListener.register();
    }

    @Override
    protected void onStopped()
    {
        super.onStopped();
        eventListener.unregister();
    }
}
