/*
 * Event payload with a type code and a file list; PicPreviewDialog posts it with type 1.
 */
package com.raltedex.live.module.smv.publish.event;

import com.raltedex.live.module.smv.publish.model.SmvVideoFileInfoModel;

import java.util.List;

public class PublishSelectEvent {
    public int type;

    public List<SmvVideoFileInfoModel> files;
}
