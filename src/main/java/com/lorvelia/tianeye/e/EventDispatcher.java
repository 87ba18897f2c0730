/*
 * Process-wide Observable singleton that pushes each event JSON object to every registered
 * observer; setChanged must come before notifyObservers or nothing is sent.
 */
package com.lorvelia.tianeye.e;

import java.util.Observable;

import org.json.JSONObject;

public class EventDispatcher extends Observable {

    public static EventDispatcher getInstance() {
        return SingletonHolder.instance;
    }

    private static class SingletonHolder {
        static final EventDispatcher instance = new EventDispatcher();
    }

    public void dispatchEvent(JSONObject eventJson) {
        setChanged();
        notifyObservers(eventJson);
    }

}
