/*
 * Shows popup notices for the live room by passing every incoming IM message to a PopMsgAnimQueue.
 * The queue calls back into popCallback to build a PopMsgView for a CustomMsgPopMsg and to attach
 * it to popContainer, and it asks popCallback for the activity tag used by its stream lookups. The
 * constructor creates the queue with that tag and registers popCallback with EventRegistry, and
 * the queue is torn down when the activity is destroyed.
 */
package com.raltedex.module_live.appview;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.raltedex.live.R;
import com.raltedex.live.model.custommsg.CustomMsgPopMsg;
import com.raltedex.module_live.animator.AnimatorView;
import com.raltedex.module_live.appview.notice.PopMsgView;
import com.raltedex.module_live.animqueue.PopMsgAnimQueue;
import com.sd.lib.im.msg.ImMessage;
import com.sd.lib.stream.EventRegistry;
import com.sd.lib.stream.EventTarget;

public class PopMessageView extends LiveRoomView {

    /**
     * The host that PopMsgAnimQueue calls: createView builds and fills a popup view, and
     * attachView places it on screen.
     */
    private final PopMsgAnimQueue.PopMsgViewHost popCallback = new PopMsgAnimQueue.PopMsgViewHost()
    {
        @Override
        public AnimatorView createView(CustomMsgPopMsg msg)
        {
            PopMsgView view = new PopMsgView(getContext(), null);
            view.setMsg(msg);
            return view;
        }

        @Override
        public void attachView(AnimatorView view)
        {
            // popContainer is assigned in the constructor after this field is initialized, so this
            // works only when the queue calls it after construction.
            popContainer.addView((View) view);
        }

        @Override
        public Object getTagForStream(Class<? extends com.sd.lib.event.EventTarget> cls)
        {
            // Every stream lookup from the queue resolves to the same activity tag that was passed
            // to its constructor.
            return getStreamTagActivity();
        }
    };

    private ViewGroup         popContainer;
    private final PopMsgAnimQueue   popController;

    public PopMessageView(Context context, AttributeSet attrs)
    {
        super(context, attrs);

        setContentView(R.layout.room_view_pop_msg_control);

        popContainer = (ViewGroup) findViewById(R.id.ll_pop_container);
        popController = new PopMsgAnimQueue(getStreamTagActivity());
        // popCallback is registered with this view passed as the second argument of register.
        EventRegistry.getInstance().register(popCallback, this);
    }

    @Override
    public void onMessage(ImMessage message)
    {
        super.onMessage(message);
        // The message is forwarded to the queue after the base handling, whatever its type.
        popController.onMessage(message);
    }

    @Override
    public void onActivityDestroy(Activity activity)
    {
        super.onActivityDestroy(activity);
        // The queue is torn down together with the activity.
        popController.onDestroy();
    }
}
