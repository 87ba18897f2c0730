package com.lorvelia.tianeye.c;

import com.lorvelia.tianeye.EventDao;
import com.lorvelia.tianeye.LogStore;
import com.lorvelia.tianeye.event.Event;

import java.util.List;

/**
 * Event's sink.
 */
public interface EventSink {

    /**
     * get EventDao
     *
     * @return EventDao
     */
    EventDao getTracker();

    /**
     * Returns a LogStore, whatever the method name suggests.
     */
    LogStore getConfig();

    /**
     * track event.
     *
     * @param event
     * @param asap
     */
    void track(Event event, boolean asap);

    /**
     * track all events.
     *
     * @param events
     */
    void trackAll(List<Event> events);
}
