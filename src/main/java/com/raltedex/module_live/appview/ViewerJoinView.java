/*
 * Shows viewer-entry notices inside a live room view. Each IM message is forwarded to a
 * ViewerJoinAnimQueue. A host bound to the EventRegistry against this view builds a notice view
 * from a CustomMsgViewerJoin, adds it to this layout, and answers getTagForStream with the same
 * activity tag the queue was built with. The queue is destroyed together with the activity.
 */
package com.raltedex.module_live.appview;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.raltedex.live.model.custommsg.CustomMsgViewerJoin;
import com.raltedex.module_live.animator.AnimatorView;
import com.raltedex.module_live.animqueue.ViewerJoinAnimQueue;
import com.raltedex.module_live.animqueue.ViewerJoinAnimQueue.ViewerJoinAnimHost;
import com.sd.lib.event.EventRegistry;
import com.sd.lib.event.EventTarget;
import com.sd.lib.im.msg.ImMessage;

public class ViewerJoinView extends LiveRoomView
{

    private final ViewerJoinAnimHost joinListener = new ViewerJoinAnimHost()
    {

        @Override
        public AnimatorView createView(CustomMsgViewerJoin msg)
        {
            // The fully qualified name is needed because the notice view has the same simple name
            // as this class.
            final com.raltedex.module_live.appview.notice.ViewerJoinView view = new com.raltedex.module_live.appview.notice.ViewerJoinView(getContext(), null);
            view.setData(msg);
            return view;
        }

        @Override
        public void attachView(AnimatorView view)
        {
            // The created view must be a View subclass, since it is cast before being added.
            addView((View) view);
        }

        @Override
        public Object getTagForStream(Class<? extends EventTarget> aClass)
        {
            return getStreamTagActivity();
        }
    };

    /**
     * Built during field initialization, after the LiveRoomView constructor returns and before the
     * binding in the constructor body.
     */
    private final ViewerJoinAnimQueue joinController = new ViewerJoinAnimQueue(getStreamTagActivity());

    public ViewerJoinView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        EventRegistry.getInstance().bind(joinListener, this);
    }

    @Override
    public void onMessage(ImMessage message)
    {
        super.onMessage(message);
        //进场动画遍历
        joinController.onMessage(message);
    }

    @Override
    public void onActivityDestroy(Activity activity)
    {
        super.onActivityDestroy(activity);
        joinController.onDestroy();
    }
}
