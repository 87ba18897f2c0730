/*
 * Plays viewer-join entries one at a time for senders that LiveUtils.isJrUser accepts and whose
 * message has no anim config list, ticking at an interval of 500. Joins that do have configs are
 * left to ViewerJoinGifQueue, whose shouldQueue applies the opposite config test. dispatch keeps
 * the head queued until the player's onFinish removes it, and stops the looper once the list is
 * empty and the player is idle.
 */
package com.raltedex.module_live.animqueue;

import com.raltedex.live.model.custommsg.CustomMsgViewerJoin;
import com.raltedex.module_live.animator.AnimatorView;
import com.raltedex.module_live.animator.manager.AnimatorBusiness;
import com.raltedex.module_live.model.GifConfigModel;
import com.raltedex.module_live.utils.LiveUtils;
import com.sd.lib.event.EventTarget;

import java.util.List;

public class ViewerJoinAnimQueue extends ViewerJoinQueue
{
    private ViewerJoinAnimHost animHost;

    public ViewerJoinAnimQueue(String tag)
    {
        super(tag);
        setInterval(500);
    }

    private ViewerJoinAnimHost getAnimHost()
    {
        if (animHost == null)
        {
            animHost = get(ViewerJoinAnimHost.class);
        }
        return animHost;
    }

    @Override
    protected boolean shouldQueue(CustomMsgViewerJoin data)
    {
        final boolean isJr = LiveUtils.isJrUser(data.getSender());
        if (!isJr)
        {
            return false;
        }

        final List<GifConfigModel> configs = data.getAnim_cfg();
        // Both a null list and an empty list count as having no config.
        return configs == null || configs.isEmpty();
    }

    @Override
    protected void dispatch(CustomMsgViewerJoin data)
    {
        showJoin(data);
    }

    protected void showJoin(CustomMsgViewerJoin data)
    {
        // While a join is still playing, play is called again and the next join waits for a later
        // tick.
        if (!animQueue.isIdle())
        {
            animQueue.play();
            return;
        }

        if (data == null)
        {
            cancel();
        } else
        {
            animQueue.setItem(data);
            animQueue.play();
        }
    }

    private final AnimatorBusiness<CustomMsgViewerJoin> animQueue = new AnimatorBusiness<CustomMsgViewerJoin>()
    {
        // Set in createView so that onFinish removes the join that was actually shown.
        private CustomMsgViewerJoin data;

        @Override
        protected AnimatorView createView(CustomMsgViewerJoin item)
        {
            data = item;
            return getAnimHost().createView(item);
        }

        @Override
        protected void prepareView(AnimatorView view)
        {
            getAnimHost().attachView(view);
        }

        @Override
        protected void onFinish()
        {
            remove(data);
        }
    };

    public interface ViewerJoinAnimHost extends EventTarget
    {
        AnimatorView createView(CustomMsgViewerJoin data);

        void attachView(AnimatorView view);
    }
}
