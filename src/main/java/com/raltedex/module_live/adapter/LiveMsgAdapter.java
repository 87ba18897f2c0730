/*
 * Renders live-room chat messages in a RecyclerView by choosing one view holder per message.
 * getItemViewType reads the LiveMsg type code from each ImMessage's payload, and onCreateHolder
 * maps that code to a BaseMsgHolder subclass, so each holder receives the payload kind its code
 * selects. All binding is left to the holders; the adapter itself writes nothing into the views.
 */
package com.raltedex.module_live.adapter;

import android.app.Activity;
import android.view.ViewGroup;

import com.raltedex.live.R;
import com.raltedex.live.model.custommsg.LiveMsg;
import com.raltedex.live.module.im.msg.CustomMsg;
import com.raltedex.module_live.adapter.msg.ComebackMsgHolder;
import com.raltedex.module_live.adapter.msg.ForbidSendMsgHolder;
import com.raltedex.module_live.adapter.msg.GiftDesc2MsgHolder;
import com.raltedex.module_live.adapter.msg.GiftMsgHolder;
import com.raltedex.module_live.adapter.msg.LeaveMsgHolder;
import com.raltedex.module_live.adapter.msg.LiveMsgHolder;
import com.raltedex.module_live.adapter.msg.LiveRedEnvelopeMsgHolder;
import com.raltedex.module_live.adapter.msg.NickOnlyMsgHolder;
import com.raltedex.module_live.adapter.msg.PopMsgHolder;
import com.raltedex.module_live.adapter.msg.RedEnvelopeMsgHolder;
import com.raltedex.module_live.adapter.msg.TextMsgHolder;
import com.raltedex.module_live.adapter.msg.ViewerJoinMsgHolder;
import com.sd.lib.adapter.RecyclerAdapter;
import com.sd.lib.adapter.viewholder.RecyclerViewHolder;
import com.sd.lib.im.msg.ImMessage;

public class LiveMsgAdapter extends RecyclerAdapter<ImMessage> {

    public LiveMsgAdapter(Activity activity) {
        super(activity);
    }

    @Override
    public int getItemViewType(int position) {
        // The payload must be a CustomMsg; any other type fails this cast with a
        // ClassCastException before the LiveMsg check runs.
        final ImMessage msgWrapper = getDataHolder().get(position);
        final CustomMsg msg = (CustomMsg) msgWrapper.getData();
        // Only LiveMsg payloads carry the code used as the view type; any other CustomMsg stops
        // the layout pass with a RuntimeException naming its class.
        if (msg instanceof LiveMsg) {
            return ((LiveMsg) msg).getLiveMsgType();
        } else {
            throw new RuntimeException("msg is not LiveMsg: " + msg.getClass().getName());
        }
    }

    @Override
    public RecyclerViewHolder<ImMessage> onCreateHolder(ViewGroup parent, int viewType) {
        // Every code uses item_live_msg_text except 5, which gets item_live_msg_live_msg. Codes 1
        // and 11 share NickOnlyMsgHolder, so a LiveMsg reporting 11 is drawn exactly like one
        // reporting 1.
        switch (viewType) {
            case 0:
                return new TextMsgHolder(R.layout.item_live_msg_text, parent);

            case 1:
            case 11:
                return new NickOnlyMsgHolder(R.layout.item_live_msg_text, parent);

            case 2:
                return new GiftMsgHolder(R.layout.item_live_msg_text, parent);

            case 3:
                return new GiftDesc2MsgHolder(R.layout.item_live_msg_text, parent);

            case 5:
                return new LiveMsgHolder(R.layout.item_live_msg_live_msg, parent);

            case 10:
                return new PopMsgHolder(R.layout.item_live_msg_text, parent);

            case 4:
                return new ForbidSendMsgHolder(R.layout.item_live_msg_text, parent);

            case 14:
                return new ViewerJoinMsgHolder(R.layout.item_live_msg_text, parent);

            case 6:
                return new RedEnvelopeMsgHolder(R.layout.item_live_msg_text, parent);

            case 15:
                return new LiveRedEnvelopeMsgHolder(R.layout.item_live_msg_text, parent);

            case 7:
                return new LeaveMsgHolder(R.layout.item_live_msg_text, parent);

            case 8:
                return new ComebackMsgHolder(R.layout.item_live_msg_text, parent);
        }
        // Codes with no case, such as 9 or 12, reach this null, and RecyclerView needs a non-null
        // holder, so every code a LiveMsg can report needs a case above.
        return null;
    }

    @Override
    public void onBindData(RecyclerViewHolder<ImMessage> holder, int position, ImMessage item) {
        // Each message holder binds its own content.
    }
}
