/*
 * Renders a live red-envelope message as the sender's nickname followed by its description in the
 * gift color, and makes the whole line open a red-envelope dialog on tap.
 */
package com.raltedex.module_live.adapter.msg;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.raltedex.live.R;
import com.raltedex.live.model.custommsg.CustomMsgLiveRedEnvelope;
import com.raltedex.live.module.im.msg.CustomMsg;
import com.raltedex.live.module.red_envelope.dialog.RedEnvelopeDialog;
import com.sd.lib.utils.res.DensityUtils;

public class LiveRedEnvelopeMsgHolder extends TextMsgHolder {

    public LiveRedEnvelopeMsgHolder(int layoutId, ViewGroup parent) {
        super(layoutId, parent);
    }

    @Override
    protected void bindMsg(int position, CustomMsg msg) {
        final CustomMsgLiveRedEnvelope msgReal = (CustomMsgLiveRedEnvelope) msg;

        appendUser(msgReal.getSender());

        final String desc = msgReal.getDesc();
        appendText(desc, DensityUtils.getResources().getColor(R.color.live_msg_send_gift));

        // Replaced on each bind and capturing this message, so a recycled row acts on the envelope
        // it currently shows; the adapter's context is cast to Activity for the dialog.
        contentView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RedEnvelopeDialog.showCountDownOrOpen((Activity) getAdapter().getContext(), msgReal);
            }
        });
    }
}
