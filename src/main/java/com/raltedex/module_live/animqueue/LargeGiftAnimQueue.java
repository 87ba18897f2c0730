/*
 * Queues type 50 large-gift messages and shows them one at a time through a single player, ticking
 * at an interval of 500. dispatch keeps the head of the base list until the player's onFinish
 * removes it, and stops the looper once the list is empty and the player is idle. Views come from
 * a host fetched once with get and cached.
 */
package com.raltedex.module_live.animqueue;

import com.raltedex.live.model.custommsg.CustomMsgLargeGift;
import com.raltedex.module_live.animator.AnimatorView;
import com.raltedex.module_live.animator.manager.AnimatorBusiness;
import com.sd.lib.event.EventTarget;
import com.sd.lib.im.msg.ImMessage;

public class LargeGiftAnimQueue extends BaseAnimQueue<CustomMsgLargeGift>
{
    private LargeGiftViewHost animatorHost;

    public LargeGiftAnimQueue(String tag)
    {
        super(tag);
        setInterval(500);
    }

    private LargeGiftViewHost getAnimatorHost()
    {
        if (animatorHost == null)
        {
            animatorHost = get(LargeGiftViewHost.class);
        }
        return animatorHost;
    }

    public void onMessage(ImMessage imMessage)
    {
        if (imMessage.getType() == 50)
        {
            // A null content is ignored by enqueue.
            enqueue((CustomMsgLargeGift) imMessage.getContent());
        }
    }

    @Override
    protected void dispatch(CustomMsgLargeGift data)
    {
        // A busy player just gets play again, and the head waits for a later tick.
        if (!largeGiftAnimator.isIdle())
        {
            largeGiftAnimator.play();
            return;
        }

        if (data == null)
        {
            cancel();
        } else
        {
            largeGiftAnimator.setItem(data);
            largeGiftAnimator.play();
        }
    }

    private final AnimatorBusiness<CustomMsgLargeGift> largeGiftAnimator = new AnimatorBusiness<CustomMsgLargeGift>()
    {
        // Item whose view was last created; onFinish removes this one from the base list.
        private CustomMsgLargeGift data;

        @Override
        protected AnimatorView createView(CustomMsgLargeGift item)
        {
            data = item;
            return getAnimatorHost().createView(item);
        }

        @Override
        protected void prepareView(AnimatorView view)
        {
            getAnimatorHost().attachView(view);
        }

        @Override
        protected void onFinish()
        {
            remove(data);
        }
    };

    public interface LargeGiftViewHost extends EventTarget
    {
        AnimatorView createView(CustomMsgLargeGift data);

        void attachView(AnimatorView view);
    }
}
