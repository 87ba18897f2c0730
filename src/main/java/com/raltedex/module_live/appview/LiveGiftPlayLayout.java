/*
 * Queues gift messages and hands them to two player views on a repeating looper. onMessage narrows
 * incoming IM messages to normal gifts and passes them to addGift. addGift prunes gifts marked
 * taken, appends the new one and starts the looper if it is idle. Each tick runs dispatchGifts,
 * which offers untaken gifts to players whose isEditing() is true. The looper stops once the
 * tick's result is false and no player reports isChecked(); the looper and both lists are built in
 * onBaseInit and shared by these methods.
 */
package com.raltedex.module_live.appview;

import android.content.Context;
import android.util.AttributeSet;

import com.raltedex.live.R;
import com.raltedex.live.appview.SelectableMsgItem;
import com.raltedex.live.model.custommsg.CustomMsgGift;
import com.raltedex.live.model.custommsg.ILiveGiftMsg;
import com.raltedex.live.view.LiveGiftPlayView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * 直播间播放礼物的播放器布局
 */
public class LiveGiftPlayLayout extends ImMessageView {
    /** 每次切换礼物的间隔时间 */
    private static final long INTERVAL = 200;

    private LiveGiftPlayView playView0;
    private LiveGiftPlayView playView1;

    /** 播放器列表 */
    private List<SelectableMsgItem> playViews;
    /** 待播放礼物列表 */
    private List<ILiveGiftMsg> pendingGifts;

    /** 轮询器 */
    private com.sd.lib.looper.Looper looper;


    public LiveGiftPlayLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The content view must be set before onBaseInit, because onBaseInit looks up the two
        // player views with findViewById.
        setContentView(onCreateContentView());
        onBaseInit();
    }

    protected int onCreateContentView() {
        return R.layout.view_room_gift_play;
    }

    protected void onBaseInit() {
        playView0 = findViewById(R.id.view_gift_play0);
        playView1 = findViewById(R.id.view_gift_play1);
        playViews = new ArrayList<>();
        pendingGifts = new ArrayList<>();
        looper = new com.sd.lib.looper.impl.FSimpleLooper();

        // List order fixes dispatch order: on each tick playView0 is offered gifts before
        // playView1.
        playViews.add(playView0);
        playViews.add(playView1);
    }

    /**
     * 分发礼物给播放器播放
     */
    private void dispatchGifts() {
        boolean isPlayed = false;

        for (SelectableMsgItem item : playViews) {
            if (item.isEditing()) {
                for (ILiveGiftMsg gift : pendingGifts) {
                    if (gift.isTaked()) continue;

                    // A gift that some player already matches through isCheckedMsg may only be
                    // offered to that player, and the first matching player in list order is the
                    // one used.
                    SelectableMsgItem checkedItem = null;
                    for (SelectableMsgItem itemSub : playViews) {
                        if (itemSub.isCheckedMsg(gift)) {
                            checkedItem = itemSub;
                            break;
                        }
                    }
                    if (checkedItem != null) {
                        if (item == checkedItem) {
                            // isPlayed is assigned rather than combined, so after the loops it
                            // holds the result of the last isEditingMsg call made in this tick.
                            isPlayed = item.isEditingMsg(gift);
                        }
                    } else {
                        // With no matching player, every editing player is offered the gift in
                        // turn within one tick, unless it is marked taken before the later
                        // player's turn.
                        isPlayed = item.isEditingMsg(gift);
                    }
                }
            }
        }

        // stop() is reached only when no offer succeeded and no player reports isChecked.
        if (!isPlayed) {
            boolean isAllPlayerIdle = true;
            for (SelectableMsgItem item : playViews) {
                if (item.isChecked()) {
                    isAllPlayerIdle = false;
                    break;
                }
            }

            if (isAllPlayerIdle) {
                looper.stop();
            }
        }
    }

    /**
     * 添加一个礼物到待播放队列
     */
    private void addGift(ILiveGiftMsg gift) {
        if (gift == null) return;
        if (!gift.canPlay()) return;

        //移除已经播过的礼物
        Iterator<ILiveGiftMsg> it = pendingGifts.iterator();
        while (it.hasNext()) {
            ILiveGiftMsg itGift = it.next();
            if (itGift.isTaked()) {
                it.remove();
            }
        }

        pendingGifts.add(gift);

        // The interval and task are set only while isStarted() is false, so repeated adds do not reset
        // them.
        if (!looper.isStarted()) {
            looper.setInterval(INTERVAL);
            looper.start(new Runnable() {
                @Override
                public void run() {
                    dispatchGifts();
                }
            });
        }
    }

    @Override
    public void onMessage(com.sd.lib.im.msg.ImMessage msg) {
        super.onMessage(msg);
        // The cast below relies on every message with data type 1 carrying a CustomMsgGift.
        if (msg.getDataType() != 1) return;
        CustomMsgGift gift = (CustomMsgGift) msg.getData();
        // Gifts whose isNormal() is false are dropped here, and addGift further drops null gifts
        // and those failing canPlay().
        if (gift.isNormal()) {
            addGift(gift);
        }
    }
}
