package com.lorvelia.tianeye.event;

import com.lorvelia.tianeye.util.TrackingKeys;

/**
 * A widget event named appWidgetShow: a widget came into view.
 */
public class AppWidgetShowEvent extends AppWidgetEvent {

    public static AppWidgetShowEvent build() {
        return new AppWidgetShowEvent();
    }

    public AppWidgetShowEvent() {
        super(TrackingKeys.WidgetEvents.WIDGET_SHOW);
    }
}
