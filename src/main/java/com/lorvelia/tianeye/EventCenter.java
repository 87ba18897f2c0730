/*
 * Accepts tracked events and passes them to a ReportScheduler built from the given senders, event
 * store and report config, while handing the same event store and log store back to callers.
 */
package com.lorvelia.tianeye;

import com.lorvelia.tianeye.c.EventSink;
import com.lorvelia.tianeye.event.Event;

import java.util.List;

/**
 * Description:接收事件并交给ReportScheduler上报，
 * 同时提供EventDao和LogStore
 */
class EventCenter implements EventSink {
    private EventDao eventStore;//事件存储
    private LogStore logStore;
    private EventProcessor reporter;
    private ReportScheduler dispatcher;//分发实现了ReportSender的事件上报
    public EventCenter(List<ReportSender> list, ReportConfig reportConfig, EventDao eventDao,LogStore logStore) {
        this.eventStore = eventDao;
        this.logStore = logStore;
        // The scheduler gets the same event store that getTracker returns.
        this.dispatcher = new ReportScheduler(list, eventDao, reportConfig);
    }

    /**
     * Both tracking methods are synchronized on this instance, so single and batch calls reach the
     * scheduler one at a time. isRealtime chooses immediate reporting over the regular path.
     */
    @Override
    public synchronized void track(Event event, boolean isRealtime) {
        if (isRealtime) {
            dispatcher.reportRealtime(event);
        } else {
            dispatcher.reportEvent(event);
        }
    }

    @Override
    public synchronized void trackAll(List<Event> list) {
        dispatcher.reportEvents(list);
    }

    @Override
    public EventDao getTracker() {
        return this.eventStore;
    }

    @Override
    public LogStore getConfig() {
        return this.logStore;
    }

}
