/*
 * Reads and trims the list of recorded parts held by the recorder's parts manager. It reports the
 * total duration, the part paths and the part count, and it deletes either the last part or every
 * part. The part count comes from the path list, and a null list from the manager counts as an
 * empty one.
 */
package com.raltedex.live.module.smv.record.sdk.tencent;

import com.raltedex.live.module.log.RecordSDKLogger;
import com.raltedex.live.module.smv.record.sdk.RecordParts;
import com.tencent.ugc.TXUGCRecord;

import java.util.ArrayList;
import java.util.List;

class RecordPartsImpl implements RecordParts
{
    private final TXUGCRecord record;

    public RecordPartsImpl(TXUGCRecord record)
    {
        if (record == null)
        {
            throw new IllegalArgumentException("record is null");
        }
        this.record = record;
    }

    @Override
    public int getDuration2()
    {
        // Asks the parts manager each time. Nothing is cached here.
        return record.getPartsManager().getDuration();
    }

    @Override
    public int getPartCount()
    {
        final List<String> list = getPartPaths();
        return list == null ? 0 : list.size();
    }

    @Override
    public List<String> getPartPaths()
    {
        List<String> list = record.getPartsManager().getPartsPathList();
        if (list == null)
        {
            // Replaces a null list with an empty one, so callers can call size() and iterate
            // without a null check.
            list = new ArrayList<>(1);
        }
        return list;
    }

    @Override
    public boolean deleteLastPart()
    {
        // With no parts it returns false without calling the manager. True only means the delete
        // was passed on.
        if (getPartCount() <= 0)
        {
            return false;
        } else
        {
            com.sd.lib.log.FLogger.get(RecordSDKLogger.class).info("part deleteLastPart");
            record.getPartsManager().deleteLastPart();
            return true;
        }
    }

    @Override
    public void deleteLastPart2()
    {
        com.sd.lib.log.FLogger.get(RecordSDKLogger.class).info("part deleteAll");
        // Removes every recorded part, not just the last one. reset() uses this to discard a whole
        // take.
        record.getPartsManager().deleteAllParts();
    }
}
