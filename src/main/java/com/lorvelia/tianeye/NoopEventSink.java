/*
 * EventSink that discards everything: track and trackAll do nothing, and getTracker and getConfig
 * always return null. Any caller using those results has to allow for null.
 */
package com.lorvelia.tianeye;

import com.lorvelia.tianeye.event.Event;
import com.lorvelia.tianeye.c.EventSink;

import java.util.List;

/**
 * 空实现
 */

class NoopEventSink implements EventSink {

    @Override
    public EventDao getTracker() {
        return null;
    }

    @Override
    public void track(Event event,boolean isReportImmediately) {

    }

    @Override
    public void trackAll(List<Event> events) {

    }

    @Override
    public LogStore getConfig() {
        return null;
    }
}
