/*
 * Event payload that carries a list of media file models.
 */
package com.raltedex.live.module.smv.publish.event;

import com.raltedex.live.module.smv.publish.model.SmvVideoFileInfoModel;

import java.util.List;

public class PublishFilesEvent
{
    public List<SmvVideoFileInfoModel> files;
}
