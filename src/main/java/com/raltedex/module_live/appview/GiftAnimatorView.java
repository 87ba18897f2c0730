/*
 * Hosts gift and viewer-entry animations inside a live room view. Incoming IM messages are passed
 * to a gift queue and to a viewer-join queue. Three host objects turn messages into animator views
 * and add them to this layout: one picks a vehicle-style view from the gift's anim_type, and the
 * other two pick a GIF or SVGA view from a GifConfigModel. The hosts are bound to the
 * EventRegistry against this view and answer getTagForStream with the same activity tag that the
 * queues are built with. Both queues are destroyed together with the activity.
 */
package com.raltedex.module_live.appview;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import com.raltedex.live.model.custommsg.CustomMsgGift;
import com.raltedex.live.model.custommsg.CustomMsgViewerJoin;
import com.raltedex.module_live.animator.AnimatorView;
import com.raltedex.module_live.appview.flight.BaseGiftAnimatorView;
import com.raltedex.module_live.appview.flight.FerrariGiftAnimatorView;
import com.raltedex.module_live.appview.flight.LamborghiniGiftAnimatorView;
import com.raltedex.module_live.appview.flight.PlaneAnimatorView;
import com.raltedex.module_live.appview.flight.PlaneGiftAnimatorView;
import com.raltedex.module_live.appview.flight.RocketAnimatorView;
import com.raltedex.module_live.appview.gift.GifAnimatorView;
import com.raltedex.module_live.appview.gift.GiftAnimatorBase;
import com.raltedex.module_live.appview.gift.SvgaAnimatorView;
import com.raltedex.module_live.animqueue.GiftAnimQueue;
import com.raltedex.module_live.animqueue.GiftAnimQueue.GiftAnimatorHost;
import com.raltedex.module_live.animqueue.GiftAnimQueue.GiftGifHost;
import com.raltedex.module_live.animqueue.ViewerJoinGifQueue;
import com.raltedex.module_live.animqueue.ViewerJoinGifQueue.ViewerJoinGifHost;
import com.raltedex.module_live.model.GifConfigModel;
import com.sd.lib.event.EventRegistry;
import com.sd.lib.event.EventTarget;
import com.sd.lib.im.msg.ImMessage;

public class GiftAnimatorView extends LiveRoomView
{
    private final GiftAnimatorHost vehicleListener = new GiftAnimatorHost()
    {
        @Override
        public AnimatorView createView(CustomMsgGift msg)
        {
            // Matching below ignores case, so "Ferrari" and "ferrari" both give a
            // FerrariGiftAnimatorView; an empty or unrecognised type returns null and no data is
            // set.
            final String activityType = msg.getAnim_type();
            if (TextUtils.isEmpty(activityType))
            {
                return null;
            }

            BaseGiftAnimatorView view = null;
            if (activityType.equalsIgnoreCase("plane1"))
            {
                // Vehicle views are built with the hosting activity, while the GIF and SVGA hosts
                // below use getContext().
                view = new PlaneGiftAnimatorView(getActivity(), null);
            }
            else if (activityType.equalsIgnoreCase("plane2"))
            {
                view = new PlaneAnimatorView(getActivity(), null);
            }
            else if (activityType.equalsIgnoreCase("rocket1"))
            {
                view = new RocketAnimatorView(getActivity(), null);
            }
            else if (activityType.equalsIgnoreCase("ferrari"))
            {
                view = new FerrariGiftAnimatorView(getActivity(), null);
            }
            else if (activityType.equalsIgnoreCase("lamborghini"))
            {
                view = new LamborghiniGiftAnimatorView(getActivity(), null);
            }

            if (view != null)
            {
                view.setData(msg);
            }
            return view;
        }

        @Override
        public void attachView(AnimatorView view)
        {
            // The AnimatorView must also be a View subclass, since it is cast before being added;
            // anything else would throw ClassCastException.
            addView((View) view);
        }

        @Override
        public Object getTagForStream(Class<? extends EventTarget> aClass)
        {
            return getStreamTagActivity();
        }
    };

    private final GiftGifHost gifListener = new GiftGifHost()
    {
        @Override
        public AnimatorView createGifView(CustomMsgGift msg, GifConfigModel config)
        {
            GiftAnimatorBase giftAnimatorBase = null;
            // Type 0 gives a GIF view and type 1 an SVGA view; any other value returns null
            // without applying the config or the title.
            int type = config.getAnimation_type();
            if (type == 0)
            {
                giftAnimatorBase = new GifAnimatorView(getContext(), null);
            }
            else if (type == 1)
            {
                giftAnimatorBase = new SvgaAnimatorView(getContext(), null);
            }

            if (giftAnimatorBase != null)
            {
                giftAnimatorBase.setConfig(config);
                giftAnimatorBase.setTextTop(msg.getTop_title());

            }
            return giftAnimatorBase;
        }

        @Override
        public void attachView(AnimatorView view)
        {
            addView((View) view);
        }

        @Override
        public Object getTagForStream(Class<? extends EventTarget> aClass)
        {
            return getStreamTagActivity();
        }
    };

    private final ViewerJoinGifHost joinListener = new ViewerJoinGifHost()
    {
        @Override
        public AnimatorView createGifView(CustomMsgViewerJoin msg, GifConfigModel config)
        {
            GiftAnimatorBase giftAnimatorBase = null;
            // Same mapping as the gift host, but here the top title is taken from the viewer-join
            // message.
            int type = config.getAnimation_type();
            if (type == 0)
            {
                giftAnimatorBase = new GifAnimatorView(getContext(), null);
            }
            else if (type == 1)
            {
                giftAnimatorBase = new SvgaAnimatorView(getContext(), null);
            }

            if (giftAnimatorBase != null)
            {
                giftAnimatorBase.setConfig(config);
                giftAnimatorBase.setTextTop(msg.getTop_title());
            }
            return giftAnimatorBase;
        }

        @Override
        public void attachView(AnimatorView view)
        {
            addView((View) view);
        }

        @Override
        public Object getTagForStream(Class<? extends EventTarget> aClass)
        {
            return getStreamTagActivity();
        }
    };

    /**
     * Field initializers run after the LiveRoomView constructor returns and before the constructor
     * body, so both queues exist before the hosts are bound below.
     */
    private final GiftAnimQueue gifController = new GiftAnimQueue(getStreamTagActivity());
    private final ViewerJoinGifQueue joinController = new ViewerJoinGifQueue(getStreamTagActivity());

    public GiftAnimatorView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        final EventRegistry registry = EventRegistry.getInstance();
        registry.bind(vehicleListener, this);
        registry.bind(gifListener, this);
        registry.bind(joinListener, this);
    }

    @Override
    public void onMessage(ImMessage message)
    {
        // The base handling runs first, and then the same message is passed to the gift queue and
        // the join queue in that order.
        super.onMessage(message);
        //礼物动画遍历
        gifController.onMessage(message);
        //进场动画遍历
        joinController.onMessage(message);
    }

    @Override
    public void onActivityDestroy(Activity activity)
    {
        super.onActivityDestroy(activity);
        // Both queues are shut down only after the base class has handled the destroy.
        gifController.onDestroy();
        joinController.onDestroy();
    }
}
