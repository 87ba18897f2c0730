/*
 * Hosts the live room's full-screen gift and viewer-join animations, turning incoming IM messages
 * into child animation views. The constructor builds a sequential-gift business and a viewer-join
 * business, both keyed by the activity stream tag, and registers three callback streams through
 * FStreamManager with this view. Every received message is forwarded to both businesses, and
 * destroying the activity calls onDestroy on both. When a business needs a view, it calls a
 * callback's createView, which picks an animation class from message or config fields, and then
 * attachToWindow, which adds the view as a child here.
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
import com.raltedex.module_live.appview.gift.animator.RoomGiftViewAnimator;
import com.raltedex.module_live.appview.gift.animator.RoomGiftViewAnimatorCarFerrari;
import com.raltedex.module_live.appview.gift.animator.RoomGiftViewAnimatorCarLamborghini;
import com.raltedex.module_live.appview.gift.animator.RoomGiftViewAnimatorPlane1;
import com.raltedex.module_live.appview.gift.animator.RoomGiftViewAnimatorPlane2;
import com.raltedex.module_live.appview.gift.animator.RoomGiftViewAnimatorRocket1;
import com.raltedex.module_live.appview.gift.gif.RoomGiftViewGifConfig;
import com.raltedex.module_live.appview.gift.gif.RoomGiftViewPlayGif;
import com.raltedex.module_live.appview.gift.gif.RoomGiftViewPlaySvga;
import com.raltedex.module_live.business.loop.RoomSeqGiftBusiness;
import com.raltedex.module_live.business.loop.RoomViewerJoinGifBusiness;
import com.raltedex.module_live.model.GifConfigModel;
import com.sd.lib.im.msg.FIMMsg;
import com.sd.lib.stream.FStream;
import com.sd.lib.stream.FStreamManager;

/**
 * 连续礼物
 */
public class RoomSeqGiftControlView extends RoomControlView
{

    private final RoomSeqGiftBusiness mBusiness;
    private final RoomViewerJoinGifBusiness mViewerJoinGifBusiness;

    public RoomSeqGiftControlView(Context context, AttributeSet attrs)
    {
        super(context, attrs);

        // The callback fields below are already set at this point, because Java runs field
        // initializers right after super() and before the rest of the constructor body.
        mBusiness = new RoomSeqGiftBusiness(getStreamTagActivity());
        mViewerJoinGifBusiness = new RoomViewerJoinGifBusiness(getStreamTagActivity());

        // Each of the three callbacks is bound with this view as the owner object, so the
        // businesses can reach these factories through the stream mechanism.
        FStreamManager.getInstance().bindStream(mBigAnimatorViewCallback, this);
        FStreamManager.getInstance().bindStream(mGifConfigViewCallback, this);
        FStreamManager.getInstance().bindStream(mViewerJoinGifCallback, this);
    }

    @Override
    public void onReceiveMsg(FIMMsg msg)
    {
        super.onReceiveMsg(msg);

        // Both businesses get every message, after the parent class has handled it, and each
        // decides for itself whether the message concerns it.
        mBusiness.onReceiveMsg(msg);
        mViewerJoinGifBusiness.onReceiveMsg(msg);
    }

    @Override
    public void onActivityDestroyed(Activity activity)
    {
        super.onActivityDestroyed(activity);

        // Both businesses are torn down after the parent's cleanup.
        mBusiness.onDestroy();
        mViewerJoinGifBusiness.onDestroy();
    }

