/*
 * Declares access to recorded parts: their paths, count, a duration and removal of the last part.
 */
package com.raltedex.live.module.smv.record.sdk;

import java.util.List;

/**
 * 已录制片段部分
 */
public interface RecordParts
{
    List<String> getPartPaths();

    int getPartCount();

    int getDuration2();

    boolean deleteLastPart();

    void deleteLastPart2();
}
