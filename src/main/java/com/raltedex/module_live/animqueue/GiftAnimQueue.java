/*
 * Queues type 1 gift messages that carry a GIF or animator effect and plays them one at a time. A
 * gift plays either through animQueue with a single item or through gifQueue with the gift's list
 * of GIF configs. Both players read currentGift, set in dispatch, to build GIF views and to remove
 * the finished gift from the base list, so the head stays queued until its effect ends. Views are
 * created and attached through host objects fetched once with get and then cached.
 */
package com.raltedex.module_live.animqueue;

import com.raltedex.live.model.custommsg.CustomMsgGift;
import com.raltedex.module_live.animator.AnimatorView;
import com.raltedex.module_live.animator.manager.AnimatorBusiness;
import com.raltedex.module_live.model.GifConfigModel;
import com.sd.lib.event.EventTarget;
import com.sd.lib.im.msg.ImMessage;
import com.sd.libcore.utils.LogUtil;

public class GiftAnimQueue extends BaseAnimQueue<CustomMsgGift>
{
    private GiftAnimatorHost animatorHost;
    private GiftGifHost gifHost;

    public GiftAnimQueue(String tag)
    {
        super(tag);
        setInterval(1000);
    }

    private GiftAnimatorHost getAnimatorHost()
    {
        if (animatorHost == null)
        {
            animatorHost = get(GiftAnimatorHost.class);
        }
        return animatorHost;
    }

    private GiftGifHost getGifHost()
    {
        if (gifHost == null)
        {
            gifHost = get(GiftGifHost.class);
        }
        return gifHost;
    }

    public void onMessage(ImMessage imMessage)
    {
        if (imMessage.getType() == 1)
        {
            final CustomMsgGift data = (CustomMsgGift) imMessage.getContent();
            // Other gift types are dropped here rather than queued.
            if (data.isGif() || data.isAnimator())
            {
                enqueue(data);
            }
        }
    }

    @Override
    protected void dispatch(CustomMsgGift data)
    {
        // While either player is busy, dispatch only calls play again and returns, so a new gift
        // never starts on top of one that is still running.
        if (!animQueue.isIdle())
        {
            animQueue.play();
            return;
        }

        if (!gifQueue.isIdle())
        {
            gifQueue.play();
            return;
        }

        // Null means the list is empty and both players are idle, so the looper is stopped until
        // the next enqueue.
        if (data == null)
        {
            cancel();
        } else if (data.isAnimator())
        {
            // A gift that is both an animator and a GIF takes this branch, since isAnimator is
            // checked first.
            currentGift = data;
            animQueue.setItem(data);
            animQueue.play();
        } else if (data.isGif())
        {
            currentGift = data;
            gifQueue.setItems(data.getAnim_cfg());
            gifQueue.play();
        }
    }

    /**
     * Gift currently shown by either player; only one gift is shown at a time, so both players
     * share this field.
     */
    private CustomMsgGift currentGift;

    private final AnimatorBusiness<CustomMsgGift> animQueue = new AnimatorBusiness<CustomMsgGift>()
    {
        @Override
        protected AnimatorView createView(CustomMsgGift item)
        {
            return getAnimatorHost().createView(item);
        }

        @Override
        protected void prepareView(AnimatorView view)
        {
            getAnimatorHost().attachView(view);
            LogUtil.log("attachToWindow big animator " + view);
        }

        @Override
        protected void onFinish()
        {
            remove(currentGift);
            LogUtil.log("onIdle big animator");
        }
    };

    private final AnimatorBusiness<GifConfigModel> gifQueue = new AnimatorBusiness<GifConfigModel>()
    {
        @Override
        protected AnimatorView createView(GifConfigModel item)
        {
            return getGifHost().createGifView(currentGift, item);
        }

        @Override
        protected void prepareView(AnimatorView view)
        {
            getGifHost().attachView(view);
            LogUtil.log("attachToWindow gif " + view);
        }

        @Override
        protected void onFinish()
        {
            remove(currentGift);
            LogUtil.log("onIdle gif");
        }
    };

    public interface GiftGifHost extends EventTarget
    {
        AnimatorView createGifView(CustomMsgGift gift, GifConfigModel config);

        void attachView(AnimatorView view);
    }

    public interface GiftAnimatorHost extends EventTarget
    {
        AnimatorView createView(CustomMsgGift data);

        void attachView(AnimatorView view);
    }
}