    /**
     * Builds vehicle-style animations for big gifts, chosen by the gift's anim_type string.
     */
    private final RoomSeqGiftBusiness.BigAnimatorViewCallback mBigAnimatorViewCallback = new RoomSeqGiftBusiness.BigAnimatorViewCallback()
    {
        @Override
        public AnimatorView createView(CustomMsgGift model)
        {
            AnimatorView animatorView = null;

            final String animType = model.getAnim_type();

            // A null or empty anim_type means this gift has no big animation, so no view is
            // produced.
            if (TextUtils.isEmpty(animType))
            {
                return null;
            }

            // The matching ignores case, so "Plane1" and "PLANE1" both create the Plane1 animator.
            // Any other value leaves the view null.
            if (animType.equalsIgnoreCase("plane1"))
            {
                animatorView = new RoomGiftViewAnimatorPlane1(getActivity(), null);
            } else if (animType.equalsIgnoreCase("plane2"))
            {
                animatorView = new RoomGiftViewAnimatorPlane2(getActivity(), null);
            } else if (animType.equalsIgnoreCase("rocket1"))
            {
                animatorView = new RoomGiftViewAnimatorRocket1(getActivity(), null);
            } else if (animType.equalsIgnoreCase("ferrari"))
            {
                animatorView = new RoomGiftViewAnimatorCarFerrari(getActivity(), null);
            } else if (animType.equalsIgnoreCase("lamborghini"))
            {
                animatorView = new RoomGiftViewAnimatorCarLamborghini(getActivity(), null);
            }

            // The cast relies on each animator class created above being a RoomGiftViewAnimator,
            // which receives the gift model it animates.
            if (animatorView != null)
            {
                ((RoomGiftViewAnimator) animatorView).setData(model);
            }

            return animatorView;
        }

        @Override
        public void attachToWindow(AnimatorView view)
        {
            addView((View) view);
        }

        @Override
        public Object getTagForStream(Class<? extends FStream> clazz)
        {
            // Returns the same activity tag that both businesses were constructed with, so stream
            // lookups made under that tag match this callback.
            return getStreamTagActivity();
        }
    };

    /**
     * Builds config-driven gift animations. An animation_type of 0 gives a GIF player, 1 gives an
     * SVGA player, and any other value gives null.
     */
    private final RoomSeqGiftBusiness.GifConfigViewCallback mGifConfigViewCallback = new RoomSeqGiftBusiness.GifConfigViewCallback()
    {
        @Override
        public AnimatorView createView(CustomMsgGift model, GifConfigModel configModel)
        {
            final int type = configModel.getAnimation_type();

            RoomGiftViewGifConfig view = null;

            if (type == 0)
            {
                view = new RoomGiftViewPlayGif(getContext(), null);
            } else if (type == 1)
            {
                view = new RoomGiftViewPlaySvga(getContext(), null);
            }

            if (view != null)
            {
                view.setConfig(configModel);
                // The text shown above the animation comes from the gift message's top title.
                view.setTextTop(model.getTop_title());
            }

            return view;
        }

        @Override
        public void attachToWindow(AnimatorView view)
        {
            addView((View) view);
        }

        @Override
        public Object getTagForStream(Class<? extends FStream> clazz)
        {
            return getStreamTagActivity();
        }
    };

    /**
     * Works the same way as the gift config factory, but the title comes from the viewer-join
     * message.
     */
    private final RoomViewerJoinGifBusiness.Callback mViewerJoinGifCallback = new RoomViewerJoinGifBusiness.Callback()
    {
        @Override
        public AnimatorView createView(CustomMsgViewerJoin join, GifConfigModel configModel)
        {
            final int type = configModel.getAnimation_type();

            RoomGiftViewGifConfig view = null;

            if (type == 0)
            {
                view = new RoomGiftViewPlayGif(getContext(), null);
            } else if (type == 1)
            {
                view = new RoomGiftViewPlaySvga(getContext(), null);
            }

            if (view != null)
            {
                view.setConfig(configModel);
                view.setTextTop(join.getTop_title());
            }

            return view;
        }

        @Override
        public void attachToWindow(AnimatorView view)
        {
            addView((View) view);
        }

        @Override
        public Object getTagForStream(Class<? extends FStream> clazz)
        {
            return getStreamTagActivity();
        }
    };
}
