package com.raltedex.live.module.imsdk.impl;

import com.tencent.imsdk.TIMCustomElem;
import com.tencent.imsdk.TIMElem;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMSoundElem;
import com.tencent.imsdk.TIMTextElem;

/**
 * The elements of an IM message by kind; the first element of each kind counts, and a kind that
 * the message lacks is null.
 */
public class MessageElements
{
    public final TIMCustomElem customElem;
    public final TIMTextElem textElem;
    public final TIMSoundElem soundElem;

    public MessageElements(TIMMessage message)
    {
        TIMCustomElem custom = null;
        TIMTextElem text = null;
        TIMSoundElem sound = null;
        for (int i = 0; i < message.getElementCount(); i++)
        {
            final TIMElem elem = message.getElement(i);
            if (custom == null && elem instanceof TIMCustomElem)
            {
                custom = (TIMCustomElem) elem;
            } else if (text == null && elem instanceof TIMTextElem)
            {
                text = (TIMTextElem) elem;
            } else if (sound == null && elem instanceof TIMSoundElem)
            {
                sound = (TIMSoundElem) elem;
            }
        }
        customElem = custom;
        textElem = text;
        soundElem = sound;
    }
}
