// Stand-in for Umeng push (com.umeng, not served; its push cloud can't be reached): a plain
// stand-in that keeps the aliases that the app sets for this device and answers at once.
package com.umeng.message;

import android.content.Context;

import java.util.HashSet;
import java.util.Set;

public class PushAgent {
    private static final PushAgent instance = new PushAgent();
    private final Set<String> aliases = new HashSet<>();

    public static PushAgent getInstance(Context context) {
        return instance;
    }

    public void addAlias(String alias, String type, UTrack.ICallBack callBack) {
        boolean added;
        synchronized (aliases) {
            added = aliases.add(type + ":" + alias);
        }
        callBack.onMessage(true, added ? "added" : "alias exists");
    }

    public void deleteAlias(String alias, String type, UTrack.ICallBack callBack) {
        boolean removed;
        synchronized (aliases) {
            removed = aliases.remove(type + ":" + alias);
        }
        callBack.onMessage(removed, removed ? "deleted" : "no such alias");
    }
}
