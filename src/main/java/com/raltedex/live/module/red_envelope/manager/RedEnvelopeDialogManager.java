/*
 * Keeps the red-envelope dialogs that are currently shown, keyed by UUID, so all of them can be
 * closed at once. RedEnvelopeDialog adds itself in showDialog and removes itself in onDismiss;
 * dismissAll closes the showing ones and empties the map.
 */
package com.raltedex.live.module.red_envelope.manager;

import com.raltedex.live.module.red_envelope.dialog.RedEnvelopeDialog;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * 管理红包对话框
 */
public class RedEnvelopeDialogManager
{
    /**
     * Adding a dialog whose UUID is already present replaces the old entry; removing an unknown
     * UUID leaves the map as it was.
     */
    private Map<String, RedEnvelopeDialog> mMapDialog = new HashMap<>();

    private static RedEnvelopeDialogManager sIns;

    /**
     * Created on first call; the second null check inside the class lock makes two racing first
     * calls build only one instance.
     */
    public static RedEnvelopeDialogManager getInstance()
    {
        if (sIns == null)
        {
            synchronized (RedEnvelopeDialogManager.class)
            {
                if (sIns == null)
                {
                    sIns = new RedEnvelopeDialogManager();
                }
            }
        }
        return sIns;
    }

    private RedEnvelopeDialogManager()
    {
    }

    public void add(RedEnvelopeDialog dialog)
    {
        mMapDialog.put(dialog.getUUID(), dialog);
    }

    public void remove(RedEnvelopeDialog dialog)
    {
        mMapDialog.remove(dialog.getUUID());
    }

    public void dismissAll()
    {
        // Entries are dropped through the iterator while looping. Every entry is removed, whether
        // or not it was showing.
        for (Iterator<Map.Entry<String, RedEnvelopeDialog>> it = mMapDialog.entrySet().iterator(); it.hasNext(); )
        {
            RedEnvelopeDialog item = it.next().getValue();
            if (item.isShowing())
            {
                item.closeDialog();
            }
            it.remove();
        }
    }
}
