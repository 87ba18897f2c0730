/*
 * Event payload that pairs an integer type code with a music model.
 */
package com.raltedex.live.module.smv.publish.event;

import com.raltedex.live.module.smv.publish.model.SmvMusicModel;

public class PublishMusicEvent
{
    public int type;

    public SmvMusicModel music;
}
