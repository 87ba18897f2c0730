package com.raltedex.live.dialog;

import android.app.Activity;

import com.raltedex.live.model.custommsg.CustomMsgRedEnvelope;

/**
 * The message rows' other name for LiveRedEnvelopeDialog.
 */
public class LiveRedEnvelopeNewDialog extends LiveRedEnvelopeDialog
{
    public LiveRedEnvelopeNewDialog(Activity activity, CustomMsgRedEnvelope msg)
    {
        super(activity, msg);
    }
}
