/*
 * Shows large-gift info banners in the room by forwarding incoming IM messages to a
 * RoomLargeGiftInfoBusiness and giving that business a callback that builds a
 * RoomLargeGiftInfoView for each CustomMsgLargeGift and adds it to the
 * fl_container_large_gift_info container. The business and the callback's stream tag both come
 * from getStreamTagActivity(). The callback is registered with FStreamManager in the constructor
 * and unregistered when the activity is destroyed. Clicks on a built view go to the outer Callback
 * set through setCallback.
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
import com.raltedex.module_live.appview.animator.RoomLargeGiftInfoView;
import com.raltedex.module_live.business.loop.RoomLargeGiftInfoBusiness;
import com.sd.lib.im.msg.FIMMsg;
import com.sd.lib.stream.FStream;
import com.sd.lib.stream.FStreamManager;

/**
 * 直播间大礼物信息控制view
 */
public class RoomLargeGiftInfoControlView extends RoomControlView
{
    private ViewGroup fl_container_large_gift_info;
    private final RoomLargeGiftInfoBusiness mBusiness;

    private Callback mCallback;

    public RoomLargeGiftInfoControlView(Context context, AttributeSet attrs)
    {
        super(context, attrs);

        setContentView(R.layout.room_view_large_gift_info_control);
        fl_container_large_gift_info = (ViewGroup) findViewById(R.id.fl_container_large_gift_info);

        // The business gets the same activity that getTagForStream returns, so both sides of the
        // stream share one tag; the registration made here is undone in onActivityDestroyed.
        mBusiness = new RoomLargeGiftInfoBusiness(getStreamTagActivity());
        FStreamManager.getInstance().register(mBusinessCallback);
    }

    public void setCallback(Callback callback)
    {
        mCallback = callback;
    }

    private final RoomLargeGiftInfoBusiness.Callback mBusinessCallback = new RoomLargeGiftInfoBusiness.Callback()
    {
        @Override
        public AnimatorView createView(final CustomMsgLargeGift msg)
        {
            // Each message gets a new view, and the click listener captures that message, so the
            // outer callback receives the gift that was shown. mCallback is read without a null
            // check on click, so setCallback must have been called by then.
            final RoomLargeGiftInfoView view = new RoomLargeGiftInfoView(getContext(), null);
            view.setData(msg);
            view.setOnClickListener(new OnClickListener()
            {
                @Override
                public void onClick(View viewClick)
                {
                    mCallback.onClickInfoView(msg);
                }
            });
            return view;
        }

        @Override
        public void attachToWindow(AnimatorView view)
        {
            fl_container_large_gift_info.addView((View) view);
        }

        @Override
        public Object getTagForStream(Class<? extends FStream> clazz)
        {
            return getStreamTagActivity();
        }
    };

    @Override
    public void onReceiveMsg(FIMMsg msg)
    {
        super.onReceiveMsg(msg);
        mBusiness.onReceiveMsg(msg);
    }

    @Override
    public void onActivityDestroyed(Activity activity)
    {
        super.onActivityDestroyed(activity);
        // Unregistering first means the stream manager no longer holds this callback when the
        // business is told to destroy itself.
        FStreamManager.getInstance().unregister(mBusinessCallback);
        mBusiness.onDestroy();
    }

    public static interface Callback
    {
        void onClickInfoView(CustomMsgLargeGift msg);
    }
}
