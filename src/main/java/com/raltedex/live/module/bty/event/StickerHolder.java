/*
 * Event payload carrying the sticker whose download state just changed.
 */
package com.raltedex.live.module.bty.event;

import com.raltedex.live.module.bty.model.BeautyStickerModel;

public class StickerHolder
{
    public BeautyStickerModel sticker;
}
