/*
 * Shows type 2 pop messages in two parallel slots, each with its own player. Unlike the other
 * queues, dispatch removes an item from the base list as soon as an idle slot takes it, so a
 * slot's onFinish has nothing to clean up. The looper keeps ticking while any slot is busy and is
 * stopped once every slot is idle and the list is empty.
 */
package com.raltedex.module_live.animqueue;

import com.raltedex.live.model.custommsg.CustomMsgPopMsg;
import com.raltedex.module_live.animator.AnimatorView;
import com.raltedex.module_live.animator.manager.AnimatorBusiness;
import com.sd.lib.event.EventTarget;
import com.sd.lib.im.msg.ImMessage;

import java.util.ArrayList;
import java.util.List;

public class PopMsgAnimQueue extends BaseAnimQueue<CustomMsgPopMsg>
{
    private final List<AnimatorBusiness<CustomMsgPopMsg>> popQueues = new ArrayList<>();

    public PopMsgAnimQueue(String tag)
    {
        super(tag);
        setInterval(500);
        initSlots(2);
    }

    /**
     * Looked up through get on every call, not cached.
     */
    private PopMsgViewHost getViewHost()
    {
        return get(PopMsgViewHost.class);
    }

    private void initSlots(int popMsgSlotCount)
    {
        // A count of zero or less is rejected, since with no slots nothing could ever play.
        if (popMsgSlotCount <= 0)
            throw new IllegalArgumentException();

        for (int i = 0; i < popMsgSlotCount; i++)
        {
            popQueues.add(new AnimatorBusiness<CustomMsgPopMsg>()
            {
                @Override
                protected AnimatorView createView(CustomMsgPopMsg item)
                {
                    return getViewHost().createView(item);
                }

                @Override
                protected void prepareView(AnimatorView view)
                {
                    getViewHost().attachView(view);
                }

                @Override
                protected void onFinish()
                {

                }
            });
        }
    }

    public void onMessage(ImMessage imMessage)
    {
        if (imMessage.getType() == 2)
        {
            enqueue((CustomMsgPopMsg) imMessage.getContent());
        }
    }

    @Override
    protected void dispatch(CustomMsgPopMsg data)
    {
        // Example with slot s0 busy, slot s1 idle and head a: s0 gets play and allIdle turns
        // false, then s1 takes a and the method returns. A later tick with an empty list and both
        // slots idle finds allIdle still true and cancels.
        boolean allIdle = true;
        for (AnimatorBusiness<CustomMsgPopMsg> queue : popQueues)
        {
            if (queue.isIdle())
            {
                if (data != null)
                {
                    remove(data);
                    queue.setItem(data);
                    queue.play();
                    return;
                }
            } else
            {
                allIdle = false;
                queue.play();
            }
        }

        if (allIdle)
            cancel();
    }

    public interface PopMsgViewHost extends EventTarget
    {
        AnimatorView createView(CustomMsgPopMsg data);

        void attachView(AnimatorView view);
    }
}
