/*
 * Shows large-gift notices carried by IM messages. The constructor inflates the layout, finds the
 * container, creates a LargeGiftAnimQueue tied to the stream-tag activity, and registers the host
 * with EventRegistry. Messages are forwarded to the queue. The host builds a LargeGiftView for
 * each gift model and adds it to the container. Taps go to the LargeGiftCallback, and the queue is
 * destroyed together with the activity.
 */
package com.raltedex.module_live.appview;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.raltedex.live.R;
import com.raltedex.live.model.custommsg.CustomMsgLargeGift;
import com.raltedex.module_live.animator.AnimatorView;
import com.raltedex.module_live.animqueue.LargeGiftAnimQueue;
import com.sd.lib.event.EventRegistry;

public class LargeGiftInfoView extends LiveRoomView
{
    public LargeGiftInfoView(Context context, AttributeSet attrs)
    {
        super(context, attrs);

        setContentView(R.layout.room_view_large_gift_info_control);

        container = findViewById(R.id.fl_container_large_gift_info);

        // Uses the same activity that getTagForStream returns, so the queue and the host resolve
        // to one stream tag.
        largeGiftManager = new LargeGiftAnimQueue(getStreamTagActivity());
        // Registers the host callback with this view as the binding owner.
        EventRegistry.getInstance().bind(animatorCallback, this);
    }

    private final LargeGiftAnimQueue largeGiftManager;
    private ViewGroup container;

    public void setCallback(LargeGiftCallback callback)
    {
        this.callback = callback;
    }

    private LargeGiftCallback callback;

    @Override
    public void onMessage(com.sd.lib.im.msg.ImMessage imMessage)
    {
        super.onMessage(imMessage);
        // The base class handles the message first; then the queue gets it to pick out large-gift
        // messages.
        largeGiftManager.onMessage(imMessage);
    }

    @Override
    public void onActivityDestroy(Activity activity)
    {
        super.onActivityDestroy(activity);
        // Releases the queue when the hosting activity is destroyed.
        largeGiftManager.onDestroy();
    }

    private final LargeGiftAnimQueue.LargeGiftViewHost animatorCallback = new LargeGiftAnimQueue.LargeGiftViewHost()
    {
        @Override
        public AnimatorView createView(CustomMsgLargeGift model)
        {
            // Each model gets its own new notice view with no reuse, and the queue receives that
            // view.
            final com.raltedex.module_live.appview.notice.LargeGiftView notice = new com.raltedex.module_live.appview.notice.LargeGiftView(getContext(), null);
            notice.setData(model);
            notice.setOnClickListener(new OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    // Passes the clicked notice's model to whatever was set through setCallback.
                    callback.onLargeGiftClick(model);
                }
            });
            return notice;
        }

        @Override
        public void attachView(AnimatorView view)
        {
            // Each created view is stacked into the same container.
            container.addView((View) view);
        }

        @Override
        public Object getTagForStream(Class<? extends com.sd.lib.event.EventTarget> eventClazz)
        {
            return getStreamTagActivity();
        }
    };

    public interface LargeGiftCallback
    {
        void onLargeGiftClick(CustomMsgLargeGift model);
    }
}
