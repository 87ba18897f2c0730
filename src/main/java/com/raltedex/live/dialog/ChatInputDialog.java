/*
 * Shows a PrivateChatView at half the screen height and makes it taller by the height of the
 * bottom extension view that the chat view reports. The bottom-extend callback points the height
 * watcher at the new view, or clears it and restores the base height. The watcher adds each
 * reported height to the base. Closing posts a ChatDialogCloseEvent on the shared bus, from the
 * left click with type 1 and from a touch above the content. onStopped detaches the watcher.
 */
package com.raltedex.live.dialog;

import android.app.Activity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.raltedex.live.R;
import com.raltedex.live.event.ChatDialogCloseEvent;
import com.raltedex.live.module.chat.appview.PrivateChatView;
import com.sd.lib.views.FObservableLayout;

public class ChatInputDialog extends LiveActivityDialog
{

    private PrivateChatView chatView;

    /**
     * Worked out once when the dialog is built. For example, a 1920 px screen gives 960, and that
     * value stays even if the screen size later changes.
     */
    private final int halfScreenHeight = (int) (com.sd.lib.utils.context.FResUtil.getScreenHeight() * 0.5f);

    public ChatInputDialog(Activity context, String color)
    {
        super(context, R.style.lib_dialoger_default);
        chatView = new PrivateChatView(context, color);
        chatView.setClickListener(new PrivateChatView.OnLeftClickListener()
        {
            @Override
            public void onLeftClick()
            {
                ChatDialogCloseEvent event = new ChatDialogCloseEvent();
                event.type = 1;
                com.sd.lib.eventbus.FEventBus.getDefault().post(event);
                closeDialog();
            }
        });
        // keyboardListener is declared further down, but as a field initializer it is already set
        // when this callback is created and run.
        chatView.setBottomExtendListener(new FObservableLayout.a()
        {
            @Override
            public void a(View view, View currentView)
            {
                // A null current view means the extension went away, so tracking stops and the
                // chat view drops back to the base height.
                if (currentView == null) {
                    keyboardListener.setView(null);
                    com.sd.lib.utils.FViewUtil.setHeight(chatView, halfScreenHeight);
                } else {
                    keyboardListener.setView(currentView);
                    // After switching views, the watcher is asked for the current value so the
                    // height matches the new view without waiting for a change.
                    keyboardListener.notifyCurrentValue();
                }
            }
        });
        chatView.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, halfScreenHeight));
        setContentView(chatView);
        // Outside touches are not auto-cancelled; onTouchOutside decides instead, and closes only
        // for touches above the content.
        setCanceledOnTouchOutside(false);
        setPadding(0, 0, 0, 0);
    }

    // 随底部扩展视图的高度变化调整聊天视图高度
    private final com.sd.lib.g.a.c.FViewHeightWatcher<View> keyboardListener = new com.sd.lib.g.a.c.FViewHeightWatcher<View>() {
        @Override
        protected void onValueChanged(View source, Integer oldValue, Integer newValue) {
            // When there is no new value, the height is left alone.
            if (newValue != null) {
                // For example, with a base of 960 and a reported extension of 600, the chat view
                // becomes 1560 px tall.
                com.sd.lib.utils.FViewUtil.setHeight(chatView, halfScreenHeight + newValue);
            }
        }
    };

    @Override
    public boolean onTouchOutside(MotionEvent event)
    {
        boolean intercept = super.onTouchOutside(event);

        // 触摸点在内容区域上方时关闭
        int[] locationWindow = com.sd.lib.utils.FViewUtil.getLocationInWindow(getContentView(), null);
        // The input is reset and a close event posted before closeDialog(). The result from super is
        // returned either way.
        if (locationWindow[1] > (event.getRawY()))
        {
            chatView.resetInput();
            ChatDialogCloseEvent event2 = new ChatDialogCloseEvent();
            com.sd.lib.eventbus.FEventBus.getDefault().post(event2);
            closeDialog();
        }

        return intercept;
    }

    @Override
    protected void onStopped()
    {
        super.onStopped();
        // Detaches the watcher so height changes are no longer applied to the chat view after the
        // dialog stops.
        keyboardListener.setView(null);
    }
}
